// Stand-in for a MoPub native ad: its view is a label built from its unit id.
package com.mopub.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NativeAd {
    private final String adUnitId;
    private boolean destroyed;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public View createAdView(Context context, ViewGroup parent) {
        TextView view = new TextView(context);
        view.setBackgroundColor(Color.rgb(0xC8, 0xE6, 0xC9));
        view.setTextColor(Color.BLACK);
        return view;
    }

    public void renderAdView(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setText("MoPub " + adUnitId);
        }
    }

    public void prepare(View view) {
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
