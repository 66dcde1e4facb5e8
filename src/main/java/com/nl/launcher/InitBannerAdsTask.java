/*
 * Starts the banner ads with the application context when the posted task runs.
 */
package com.nl.launcher;

import com.nl.ad.BannerAdManager;

final class InitBannerAdsTask implements Runnable {

	final Launcher launcher;

	InitBannerAdsTask(Launcher launcher) {
		this.launcher =launcher;
	}

	@Override
	public final void run() {
		BannerAdManager.initAds(this.launcher.getApplicationContext());
	}
}
