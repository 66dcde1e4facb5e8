/*
 * Drives IncentiveActivity under Robolectric against a local statistics server. Each test starts
 * the activity with a placement and product extra, advances the main looper to reach the delayed
 * load, and checks one of four things: the rewarded video, the fallback message, the reward
 * broadcast or the stored later-count. setUp points HttpHelper at the server and clears the shared
 * rewarded video, and tearDown restores the host and stops the server. awaitRequest is also used
 * by AdStatisticsTest.
 */
package com.jalriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;


import com.lib.ch.ChargingVersionService;
import com.lib.http.HttpHelper;
import com.lib.http.StatisticsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IncentiveActivityTest {
    private StatisticsServer server;
    private String previousHost;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new StatisticsServer();
        previousHost = System.setProperty(HttpHelper.HOST_PROPERTY, server.getHost());
        context = RuntimeEnvironment.getApplication();
        resetRewardedVideo();
    }

    /** The stand-in SDK shares one rewarded video per process; each test starts with a new one. */
    static void resetRewardedVideo() throws Exception {
        // Reads the private static field of MobileAds by reflection; the null target in set is
        // accepted because the field is static.
        java.lang.reflect.Field field = com.google.android.gms.ads.MobileAds.class.getDeclaredField("rewardedVideoAd");
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void tearDown() {
        System.setProperty(HttpHelper.HOST_PROPERTY, previousHost);
        server.stop();
    }

    /**
     * setup runs create, start and resume; the two extras come back in the click statistic as
     * ad_placement and product_name.
     */
    private ActivityController<IncentiveActivity> start() {
        Intent intent = new Intent(context, IncentiveActivity.class)
                .putExtra("extra_ad_place", "prime_page").putExtra("extra_ad_produce", "NN");
        return Robolectric.buildActivity(IncentiveActivity.class, intent).setup();
    }

    static Map<String, String> awaitRequest(StatisticsServer server) throws InterruptedException {
        // Polls at most 100 times at 50 ms, about five seconds, then reads index 0 regardless, so
        // a request that never arrives fails at get(0) rather than hanging the test.
        for (int i = 0; i < 100 && server.requests.isEmpty(); i++) {
            Thread.sleep(50);
        }
        return server.requests.get(0);
    }

    @Test
    public void loadsOneSecondAfterAttachThenShowsTheVideoAndSendsClick() throws Exception {
        // Storing a reward ad unit gives the activity something to load; the fallback test leaves
        // it unset.
        context.getSharedPreferences(ChargingVersionService.PREF_FILE, 0).edit()
                .putString("theme_admob_reward", "reward-unit").commit();
        IncentiveActivity activity = start().get();
        // 900 ms is short of the one-second delay, so neither load nor show has run and no click
        // has been sent; the next 200 ms passes the mark and the bare idle runs whatever the load
        // posted.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertTrue(server.requests.isEmpty());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
        // The stand-in filled the load and show() consumed it.
        assertEquals(false, activity.rewardedVideoAd.isLoaded());
        Map<String, String> request = awaitRequest(server);
        assertEquals("click", request.get("ad_action"));
        assertEquals("prime_page", request.get("ad_placement"));
        assertEquals("NN", request.get("product_name"));
        assertEquals("admob", request.get("ad_source"));
    }

    @Test
    public void withoutAdUnitOrAfterAFailedLoadTheFallbackMessageShows() {
        IncentiveActivity activity = start().get();
        // A full second runs the delayed load step, which without an ad unit shows the text
        // fallback and a toast.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View first = activity.container.getChildAt(0);
        assertTrue(first instanceof TextView);
        assertEquals(View.VISIBLE, first.getVisibility());
        for (int i = 1; i < activity.container.getChildCount(); i++) {
            assertEquals(View.GONE, activity.container.getChildAt(i).getVisibility());
        }
        assertEquals(context.getString(R.string.placeholderTextId), ShadowToast.getTextOfLatestToast());

        // The child count taken before the call shows that a failed load adds exactly one more
        // view.
        int children = activity.container.getChildCount();
        activity.onRewardedVideoAdFailedToLoad(3);
        assertEquals(children + 1, activity.container.getChildCount());
    }

    @Test
    public void rewardBroadcastsStoresTimeAndFinishes() {
        IncentiveActivity activity = start().get();
        // A direct call with a null reward item is enough to trigger the broadcast, the stored
        // time and the finish.
        activity.onRewarded(null);
        Intent sent = shadowOf((Application) context).getBroadcastIntents().get(0);
        assertEquals(context.getPackageName() + "_action_free_admob_reward", sent.getAction());
        SharedPreferences store = context.getSharedPreferences("store_pref_file", 0);
        // Only a positive value is checked, since the stored time comes from the clock.
        assertTrue(store.getLong("pref_reward_free_prime", 0) > 0);
        assertEquals(context.getString(R.string.rewardToastId), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAndCloseEachLowerTheLaterCountPastZero() {
        // Reading with default 2 and expecting 1, 0 and then -1 fits a count that starts at 2 when
        // unset, drops by one per back press, close click or direct call, and is allowed to go
        // below zero.
        SharedPreferences store = context.getSharedPreferences("store_pref_file", 0);
        IncentiveActivity activity = start().get();
        activity.onBackPressed();
        assertEquals(1, store.getInt("pref_reward_latter_times", 2));
        // The second activity shares the same preference file, so its close click continues from
        // 1.
        IncentiveActivity second = start().get();
        second.findViewById(R.id.showButtonId).performClick();
        assertEquals(0, store.getInt("pref_reward_latter_times", 2));
        assertTrue(second.isFinishing());
        IncentiveActivity.decrementRewardLatterTimes(context);
        assertEquals(-1, store.getInt("pref_reward_latter_times", 2));
    }
}
