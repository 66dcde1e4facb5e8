package com.nl.ad;

import com.mopub.common.UrlResolutionTask;

/**
 * Both callbacks ignore their result, and the held loader is never read here.
 */
final class MopubUrlResolutionListener implements UrlResolutionTask.UrlResolutionListener {
    final MopubAdManager manager;

    MopubUrlResolutionListener(MopubAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onFailure(String str, Throwable th) {
    }

    @Override
    public final void onSuccess(String str) {
    }
}
