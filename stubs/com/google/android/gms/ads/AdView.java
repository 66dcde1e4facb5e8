// Stand-in for the AdMob banner view: a load fills it with a label built from its unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * AdMob throws IllegalStateException if the size or unit id is unset when loadAd runs; this
     * stub instead reports an empty unit id as a failed load.
     */
    public void loadAd(AdRequest request) {
        AdLoads.fill(adUnitId, new AdLoads.Result() {
            @Override
            public void loaded() {
                if (destroyed) {
                    return;
                }
                removeAllViews();
                TextView label = new TextView(getContext());
                label.setText("AdMob " + adUnitId);
                label.setGravity(Gravity.CENTER);
                label.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
                label.setTextColor(Color.BLACK);
                addView(label, new LayoutParams(adSize.width, adSize.height));
                adListener.onAdLoaded();
            }

            @Override
            public void failed(int errorCode) {
                if (!destroyed) {
                    adListener.onAdFailedToLoad(errorCode);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
