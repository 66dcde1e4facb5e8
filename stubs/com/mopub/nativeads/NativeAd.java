// Stand-in for a MoPub native ad: its view is the registered layout (else a label) with texts built
// from its unit id.
package com.mopub.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NativeAd {
    private final String adUnitId;
    private final ViewBinder viewBinder;
    private boolean destroyed;

    public NativeAd(String adUnitId) {
        this(adUnitId, null);
    }

    NativeAd(String adUnitId, ViewBinder viewBinder) {
        this.adUnitId = adUnitId;
        this.viewBinder = viewBinder;
    }

    public View createAdView(Context context, ViewGroup parent) {
        if (viewBinder != null) {
            return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
        }
        TextView view = new TextView(context);
        view.setBackgroundColor(Color.rgb(0xC8, 0xE6, 0xC9));
        view.setTextColor(Color.BLACK);
        return view;
    }

    public void renderAdView(View view) {
        if (viewBinder != null) {
            ((TextView) view.findViewById(viewBinder.titleId)).setText("MoPub " + adUnitId);
            ((TextView) view.findViewById(viewBinder.textId)).setText("MoPub " + adUnitId + " description");
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setText("MoPub " + adUnitId);
        }
    }

    /**
     * Empty in this stub, whereas MoPub's prepare registers the view for impression and click
     * tracking.
     */
    public void prepare(View view) {
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
