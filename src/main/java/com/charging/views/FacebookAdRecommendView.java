/*
 * Fills one ad card from whichever source the caller has: a stored offer, a Facebook or DU native
 * ad, a Mintegral campaign or a CT native ad. Each bind maps its fields onto the title,
 * description, action, icon and image views found once in onFinishInflate, and Picasso loads the
 * images. Only the Facebook and DU binds keep their ad, so each setAdListener overload needs its
 * bind first. Layout helpers size the icon and image, set margins and padding, and hide texts left
 * empty.
 */
package com.charging.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.charging.model.MobiOffer;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.facebook.ads.AdListener;
import com.mintegral.msdk.out.Campaign;
import com.nl.analytics.EventTracker;
import com.pridefen.ads.core.CTAdvanceNative;
import com.squareup.picasso.Picasso;

/**
 * One ad card: image, icon, title, description and action, found by the ids of its layout.
 */
public class FacebookAdRecommendView extends LinearLayout {
    FBImageView imageView;
    FBImageView iconView;
    FBTextView titleView;
    FBTextView descView;
    FBTextView actionView;
    /**
     * These are margins in pixels, stored by setContentMargins and applied on the next
     * refreshViews.
     */
    private int marginHorizontal;
    private int marginVertical;
    private com.facebook.ads.ac facebookAd;
    private DuNativeAd duAd;

    public FacebookAdRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views are looked up once, after inflation, so the bind and layout methods need an
        // inflated card.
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
        // For example, an offer whose title is empty shows its package name instead.
        titleView.setText(TextUtils.isEmpty(offer.title) ? offer.packageName : offer.title);
        descView.setText(offer.description);
        if (!TextUtils.isEmpty(offer.iconUrl)) {
            Picasso.with(getContext()).load(offer.iconUrl).into(iconView);
        }
        if (TextUtils.isEmpty(offer.imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            Picasso.with(getContext()).load(offer.imageUrl).into(imageView);
        }
    }

    /** Kept until refreshViews applies them to the card's layout params. */
    public void setContentMargins(int horizontal, int vertical) {
        marginHorizontal = horizontal;
        marginVertical = vertical;
    }

    public void refreshViews() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Margins apply only when the parent gave margin-capable params; otherwise the stored
        // values wait and nothing changes.
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical);
            setLayoutParams(params);
        }
    }

    /**
     * Shared by the four ad binds, this writes all five views, so a later bind replaces everything
     * the previous one showed. Call updateLayout afterwards to hide texts the ad left empty.
     */
    private void bindAd(String title, String desc, String action, String iconUrl, String imageUrl) {
        titleView.setText(title);
        descView.setText(desc);
        actionView.setText(action);
        Picasso.with(getContext()).load(iconUrl).into(iconView);
        Picasso.with(getContext()).load(imageUrl).into(imageView);
    }

    /** Shows the Facebook ad and lets it take the card's clicks. */
    public void bindFacebookAd(com.facebook.ads.ac ad, Activity activity) {
        facebookAd = ad;
        bindAd(ad.getAdTitle(), ad.getAdBody(), ad.getAdCallToAction(), ad.getAdIconUrl(), ad.getAdImageUrl());
        ad.registerViewForInteraction(this);
    }

    public void bindDuAd(DuNativeAd ad) {
        // The DU ad is kept so that setAdListener(DuAdListener) can reach it.
        duAd = ad;
        bindAd(ad.getTitle(), ad.getShortDesc(), ad.getCallToAction(), ad.getIconUrl(), ad.getImageUrl());
    }

    public void bindCampaign(Campaign campaign) {
        bindAd(campaign.getAppName(), campaign.getAppDesc(), campaign.getAdCall(), campaign.getIconUrl(),
                campaign.getImageUrl());
    }

    /** Shows the CT ad; the place names the screen in the log. */
    public void bindYeahAd(CTAdvanceNative ad, String place) {
        bindAd(ad.getTitle(), ad.getDesc(), ad.getButtonStr(), ad.getIconUrl(), ad.getImageUrl());
        EventTracker.logEvent(getContext(), "yeah_ad_bind_para", place);
    }

    public void setAdListener(AdListener listener) {
        // This is null until bindFacebookAd has run; the overload below likewise needs bindDuAd
        // first.
        facebookAd.setAdListener(listener);
    }

    public void setAdListener(DuAdListener listener) {
        duAd.setMobulaAdListener(listener);
    }

    /** Style 1, the pop-up card, keeps the description to two lines. */
    public void setStyle(int style) {
        // Any other style value leaves the description's line limit as it is.
        if (style == 1) {
            descView.setMaxLines(2);
        }
    }

    public void setMargins(int horizontal, int vertical) {
        setContentMargins(horizontal, vertical);
        refreshViews();
    }

    public void setIconSize(int size) {
        // Sets a square icon, so a size of 48 gives a 48 by 48 pixel icon view.
        ViewGroup.LayoutParams params = iconView.getLayoutParams();
        params.width = size;
        params.height = size;
        iconView.setLayoutParams(params);
    }

    public void setContentPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    /** The image takes the 1.91:1 shape of native ad images across the screen's width. */
    public void initLayout() {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The height comes from the screen's width, not the card's. For example, a 1080-pixel-wide
        // screen gives 1080 / 1.91 ≈ 565.4, which is cut to 565 pixels.
        params.height = (int) (getResources().getDisplayMetrics().widthPixels / 1.91f);
        imageView.setLayoutParams(params);
    }

    /** Hides the texts that the bound ad left empty. */
    public void updateLayout() {
        FBTextView[] texts = {titleView, descView, actionView};
        for (FBTextView text : texts) {
            // This reads the texts' current content, so run it after a bind. A text hidden earlier
            // shows again once it has text.
            text.setVisibility(TextUtils.isEmpty(text.getText()) ? View.GONE : View.VISIBLE);
        }
    }
}
