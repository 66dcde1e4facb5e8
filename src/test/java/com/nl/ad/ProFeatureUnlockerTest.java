/*
 * Tests ProFeatureUnlocker's two-step unlock, which it keeps in the "pro_feature" preferences, and
 * its dialog scheduling. tryUnlock reads a pending feature key from "saving_unlock_key" and its
 * "unlock_time". If the time is missing or more than 20 minutes old, it clears the key and the
 * lock_app flag and returns false. Inside that window, the first call broadcasts UNLOCK_SUC_INTENT
 * with the package and still returns false, and the second call returns true, marks the feature
 * unlocked and clears the key. scheduleDialog collapses two quick calls into one
 * PrimeFeaturesPrefActivity launch, 500 ms later, carrying the place from the last call.
 */
package com.nl.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.nl.launcher.LauncherModel;
import com.nl.launcher.PrimeFeaturesPrefActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProFeatureUnlockerTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tryUnlockTakesTwoCallsWithinTwentyMinutes() {
        SharedPreferences prefs = app.getSharedPreferences("pro_feature", 0);
        String key = "pref_hide_apps";
        assertFalse(ProFeatureUnlocker.isFeatureUnlocked(app, key));
        // No unlock time, or one older than 20 minutes: the pending unlock is dropped.
        for (long age : new long[]{-1, 1200001}) {
            SharedPreferences.Editor editor = prefs.edit().putString("saving_unlock_key", key).putBoolean("lock_app", true);
            (age < 0 ? editor.remove("unlock_time") : editor.putLong("unlock_time", System.currentTimeMillis() - age)).commit();
            assertFalse(ProFeatureUnlocker.tryUnlock(app, "com.example.one"));
            assertEquals("", prefs.getString("saving_unlock_key", null));
            assertFalse(prefs.getBoolean("lock_app", true));
        }
        // 1,199,000 ms is one second inside the 20-minute window, so this pending unlock is
        // accepted.
        prefs.edit().putString("saving_unlock_key", key).putLong("unlock_time", System.currentTimeMillis() - 1199000).commit();
        assertFalse(ProFeatureUnlocker.tryUnlock(app, "com.example.one"));
        // Index 0 works because the two expired attempts above sent no broadcast; the first
        // in-window call is the one that sends it.
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.nl.launcher.UNLOCK_SUC_INTENT", broadcast.getAction());
        assertEquals("com.example.one", broadcast.getStringExtra("extra_unlock_pkg"));
        // After that first call the feature is still locked; only the second call with the same
        // package unlocks it.
        assertFalse(ProFeatureUnlocker.isFeatureUnlocked(app, key));
        assertTrue(ProFeatureUnlocker.tryUnlock(app, "com.example.one"));
        assertTrue(ProFeatureUnlocker.isFeatureUnlocked(app, key));
        assertEquals("", prefs.getString("saving_unlock_key", null));
    }

    @Test
    public void scheduleDialogShowsThePremiumScreenForTheLastPlace() throws Exception {
        // Nulls the singleton by reflection so a dialog already pending from another test can't
        // fire here.
        Field instance = ProFeatureUnlocker.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ProFeatureUnlocker unlocker = ProFeatureUnlocker.getInstance();
        // scheduleDialog also uses LauncherModel's worker looper, so the test drains that looper
        // alongside the main one.
        Looper worker = LauncherModel.getWorkerLooper();
        unlocker.scheduleDialog("drawer");
        unlocker.scheduleDialog("setting");
        // After 499 ms on the main looper, with the worker drained, no activity has started yet.
        // One more millisecond then starts exactly one, carrying "setting", the place from the
        // later call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        shadowOf(worker).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PrimeFeaturesPrefActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("setting", intent.getStringExtra(PrimeFeaturesPrefActivity.EXTRA_PLACE));

        // The calls come in reverse order here and "drawer" wins, so the last call decides the
        // place, not a fixed priority between places.
        unlocker.scheduleDialog("setting");
        unlocker.scheduleDialog("drawer");
        shadowOf(worker).idleFor(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("drawer", shadowOf(app).getNextStartedActivity().getStringExtra(PrimeFeaturesPrefActivity.EXTRA_PLACE));
        // Only one activity is started for the pair of calls.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
