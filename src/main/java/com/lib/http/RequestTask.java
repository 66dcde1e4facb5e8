package com.lib.http;

import android.os.Bundle;

/**
 * Runs one request off the main thread and hands the answer or the failure to the callback.
 */
final class RequestTask implements Runnable {
    final String url;
    final Bundle params;
    final HttpHelper.Callback callback;

    RequestTask(String url, Bundle params, HttpHelper.Callback callback) {
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            String response = HttpHelper.post(url, params);
            if (callback != null) {
                callback.onSuccess(response);
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFailure(e);
            }
        }
    }
}
