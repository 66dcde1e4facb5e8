// Stand-in for the CT ads banner view: shows a label built from its slot id; a refresh hands the
// banner to AdViewReplacer, which moves it into a dialog.
package com.pridefen.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CTAdView extends FrameLayout {
    View bannerView;
    View previousView;
    Object previousInfo;
    BannerDialog adDialog;

    public CTAdView(Context context, String slotId) {
        super(context);
        TextView label = new TextView(context);
        label.setText("CT " + slotId);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.rgb(0xB3, 0xE5, 0xFC));
        label.setTextColor(Color.BLACK);
        bannerView = label;
        addView(bannerView);
    }

    /** Keeps the view shown before the banner, which the next refresh drops. */
    public void setPreviousView(View view, Object info) {
        previousView = view;
        previousInfo = info;
    }

    void prepareForDialog() {
        if (adDialog != null) {
            adDialog.dismiss();
        }
    }

    public void refresh() {
        new Handler(Looper.getMainLooper()).post(new AdRefreshTask(this));
    }

    public Dialog getAdDialog() {
        return adDialog;
    }

    public View getBannerView() {
        return bannerView;
    }

    public View getPreviousView() {
        return previousView;
    }

    static final class AdRefreshTask implements Runnable {
        final CTAdView adView;

        AdRefreshTask(CTAdView adView) {
            this.adView = adView;
        }

        @Override
        public void run() {
            new AdViewReplacer(this).run();
        }
    }

    final class BannerDialog extends Dialog {
        BannerDialog(Context context) {
            super(context);
        }

        void setAdView(View view) {
            setContentView(view);
        }
    }
}
