/*
 * Robolectric tests of ClearAdDialogActivity in its three launch modes: the boost result (launch
 * with a message), the ad-only popup (launchAdOnly) and the charging popup (launchPopup). Each
 * launch call queues an intent that started() consumes to build the activity. The tests check the
 * static adRotation counter, which advances once per ad slot tried, together with the views, the
 * close button, the stored show times and what destroy releases. Ad loads begun by one launch
 * serve a later launch in the same test, so the order of launches within a test matters.
 */
package com.nl.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aerserv.sdk.AerServBanner;
import com.android.billingclient.api.Purchase;
import com.charging.ads.BoostFbAdCache;
import com.charging.model.YeahAdManager;
import com.charging.views.FacebookAdRecommendView;
import com.launcher.nl.R;
import com.lib.facebookad.FacebookAdCache;
import com.mopub.nativeads.NativeAd;
import com.nl.ad.BannerAdManager;
import com.nl.ad.BoostDuAdManager;
import com.nl.ad.ChargingDuAdManager;
import com.nl.ad.ChargingFbAdCache;
import com.nl.ad.MintegralNativeAdLoader30928;
import com.nl.ad.MintegralNativeAdLoader30929;
import com.nl.ad.MintegralNativeAdLoader30930;
import com.nl.ad.MopubAdManager;
import com.nl.ad.ProPopupDuAdManager;
import com.nl.ad.ProPopupFbAdCache;
import com.nl.launcher.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ClearAdDialogActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The ad holders are singletons over the previous test's context; the rotation is static.
        for (Class<?> c : new Class<?>[] {MopubAdManager.class, YeahAdManager.class, FacebookAdCache.class,
                ProPopupFbAdCache.class, ChargingFbAdCache.class, BoostFbAdCache.class, BoostDuAdManager.class,
                ProPopupDuAdManager.class, ChargingDuAdManager.class, BannerAdManager.class,
                MintegralNativeAdLoader30928.class, MintegralNativeAdLoader30929.class,
                MintegralNativeAdLoader30930.class}) {
            // Each listed class must declare a static field named instance; getDeclaredField
            // throws otherwise and the setup fails.
            field(c, "instance").set(null, null);
        }
        setRotation(0);
    }

    /**
     * Looks up a declared field and makes it accessible, so private statics can be read and
     * written with a null receiver.
     */
    private static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Reads the activity's static rotation counter; setRotation below writes it.
     */
    private static int rotation() throws Exception {
        return field(ClearAdDialogActivity.class, "adRotation").getInt(null);
    }

    private static void setRotation(int value) throws Exception {
        field(ClearAdDialogActivity.class, "adRotation").setInt(null, value);
    }

    /**
     * Ad configuration the tests seed with pids and flags, written with commit so the values are
     * stored before the launch that reads them.
     */
    private SharedPreferences cfg() {
        return app.getSharedPreferences("charging_version_config", 0);
    }

    /**
     * Builds the controller from the next started-activity intent, so a launch call must come
     * first, and each call consumes one intent.
     */
    private ActivityController<ClearAdDialogActivity> started() {
        return Robolectric.buildActivity(ClearAdDialogActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Runs the full lifecycle up to a visible, resumed activity.
     */
    private ClearAdDialogActivity start() {
        return started().setup().get();
    }

    private static String title(ClearAdDialogActivity a) {
        return ((TextView) a.findViewById(com.example.charginscreen.R.id.l)).getText().toString();
    }

    /**
     * Returns where the #229aff highlight starts in the message, after asserting it runs to the
     * end; indexing [0] throws if the message has no colour span.
     */
    private static int spanStart(ClearAdDialogActivity a) {
        Spanned message = (Spanned) ((TextView) a.findViewById(R.id.clean_circle_message)).getText();
        ForegroundColorSpan span = message.getSpans(0, message.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.parseColor("#229aff"), span.getForegroundColor());
        assertEquals(message.length(), message.getSpanEnd(span));
        return message.getSpanStart(span);
    }

    @Test
    public void boostResultRotatesSixSlots() throws Exception {
        // Launches with a memory message, then drives the lifecycle in steps to see the circle's
        // loading state change.
        ClearAdDialogActivity.launch(app, new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("message", "Release memory: 235MB"));
        ActivityController<ClearAdDialogActivity> controller = started().create();
        ClearViewIconCircle circle = controller.get().findViewById(R.id.clear_circle_icon);
        // The circle is still loading after create alone and stops once start and resume have run.
        assertTrue(circle.loading);
        ClearAdDialogActivity a = controller.start().resume().visible().get();
        assertFalse(circle.loading);
        // "Release memory:" is 15 characters, so the highlight starts at index 15 and covers "
        // 235MB".
        assertEquals(15, spanStart(a));
        // Nothing loaded yet: six slots tried, the dialog stays without its close button
        assertEquals(6, rotation());
        assertFalse(a.isFinishing());
        assertEquals(View.GONE, a.findViewById(R.id.close).getVisibility());
        // The clean button opens internal storage settings and finishes the dialog.
        a.findViewById(R.id.goto_clear).performClick();
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(a.isFinishing());

        // The Mintegral load started above has filled: slot 4 shows it
        ClearAdDialogActivity.launch(app, new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("message", "Your phone is in the best state"));
        ClearAdDialogActivity b = start();
        // This message has no such prefix; its highlight starts at 0 and covers all of it.
        assertEquals(0, spanStart(b));
        // From 6 the counter stepped through 6 to 10 and stops at 11; 10 mod 6 is 4, the slot that
        // showed.
        assertEquals(11, rotation());
        ViewGroup container = b.findViewById(R.id.container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The Mintegral ad is shown inside a FacebookAdRecommendView.
        assertTrue(container.getChildAt(0) instanceof FacebookAdRecommendView);
        assertTrue(title(b).startsWith("Mintegral 30928"));
        // The more-boost view is hidden while an ad fills the container.
        assertEquals(View.GONE, b.findViewById(R.id.more_boost).getVisibility());
        View close = b.findViewById(R.id.close);
        // The close button is moved into the ad container and made visible once an ad shows.
        assertSame(container, close.getParent());
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void proPopupRotatesSevenSlots() throws Exception {
        // Seeds the Facebook and AdMob ids so the popup's loads can start.
        cfg().edit().putString("fb_pro_popup_pid", "pro").putString("admob_app_id", "app")
                .putString("admob_popup_pid", "banner").commit();
        ClearAdDialogActivity.launchAdOnly(app, "setting");
        ClearAdDialogActivity a = start();
        // Nothing loaded yet: seven slots tried, the popup closes
        assertEquals(7, rotation());
        assertTrue(a.isFinishing());
        // With no ad, the root stays invisible and no show time is stamped.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.root_layout).getVisibility());
        assertEquals(0, cfg().getLong("popup_ad_show_time", 0));

        ClearAdDialogActivity.launchAdOnly(app, "setting");
        ClearAdDialogActivity b = start();
        assertEquals("Facebook pro", title(b));
        // Here 7 mod 7 is slot 0, which shows the Facebook ad the first launch loaded, so the
        // counter moves to 8.
        assertEquals(8, rotation());
        // Showing an ad stamps the popup show time.
        assertTrue(cfg().getLong("popup_ad_show_time", 0) > 0);

        // Facebook only, but no Facebook ad: slot 1 is tried again for its own network, AdMob
        cfg().edit().putBoolean("only_show_fb_ad", true).commit();
        ClearAdDialogActivity.launchAdOnly(app, "setting");
        ActivityController<ClearAdDialogActivity> controller = started().setup();
        ClearAdDialogActivity c = controller.get();
        // From 8 the popup tries slot 1, leaving the counter at 9.
        assertEquals(9, rotation());
        // Advances the main looper 100 ms before the AdMob banner's placement is checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ViewGroup root = c.findViewById(R.id.root_layout);
        // The AdMob view fills the container, and the close button sits first in the root.
        assertSame(c.adMobView, ((ViewGroup) c.findViewById(R.id.container)).getChildAt(0));
        assertSame(c.findViewById(R.id.close), root.getChildAt(0));
        controller.destroy();
        // Destroying the activity releases the banner, so the manager no longer reports it ready.
        assertFalse(BannerAdManager.getInstance().isBannerReady());
    }

    @Test
    public void chargingPopupTriesMopubFirstAndAerServ() throws Exception {
        // Only the MoPub id is set; the first popup has nothing loaded and closes, and the second
        // shows MoPub.
        cfg().edit().putString("mopub_native_pid", "mp").commit();
        ClearAdDialogActivity.launchPopup(app, "unlock_screen");
        assertTrue(start().isFinishing());

        ClearAdDialogActivity.launchPopup(app, "unlock_screen");
        ActivityController<ClearAdDialogActivity> controller = started().setup();
        ClearAdDialogActivity b = controller.get();
        assertEquals(7, rotation());
        assertEquals("MoPub mp", title(b));
        assertNotNull(b.findViewById(R.id.fb_recommend_container));
        // Showing the charging popup stamps the last charging show time.
        assertTrue(cfg().getLong("last_show_charging_time", 0) > 0);
        assertEquals(View.VISIBLE, b.findViewById(R.id.clean_circle_message).getVisibility());
        View close = b.findViewById(R.id.close);
        assertSame(close, ((ViewGroup) b.findViewById(R.id.root_layout)).getChildAt(0));
        // Here the close button is the root's first child, aligned to the end.
        assertEquals(Gravity.END, ((LinearLayout.LayoutParams) close.getLayoutParams()).gravity);
        // Grabs the shown MoPub ad by reflection before destroy, to check that destroying the
        // activity destroys it.
        NativeAd shown = (NativeAd) field(MopubAdManager.class, "shownAd").get(MopubAdManager.getInstance(app));
        controller.destroy();
        assertTrue(shown.isDestroyed());

        // Slot 5 with AerServ on: the task goes back, and to the front once the banner loads
        cfg().edit().putBoolean("show_aerserv_ad", true).commit();
        // Counter 12 makes this launch try the AerServ slot, numbered 5 in the comment above.
        setRotation(12);
        // Registers a fake app task whose base intent is this activity, so moving it to the front
        // can be observed.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.baseIntent = new Intent(app, ClearAdDialogActivity.class);
        ((ShadowAppTask) Shadow.extract(task)).setTaskInfo(info);
        shadowOf(app.getSystemService(ActivityManager.class)).setAppTasks(Collections.singletonList(task));
        ClearAdDialogActivity.launchPopup(app, "unlock_screen");
        controller = started().setup();
        ClearAdDialogActivity c = controller.get();
        // Runs the posted banner work so the task's back and front moves have happened.
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(c).isTaskMovedToBack());
        assertTrue(((ShadowAppTask) Shadow.extract(task)).hasMovedToFront());
        // The AerServ banner fills the container; destroying the activity kills it.
        AerServBanner banner = (AerServBanner) ((ViewGroup) c.findViewById(R.id.container)).getChildAt(0);
        controller.destroy();
        assertTrue(banner.isKilled());
    }

    @Test
    public void primeKeyAndNoAdCases() throws Exception {
        // Seeds the pro popup id and asks the cache for an ad, then runs the looper so the load
        // finishes before the launches.
        cfg().edit().putString("fb_pro_popup_pid", "pro").commit();
        ProPopupFbAdCache.getInstance(app).getCachedAd(app, true);
        ShadowLooper.idleMainLooper();
        // Not in portrait: no ad, the popup closes
        RuntimeEnvironment.setQualifiers("+land");
        ClearAdDialogActivity.launchAdOnly(app, "sidebar_open");
        // The landscape launch closes at once, though an ad is cached.
        assertTrue(start().isFinishing());

        RuntimeEnvironment.setQualifiers("+port");
        ClearAdDialogActivity.launchAdOnly(app, "sidebar_open");
        ActivityController<ClearAdDialogActivity> controller = started().setup();
        ClearAdDialogActivity a = controller.get();
        assertEquals("Facebook pro", title(a));
        // In this test the purchase flow fails, which shows the failure toast and leaves the user
        // not prime.
        a.findViewById(R.id.prime_key).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.prime_purchase_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtil.isPrimeUser(app));
        // A purchase update carrying the prime key's product id makes the user prime.
        a.onPurchasesUpdated(Collections.singletonList(new Purchase("nn_launcher_prime_key", "token")));
        assertTrue(AppUtil.isPrimeUser(app));
        controller.destroy();
        // After destroy no receiver is left registered for the purchase-fail action.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(ClearAdDialogActivity.CLASS_NAME
                + "com.launcher.nl.SEND_PURCHASE_FAIL_INTENT")).isEmpty());

        // A prime user gets no ad, though one is cached
        ProPopupFbAdCache.getInstance(app).getCachedAd(app, true);
        ShadowLooper.idleMainLooper();
        ClearAdDialogActivity.launchAdOnly(app, "setting");
        assertTrue(start().isFinishing());
        // The skipped ad stays in the cache.
        assertNotNull(ProPopupFbAdCache.getInstance(app).getCachedAd(app, false));
    }
}
