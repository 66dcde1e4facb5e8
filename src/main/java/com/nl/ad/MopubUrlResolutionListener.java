/*
 * Receives MoPub UrlResolutionTask results on behalf of its MopubAdManager. Both the success and
 * failure callbacks leave everything unchanged.
 */
package com.nl.ad;

import com.mopub.common.UrlResolutionTask;

final class MopubUrlResolutionListener implements UrlResolutionTask.UrlResolutionListener {
    final MopubAdManager manager;

    MopubUrlResolutionListener(MopubAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onFailure(String message, Throwable throwable) {
    }

    @Override
    public final void onSuccess(String resolvedUrl) {
    }
}
