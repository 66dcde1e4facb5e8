// Stand-in for the CT ads HTTP helper: only its result listener is used.
package com.pridefen.ads.utils;

public class HttpRequester {
    public interface Listener {
        void onGetDataFailed(String error);

        void onGetDataSucceed(byte[] data);
    }
}
