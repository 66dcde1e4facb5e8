/*
 * An HttpRequester listener whose failure and success callbacks both do nothing, so any response
 * or error is dropped.
 */
package com.nl.launcher;

import com.pridefen.ads.utils.HttpRequester;

final class NoOpHttpRequestListener implements HttpRequester.Listener {

	final Launcher launcher;

	NoOpHttpRequestListener(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onGetDataFailed(String error) {
	}

	@Override
	public final void onGetDataSucceed(byte[] data) {
	}
}
