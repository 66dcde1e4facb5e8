/*
 * Exercises ThemeRewardView's rewarded-video overlay. The view loads on construction when a theme
 * ad unit is stored, and plays the video when the action button is pressed, or as soon as the load
 * finishes if the button came first. It switches between complete, replay and fallback views and
 * reports each hide to a listener, which the test records in visibilityCalls. Before each test the
 * shared rewarded video is reset and a unit id is written; one test clears the preferences to
 * reach the no-id path.
 */
package com.jalriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lib.ch.ChargingVersionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeRewardViewTest {
    /**
     * Holds the booleans passed to the view's listener in call order, so a test can compare the
     * whole sequence.
     */
    private final List<Boolean> visibilityCalls = new ArrayList<>();

    @Before
    public void newRewardedVideoInstance() throws Exception {
        IncentiveActivityTest.resetRewardedVideo();
        RuntimeEnvironment.getApplication().getSharedPreferences(ChargingVersionService.PREF_FILE, 0).edit()
                .putString("theme_admob_reward", "theme-unit").commit();
    }

    private ThemeRewardView attach(Context context) {
        ThemeRewardView view = new ThemeRewardView(context);
        // Each listener call appends its argument to visibilityCalls.
        view.listener = visibilityCalls::add;
        FrameLayout parent = new FrameLayout(context);
        view.attachTo(parent);
        return view;
    }

    @Test
    public void loadsOnConstructionShowsTheVideoOnActionAndHides() {
        Context context = RuntimeEnvironment.getApplication();
        ThemeRewardView view = attach(context);
        // Idling the main looper completes the load the constructor started.
        ShadowLooper.idleMainLooper();
        assertTrue(view.rewardedVideoAd.isLoaded());
        // Loaded without a pending show: nothing opens by itself.
        assertTrue(visibilityCalls.isEmpty());
        view.show();
        assertEquals(View.VISIBLE, view.completeView.getVisibility());
        assertEquals(View.GONE, view.replayView.getVisibility());

        // One click plays the loaded video, which consumes it, and hides the overlay, reported as
        // true.
        view.contentContainer.findViewById(R.id.actionButtonId).performClick();
        assertFalse(view.rewardedVideoAd.isLoaded());
        assertEquals(List.of(true), visibilityCalls);

        // A second hide reports that the overlay was not visible.
        assertFalse(view.hideIfVisible());
        assertEquals(List.of(true, false), visibilityCalls);
    }

    @Test
    public void closedUnrewardedReloadsWithoutAutoShowUntilTheActionAsksAgain() {
        Context context = RuntimeEnvironment.getApplication();
        ThemeRewardView view = attach(context);
        ShadowLooper.idleMainLooper();
        view.showLoadedAd();
        // Closing without an onRewarded first reveals the replay view.
        view.onRewardedVideoAdClosed();
        assertEquals(View.VISIBLE, view.replayView.getVisibility());
        ShadowLooper.idleMainLooper();
        // Reloaded, but dismissed blocks the automatic show.
        assertTrue(view.rewardedVideoAd.isLoaded());
        assertTrue(view.dismissed);

        // A reward arriving after the close still broadcasts, with an action distinct from
        // IncentiveActivity's free reward action.
        view.onRewarded(null);
        assertEquals(context.getPackageName() + "_action_admob_reward",
                shadowOf((Application) context).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void actionBeforeTheLoadOpensTheVideoAsSoonAsItLoads() {
        Context context = RuntimeEnvironment.getApplication();
        ThemeRewardView view = attach(context);
        // The looper has not run yet, so nothing is loaded and the click is only remembered in
        // pendingShow.
        view.contentContainer.findViewById(R.id.actionButtonId).performClick();
        assertTrue(view.pendingShow);
        ShadowLooper.idleMainLooper();
        // The stand-in's show() consumed the freshly loaded video.
        assertFalse(view.rewardedVideoAd.isLoaded());
        assertFalse(view.pendingShow);
    }

    @Test
    public void aFailedLoadShowsTheFallbackMessage() {
        Context context = RuntimeEnvironment.getApplication();
        ThemeRewardView view = attach(context);
        // Calling the failure callback directly, without idling, is enough to switch to the
        // fallback view.
        view.onRewardedVideoAdFailedToLoad(3);
        assertEquals(View.VISIBLE, view.contentContainer.getChildAt(0).getVisibility());
        assertEquals(View.GONE, view.replayView.getVisibility());
        assertEquals(View.GONE, view.completeView.getVisibility());
    }

    @Test
    public void withoutAThemeAdIdTheFallbackShowsFromTheStart() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the file removes the unit written in @Before; the view is neither attached nor
        // idled, so the fallback must be chosen inside the constructor.
        context.getSharedPreferences(ChargingVersionService.PREF_FILE, 0).edit().clear().commit();
        ThemeRewardView view = new ThemeRewardView(context);
        assertEquals(View.VISIBLE, view.contentContainer.getChildAt(0).getVisibility());
        assertEquals(View.GONE, view.completeView.getVisibility());
    }
}
