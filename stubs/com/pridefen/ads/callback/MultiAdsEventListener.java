// Stand-in for the CT ads event listener of native ads.
package com.pridefen.ads.callback;

import com.pridefen.ads.core.CTAdvanceNative;

public interface MultiAdsEventListener {
    void onReceiveAdSucceed(CTAdvanceNative ad);

    void onReceiveAdFailed(String error);

    void onAdClicked(CTAdvanceNative ad);
}
