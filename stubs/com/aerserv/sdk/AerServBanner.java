// Stand-in for the AerServ banner view: show() fills it on the main looper with a label built from
// its placement and reports AD_LOADED (AD_FAILED without a placement).
package com.aerserv.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AerServBanner extends FrameLayout {
    private AerServConfig config;
    private boolean killed;

    public AerServBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AerServBanner configure(AerServConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (killed || config == null) {
                    return;
                }
                if (TextUtils.isEmpty(config.placement)) {
                    if (config.listener != null) {
                        config.listener.onAerServEvent(AerServEvent.AD_FAILED);
                    }
                    return;
                }
                TextView label = new TextView(getContext());
                label.setText("AerServ " + config.placement);
                label.setGravity(Gravity.CENTER);
                label.setBackgroundColor(Color.rgb(0xD1, 0xC4, 0xE9));
                label.setTextColor(Color.BLACK);
                addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                if (config.listener != null) {
                    config.listener.onAerServEvent(AerServEvent.AD_LOADED);
                }
            }
        });
    }

    public void pause() {
    }

    public void play() {
    }

    public void kill() {
        killed = true;
        removeAllViews();
    }

    public boolean isKilled() {
        return killed;
    }
}
