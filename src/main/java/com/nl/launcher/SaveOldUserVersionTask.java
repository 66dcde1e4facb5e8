/*
 * Runnable that, for users AppUtil counts as old, records the current version and has
 * ChargingVersionService save its slide time. For anyone else it does nothing.
 */
package com.nl.launcher;

import com.lib.ch.ChargingVersionService;
import com.nl.launcher.util.AppUtil;

final class SaveOldUserVersionTask implements Runnable {

	final Launcher launcher;

	SaveOldUserVersionTask(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void run() {
		if (AppUtil.isOldUser(this.launcher)) {
			AppUtil.setCurrentVersion(this.launcher);
			ChargingVersionService.saveChargingFBSlideTime(this.launcher);
		}
	}
}
