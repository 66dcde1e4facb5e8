package com.nl.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

final class Launcher$103 extends BroadcastReceiver {
    final Launcher launcher;

    Launcher$103(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AudioManager audioManager = (AudioManager) this.launcher.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Modes 0 and 1 (silent, vibrate) show the muted-sound icon and mode 2 (normal) hides it.
        // Any other value leaves the visibility unchanged.
        switch (audioManager.getRingerMode()) {
            case 0:
                this.launcher.statusBarSoundImage.setVisibility(0);
                return;
            case 1:
                this.launcher.statusBarSoundImage.setVisibility(0);
                return;
            case 2:
                this.launcher.statusBarSoundImage.setVisibility(8);
                break;
        }
    }
}
