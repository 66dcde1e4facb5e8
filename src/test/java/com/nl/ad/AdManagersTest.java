/*
 * Tests BannerAdManager and InterstitialAdManager, both singletons held in static fields. setUp
 * clears those fields and the banner's static app and popup ids by reflection. It then writes the
 * AdMob app id, popup unit and cp unit into the charging preference file, so no state from an
 * earlier test carries over. Loads complete only when the main looper is idled.
 */
package com.nl.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdView;
import com.lib.ch.ChargingVersionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    private Application context;

    /**
     * Writes a private static field by reflection; the null target in set is allowed because the
     * field is static.
     */
    static void clearStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        clearStatic(BannerAdManager.class, "instance", null);
        // The ids are reset along with the instance, so values read in an earlier test do not
        // survive.
        clearStatic(BannerAdManager.class, "appId", "");
        clearStatic(BannerAdManager.class, "popupUnitId", "");
        clearStatic(InterstitialAdManager.class, "instance", null);
        context.getSharedPreferences(ChargingVersionService.PREF_FILE, 0).edit()
                .putString("admob_app_id", "app").putString("admob_popup_pid", "popup")
                .putString("admob_cp_pid", "cp").commit();
    }

    @Test
    public void bannerIsHandedOutOnlyOnceLoadedAndResetReloads() {
        BannerAdManager manager = BannerAdManager.getInstance();
        // The first call starts a load and returns null because nothing has loaded yet.
        assertNull(manager.getBannerView(context));
        // While loading, another call starts nothing and still returns null.
        assertNull(manager.getBannerView(context));
        ShadowLooper.idleMainLooper();
        assertTrue(manager.isBannerReady());
        AdView banner = manager.getBannerView(context);
        assertEquals("popup", banner.getAdUnitId());
        // Once loaded, every call returns the same AdView.
        assertEquals(banner, manager.getBannerView(context));

        // After a reset, calls return null until the looper runs the new load, which yields a
        // different AdView.
        manager.resetBanner(context);
        assertNull(manager.getBannerView(context));
        ShadowLooper.idleMainLooper();
        assertNotSame(banner, manager.getBannerView(context));

        // A failed load (state 3) loads again on the next call.
        manager.onAdFailedToLoad(0);
        assertNull(manager.getBannerView(context));
        ShadowLooper.idleMainLooper();
        assertNotNull(manager.getBannerView(context));
    }

    @Test
    public void bannerWithoutAppIdLoadsNothing() {
        // Removing only the app id keeps the unit ids, so the missing app id alone is what
        // prevents the load.
        context.getSharedPreferences(ChargingVersionService.PREF_FILE, 0).edit().remove("admob_app_id").commit();
        BannerAdManager manager = BannerAdManager.getInstance();
        assertNull(manager.getBannerView(context));
        ShadowLooper.idleMainLooper();
        assertTrue(!manager.isBannerReady());
    }

    @Test
    public void interstitialLoadsThenAsksToBeShownThenShowsOnTheNextCall() {
        InterstitialAdManager manager = InterstitialAdManager.getInstance(context);
        // The first call only starts a load, with state 1; idling completes it, moving state to 2
        // and broadcasting a show request with the placement as extra_place.
        manager.showInterstitial(context, "home");
        assertEquals(1, manager.state);
        ShadowLooper.idleMainLooper();
        assertEquals(2, manager.state);
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        // The action is the package name followed by _action_show_cp_ad.
        assertEquals("com.launcher.nl_action_show_cp_ad", sent.get(0).getAction());
        assertEquals("home", sent.get(0).getStringExtra("extra_place"));

        // A call in state 2 records the new placement.
        manager.showInterstitial(context, "drawer");
        assertEquals("drawer", manager.placement);
        // Closing returns to idle, so the next call loads a fresh ad.
        new InterstitialAdListener(manager).onAdClosed();
        assertEquals(0, manager.state);
        assertEquals("", manager.placement);
    }

    @Test
    public void slowInterstitialLoadIsKeptButNotBroadcast() {
        InterstitialAdManager manager = InterstitialAdManager.getInstance(context);
        manager.showInterstitial(context, "home");
        // Moving lastLoadTime back 30 seconds makes the load look slow; the load still completes
        // to state 2 but sends no broadcast.
        manager.lastLoadTime -= 30000;
        ShadowLooper.idleMainLooper();
        assertEquals(2, manager.state);
        assertTrue(shadowOf(context).getBroadcastIntents().isEmpty());
    }
}
