// Stand-in helper for the AdMob classes: a load with a unit id is filled on the main looper, one without fails.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class AdLoads {
    public interface Result {
        void loaded();

        void failed(int errorCode);
    }

    public static void fill(final String unitId, final Result result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(unitId)) {
                    result.failed(AdRequest.ERROR_CODE_INVALID_REQUEST);
                } else {
                    result.loaded();
                }
            }
        });
    }
}
