package com.charging.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.b.a.ac;
import com.charging.model.MobiOffer;

/**
 * One ad card: image, icon, title, description and action, found by the ids of its layout.
 */
public class FacebookAdRecommendView extends LinearLayout {
    FBImageView imageView;
    FBImageView iconView;
    FBTextView titleView;
    FBTextView descView;
    FBTextView actionView;
    private int marginHorizontal;
    private int marginVertical;

    public FacebookAdRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (FBImageView) findViewById(com.melbefen.R.id.d);
        iconView = (FBImageView) findViewById(com.example.charginscreen.R.id.m);
        titleView = (FBTextView) findViewById(com.example.charginscreen.R.id.l);
        descView = (FBTextView) findViewById(com.example.charginscreen.R.id.i);
        actionView = (FBTextView) findViewById(com.example.charginscreen.R.id.g);
    }

    /**
     * Shows the offer; a missing title shows the package name, a missing image hides the image
     * view.
     */
    public void bindOffer(MobiOffer offer) {
        titleView.setText(TextUtils.isEmpty(offer.title) ? offer.packageName : offer.title);
        descView.setText(offer.description);
        if (!TextUtils.isEmpty(offer.iconUrl)) {
            ac.a(getContext()).a(offer.iconUrl).a(iconView);
        }
        if (TextUtils.isEmpty(offer.imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            ac.a(getContext()).a(offer.imageUrl).a(imageView);
        }
    }

    /** Kept until refreshViews applies them to the card's layout params. */
    public void setContentMargins(int horizontal, int vertical) {
        marginHorizontal = horizontal;
        marginVertical = vertical;
    }

    public void refreshViews() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical);
            setLayoutParams(params);
        }
    }
}
