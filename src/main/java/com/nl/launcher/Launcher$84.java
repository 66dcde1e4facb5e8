package com.nl.launcher;

import com.nl.ad.BannerAdManager;

/**
 * Initializes banner ads with the application context, not the activity.
 */
final class Launcher$84 implements Runnable {

	final Launcher launcher;

	Launcher$84(Launcher launcher) {
		this.launcher =launcher;
	}

	@Override
	public final void run() {
		BannerAdManager.initAds(this.launcher.getApplicationContext());
	}
}
