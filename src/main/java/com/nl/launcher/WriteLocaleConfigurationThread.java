/*
 * Runs Launcher.writeConfiguration for the given locale configuration on its own named thread, so
 * the write happens off the thread that starts it.
 */
package com.nl.launcher;

final class WriteLocaleConfigurationThread extends Thread {
    final Launcher launcher;
    final Launcher.LocaleConfiguration localeConfiguration;

    WriteLocaleConfigurationThread(Launcher launcher, String threadName,
            Launcher.LocaleConfiguration localeConfiguration) {
        super(threadName);
        this.launcher = launcher;
        this.localeConfiguration = localeConfiguration;
    }

    @Override
    public final void run() {
        // Runs once, on this thread, after start() is called.
        Launcher.writeConfiguration(this.launcher, this.localeConfiguration);
    }
}
