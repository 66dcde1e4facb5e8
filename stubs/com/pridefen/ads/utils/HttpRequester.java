// Stand-in for the CT ads SDK's HTTP requester: only its result listener is used.
package com.pridefen.ads.utils;

public final class HttpRequester {
    public interface Listener {
        void onGetDataFailed(String error);

        void onGetDataSucceed(byte[] data);
    }
}
