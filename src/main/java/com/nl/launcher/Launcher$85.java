package com.nl.launcher;

import com.pridefen.ads.utils.HttpRequester;

final class Launcher$85 implements HttpRequester.Listener {

	final Launcher launcher;

	Launcher$85(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onGetDataFailed(String error) {
	}

	@Override
	public final void onGetDataSucceed(byte[] data) {
	}
}
