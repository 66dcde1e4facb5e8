/*
 * Tests com.melbefen's IncentiveActivity and AdOverlay. Each shows a native ad card, falls back to
 * an offer from the default preferences when there is no placement id, and falls back to a text
 * message when no offer is usable. Picasso's static singleton is swapped by reflection so images
 * are served locally and their URIs recorded. AdPlacementIds.NATIVE_PID is zeroed to take the
 * no-ad path, and @After restores both after every test. Events are read back from the EventLogger
 * log tag, and store intents from the application shadow.
 */
package com.melbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.charging.model.MobiOfferService;
import com.charging.views.FacebookAdRecommendView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NativeAdScreenTest {
    private static final int PID = AdPlacementIds.NATIVE_PID;
    /**
     * The first offer has only a package name, the second a title and image URL, so a test can
     * tell which one was picked.
     */
    private static final String OFFERS = "[{\"pkg_name\":\"com.example.noimage\"},"
            + "{\"pkg_name\":\"com.example.game\",\"title\":\"Game\",\"image_url\":\"offer://game/image\"}]";

    @After
    public void restore() throws Exception {
        AdPlacementIds.NATIVE_PID = PID;
        setPicasso(null);
    }

    /**
     * The singleton field is private and static; setting null removes the instance a test
     * installed.
     */
    private static void setPicasso(Picasso picasso) throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, picasso);
    }

    /** Stands in for DU answering with no ad: no placement id. */
    private static void noDuAd(String offers) {
        AdPlacementIds.NATIVE_PID = 0;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(MobiOfferService.PREF_OFFERS, offers).commit();
    }

    /**
     * Keeps only each log item's message, so contains checks match event names directly.
     */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventLogger")) {
            events.add(item.msg);
        }
        return events;
    }

    /**
     * getNextStartedActivity hands out the oldest unconsumed started intent, so the click must be
     * the first thing that started an activity.
     */
    private static void assertOpensStore(View card, String packageName) {
        card.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + packageName, intent.getDataString());
    }

    @Test
    public void duAdIsShownAsCardWithResultAndImagesThroughPicasso() throws Exception {
        // Picasso answers from here instead of the network and records what it was asked for.
        final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
        setPicasso(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .addRequestHandler(new RequestHandler() {
                    // Records every URI and claims all of them, so no request reaches the network.
                    @Override
                    public boolean canHandleRequest(Request data) {
                        asked.add(data.uri.toString());
                        return true;
                    }

                    @Override
                    public Result load(Request request, int networkPolicy) {
                        // Returns the same 2x2 bitmap for any URI.
                        return new Result(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK);
                    }
                }).build());

        IncentiveActivity activity = Robolectric.buildActivity(IncentiveActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        FacebookAdRecommendView card = (FacebookAdRecommendView) activity.container.getChildAt(0);
        // The card's title view should read "DU ad " followed by the placement id.
        assertEquals("DU ad " + PID, ((TextView) card.findViewById(com.example.charginscreen.R.id.l)).getText().toString());
        assertEquals(View.GONE, activity.placeholderView.getVisibility());
        // A shown ad sets RESULT_OK with "suc" as ad_state in the result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("suc", shadowOf(activity).getResultIntent().getStringExtra("ad_state"));
        // Picasso loads off the main thread, so the test waits up to five seconds until both URIs
        // have been asked for.
        long end = System.currentTimeMillis() + 5000;
        while (asked.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // asked.toString() is the failure message, listing what was actually requested.
        assertTrue(asked.toString(), asked.contains("du://" + PID + "/icon") && asked.contains("du://" + PID + "/image"));
    }

    @Test
    public void closeButtonFinishes() {
        IncentiveActivity activity = Robolectric.buildActivity(IncentiveActivity.class).setup().get();
        // R.id.b is the close button.
        activity.findViewById(R.id.b).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAdAnOfferWithImageIsShownAndBackLogsReturn() {
        noDuAd(OFFERS);
        IncentiveActivity activity = Robolectric.buildActivity(IncentiveActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // The offer without an image URL is passed over whatever the shuffle gives.
        assertEquals(1, activity.container.getChildCount());
        FacebookAdRecommendView card = (FacebookAdRecommendView) activity.container.getChildAt(0);
        assertEquals("Game", ((TextView) card.findViewById(com.example.charginscreen.R.id.l)).getText().toString());
        // Showing an offer instead of the ad leaves the result cancelled.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertOpensStore(card, "com.example.game");

        // Back after an offer card was shown finishes the activity and logs the return event.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(events().contains("baiduad_theme_has_ad_click_return"));
    }

    @Test
    public void withNeitherAdNorUsableOfferTheFallbackShows() {
        noDuAd("[{\"pkg_name\":\"com.example.noimage\"}]");
        IncentiveActivity activity = Robolectric.buildActivity(IncentiveActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        TextView fallback = (TextView) activity.container.getChildAt(0);
        assertEquals(activity.getString(com.launcher.nl.R.string.native_ad_fallback), fallback.getText().toString());
        // With only the fallback text, the close button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.b).getVisibility());
        activity.onBackPressed();
        // No card was shown, so back logs no return event.
        assertFalse(events().contains("baiduad_theme_has_ad_click_return"));
    }

    @Test
    public void overlayShowsAdInParentAndHides() {
        // A plain Activity hosts the overlay to test it outside IncentiveActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        host.setContentView(parent);
        AdOverlay overlay = new AdOverlay(host);
        overlay.attachTo(parent);
        ShadowLooper.idleMainLooper();

        // attachTo adds the overlay's root view to the given parent as its first child.
        assertEquals(overlay.rootView, parent.getChildAt(0));
        assertTrue(overlay.container.getChildAt(0) instanceof FacebookAdRecommendView);
        assertEquals(View.GONE, overlay.rootView.findViewById(R.id.b).getVisibility());
        // The first call hides a visible overlay and returns true; the second finds it already
        // hidden and returns false.
        assertTrue(overlay.hideOverlay());
        assertFalse(overlay.hideOverlay());
        overlay.showOverlay();
        assertEquals(View.VISIBLE, overlay.rootView.getVisibility());
        // A click on the root view hides the overlay again.
        overlay.rootView.performClick();
        assertEquals(View.GONE, overlay.rootView.getVisibility());
    }

    @Test
    public void overlayWithoutAdShowsOfferWithOnlyPackageName() {
        // Unlike the activity, the overlay keeps an offer without an image; the test also builds
        // it without attaching it to a parent.
        noDuAd("[{\"pkg_name\":\"com.example.noimage\"}]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdOverlay overlay = new AdOverlay(host);
        ShadowLooper.idleMainLooper();

        FacebookAdRecommendView card = (FacebookAdRecommendView) overlay.container.getChildAt(0);
        assertEquals("com.example.noimage", ((TextView) card.findViewById(com.example.charginscreen.R.id.l)).getText().toString());
        // With no image URL, the R.id.d view on the card is gone while the package name serves as
        // title.
        assertEquals(View.GONE, card.findViewById(R.id.d).getVisibility());
        assertOpensStore(card, "com.example.noimage");
    }
}
