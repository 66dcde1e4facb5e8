/*
 * Checks under Robolectric that CTAdView.refresh moves the banner into a showing dialog, detaching
 * the view given to setPreviousView and clearing it along with its info, and that a second refresh
 * shows a new dialog and hides the first.
 */
package com.pridefen.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdViewReplacerTest {
    @Test
    public void refreshMovesTheBannerIntoANewDialogAndDropsThePreviousView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        CTAdView adView = new CTAdView(activity, "slot-1");
        View previous = new View(activity);
        // Giving previous a parent lets the null-parent check below show that refresh detached it.
        page.addView(previous);
        page.addView(adView);
        adView.setPreviousView(previous, "info");

        adView.refresh();
        // Drains the main looper so any work queued by refresh has run before the assertions.
        ShadowLooper.idleMainLooper();
        assertTrue(adView.getAdDialog().isShowing());
        assertEquals(0, adView.getChildCount());
        assertNull(previous.getParent());
        assertNull(adView.getPreviousView());
        assertNull(adView.previousInfo);

        CTAdView.BannerDialog first = adView.adDialog;
        adView.refresh();
        ShadowLooper.idleMainLooper();
        assertNotSame(first, adView.adDialog);
        assertTrue(!first.isShowing());
        assertTrue(adView.adDialog.isShowing());
    }
}
