/*
 * Broadcast receiver that keeps the launcher's status bar sound icon in step with the phone's
 * ringer mode. It ignores the intent's contents and asks AudioManager for the current mode each
 * time it fires.
 */
package com.nl.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

final class RingerModeReceiver extends BroadcastReceiver {
    final Launcher launcher;

    RingerModeReceiver(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The service is looked up through the launcher's application context rather than the
        // context passed to onReceive.
        AudioManager audioManager = (AudioManager) this.launcher.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate modes show the muted-sound icon and normal mode hides it.
        // Any other value leaves the visibility unchanged.
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                this.launcher.statusBarSoundImage.setVisibility(View.VISIBLE);
                return;
            case AudioManager.RINGER_MODE_VIBRATE:
                this.launcher.statusBarSoundImage.setVisibility(View.VISIBLE);
                return;
            case AudioManager.RINGER_MODE_NORMAL:
                this.launcher.statusBarSoundImage.setVisibility(View.GONE);
                break;
        }
    }
}
