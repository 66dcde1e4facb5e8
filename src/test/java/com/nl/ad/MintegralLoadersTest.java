/*
 * Tests the four Mintegral native ad loaders under Robolectric, giving each test a fresh singleton
 * because setUp clears every loader class's static instance. A loader's first poll returns null
 * and starts a load, and that load's campaigns appear only after the main looper is idled. From
 * then on, each poll hands out one cached campaign until the cache is empty or older than the load
 * interval; that poll returns null and starts a reload. The tests also check that preloads reach
 * the SDK only while the cache is stale and "use_mobvista_sdk" is on, and that readiness and the
 * shared campaign list follow the same flag.
 */
package com.nl.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lib.ch.ChargingVersionService;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MIntegralSDKFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MintegralLoadersTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        for (Class<?> type : new Class<?>[] {MintegralNativeAdLoader30928.class, MintegralNativeAdLoader30929.class,
                MintegralNativeAdLoader30930.class, MintegralNativeAdLoader30931.class}) {
            // The loaders keep their singleton in a static field named instance, so nulling it
            // stops one test's cached campaigns or load time from leaking into the next.
            AdManagersTest.clearStatic(type, "instance", null);
        }
    }

    @Test
    public void pollHandsOutEachCampaignOnceThenReloads() {
        MintegralNativeAdLoader30928 loader = MintegralNativeAdLoader30928.getInstance(context);
        // An empty loader returns null and starts loading; the result is posted to the main
        // looper, so nothing is cached until the idle on the next line runs it.
        assertNull(loader.pollCampaign(context));
        ShadowLooper.idleMainLooper();
        Campaign first = loader.pollCampaign(context);
        Campaign second = loader.pollCampaign(context);
        assertNotNull(first);
        assertNotNull(second);
        // The two polls return different objects, so each poll takes the campaign it returns out
        // of the cache and the loaded batch holds at least two.
        assertTrue(first != second);
        // The cache is now drained, so this poll returns null and starts a fresh load, which the
        // following idle completes.
        assertNull(loader.pollCampaign(context));
        ShadowLooper.idleMainLooper();
        assertNotNull(loader.pollCampaign(context));

        // Campaigns older than the configured interval are stale: the poll reloads instead.
        loader.lastLoadTime -= 31 * 60000L;
        assertNull(loader.pollCampaign(context));
    }

    @Test
    public void preloadAsksTheSdkOnlyWhenStaleAndEnabled() {
        MintegralNativeAdLoader30929 loader = MintegralNativeAdLoader30929.getInstance(context);
        // Counts against the current number of recorded preloads rather than zero, so requests
        // recorded by earlier tests don't affect the result.
        int before = MIntegralSDKFactory.getMIntegralSDK().getPreloads().size();
        loader.preloadAd(context);
        assertEquals(before + 1, MIntegralSDKFactory.getMIntegralSDK().getPreloads().size());
        // The newest request carries this loader's unit id as the string "30929".
        assertEquals("30929", MIntegralSDKFactory.getMIntegralSDK().getPreloads().get(before).get("unit_id"));
        ShadowLooper.idleMainLooper();
        // Once the load has landed the cache is fresh, so a second preload sends no new SDK
        // request.
        loader.preloadAd(context);
        assertEquals(before + 1, MIntegralSDKFactory.getMIntegralSDK().getPreloads().size());

        // With the flag committed as false the loader is disabled: a poll returns null and a
        // preload adds no SDK request.
        context.getSharedPreferences(ChargingVersionService.PREF_FILE, 0).edit().putBoolean("use_mobvista_sdk", false).commit();
        assertNull(loader.pollCampaign(context));
        // Disabled, the handler is still loaded by preloadAd.
        loader.preloadAd(context);
        assertEquals(before + 1, MIntegralSDKFactory.getMIntegralSDK().getPreloads().size());
        assertNotNull(loader.getNativeHandler());
    }

    @Test
    public void readinessAndTheSharedCampaignList() {
        MintegralNativeAdLoader30930 ready = MintegralNativeAdLoader30930.getInstance(context);
        assertFalse(ready.isCampaignReady(context));
        ShadowLooper.idleMainLooper();
        assertTrue(ready.isCampaignReady(context));

        MintegralNativeAdLoader30931 list = MintegralNativeAdLoader30931.getInstance(context);
        list.preloadAd(context);
        ShadowLooper.idleMainLooper();
        List<Campaign> campaigns = list.getCampaigns(context);
        assertEquals(2, campaigns.size());
        // assertSame shows that getCampaigns hands back the same list object on each call.
        assertSame(campaigns, list.getCampaigns(context));
        context.getSharedPreferences(ChargingVersionService.PREF_FILE, 0).edit().putBoolean("use_mobvista_sdk", false).commit();
        // When disabled, getCampaigns gives null rather than an empty list, so callers must check
        // for null.
        assertNull(list.getCampaigns(context));
    }
}
