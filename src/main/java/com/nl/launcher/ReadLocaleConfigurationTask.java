/*
 * Background task that reads the locale configuration off the main thread. Back on the main thread
 * it publishes the result to Launcher.sLocaleConfiguration, then asks the launcher to check for a
 * locale change.
 */
package com.nl.launcher;

import android.os.AsyncTask;

final class ReadLocaleConfigurationTask extends AsyncTask {

	final Launcher launcher;

	ReadLocaleConfigurationTask(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Filled in by readConfiguration on the background thread, then returned to onPostExecute.
		Launcher.LocaleConfiguration localeConfiguration = new Launcher.LocaleConfiguration();
		Launcher.readConfiguration(this.launcher, localeConfiguration);
		return localeConfiguration;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Launcher.LocaleConfiguration localeConfiguration = (Launcher.LocaleConfiguration) result;
		// The static field is set before checkForLocaleChange runs, so anything that check reads
		// from it is already the new configuration.
		Launcher.sLocaleConfiguration = localeConfiguration;
		launcher.checkForLocaleChange();
	}
}
