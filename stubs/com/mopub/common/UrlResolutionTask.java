// Stand-in for MoPub's URL resolution task: only its listener type is used.
package com.mopub.common;

public class UrlResolutionTask {
    public interface UrlResolutionListener {
        void onSuccess(String resolvedUrl);

        void onFailure(String message, Throwable throwable);
    }
}
