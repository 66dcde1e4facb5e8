// Stand-in for a CT ads native ad, which is its own view: a load with a slot id is filled on the
// main looper with a label and texts built from that id; a tap reports a click.
package com.pridefen.ads.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pridefen.ads.callback.MultiAdsEventListener;

public class CTAdvanceNative extends FrameLayout {
    private final String slotId;
    private MultiAdsEventListener listener;

    public CTAdvanceNative(Context context, String slotId) {
        super(context);
        this.slotId = slotId;
    }

    public void load(MultiAdsEventListener eventListener) {
        this.listener = eventListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slotId)) {
                    listener.onReceiveAdFailed("no slot id");
                    return;
                }
                TextView label = new TextView(getContext());
                label.setText(getTitle());
                label.setGravity(Gravity.CENTER);
                label.setBackgroundColor(Color.rgb(0xFF, 0xCC, 0xBC));
                label.setTextColor(Color.BLACK);
                addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked(CTAdvanceNative.this);
                    }
                });
                listener.onReceiveAdSucceed(CTAdvanceNative.this);
            }
        });
    }

    public String getTitle() {
        return "CT " + slotId;
    }

    public String getDesc() {
        return "CT " + slotId + " description";
    }

    public String getButtonStr() {
        return "Open";
    }

    public String getIconUrl() {
        return "ct://" + slotId + "/icon";
    }

    public String getImageUrl() {
        return "ct://" + slotId + "/image";
    }
}
