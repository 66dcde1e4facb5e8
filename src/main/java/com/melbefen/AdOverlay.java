/*
 * Builds an ad overlay from a layout inflated without a parent and starts loading one native ad as
 * soon as it is constructed. showCachedAd fills the shared container with the cached native ad;
 * when none is cached it tries a shuffled offer through showRecommend and, if that also fails,
 * adds the text view from showFallback. attachTo puts the root on a parent above its siblings, and
 * hideOverlay and showOverlay switch its visibility. The display methods share the container,
 * title and placeholder views.
 */
package com.melbefen;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.charging.model.MobiOffer;
import com.charging.model.MobiOfferService;
import com.charging.util.EventLogger;
import com.charging.views.FBImageView;
import com.charging.views.FBTextView;
import com.charging.views.FacebookAdRecommendView;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

public final class AdOverlay {
	private View closeButton;
	TextView titleView;
	View placeholderView;
	ViewGroup rootView;
	ViewGroup container;
	final Activity activity;
	DuNativeAd nativeAd;
	private DuAdListener adListener;

	/**
	 * Set to true only by showCachedAd when no native ad was cached and an offer was shown;
	 * showOverlay reads it to hide the placeholder again.
	 */
	boolean fallbackShown = false;

	public AdOverlay(Activity activity) {
		this.activity = activity;
		// With a null parent the root's layout_ attributes from the XML are not applied, so
		// attachTo adds the view with the parent's default layout params.
		rootView = (ViewGroup)LayoutInflater.from(activity).inflate(R.layout.b, null);
		closeButton = rootView.findViewById(R.id.b);
		// The close button may be absent from the layout, so hiding it and wiring its listener
		// happen only when it is found.
		if (closeButton != null) {
			// don't show close button by default
			closeButton.setVisibility(View.GONE);

			closeButton.setOnClickListener(new OverlayCloseListener(AdOverlay.this));
		}

		rootView.setOnClickListener(new OverlayRootClickListener(AdOverlay.this));

		container = (ViewGroup) rootView.findViewById(R.id.c);

		placeholderView = rootView.findViewById(R.id.e);
		titleView = (TextView) rootView.findViewById(R.id.a);

		nativeAd = new DuNativeAd(activity, AdPlacementIds.NATIVE_PID, 1);
		adListener = new OverlayAdListener(AdOverlay.this);
		nativeAd.setMobulaAdListener(adListener);
		nativeAd.load();
	}

	final void showFallback() {
		TextView tv = (TextView)LayoutInflater.from(activity).inflate(R.layout.c, container, false);
		container.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		placeholderView.setVisibility(View.GONE);
		closeButton.setVisibility(View.GONE);
		container.addView(tv, 0);
	}

	// Shows the cached native ad, or falls back to an offer or the fallback view.
	final void showCachedAd() {
		DuNativeAd cacheAd = nativeAd.getCacheAd();
		if (cacheAd != null) {
			FacebookAdRecommendView adView = (FacebookAdRecommendView)LayoutInflater.from(activity).
					inflate(R.layout.a, container, false);
			// Index 0 puts the new ad view ahead of any child already in the container, and the
			// lookups below run afterwards so the ids from its layout are in the tree.
			container.addView(adView, 0);
			FBImageView imageView = (FBImageView) rootView.findViewById(R.id.d);
			FBImageView iconView = (FBImageView) rootView.findViewById(com.example.charginscreen.R.id.m);
			FBTextView adTitleView = (FBTextView) rootView.findViewById(com.example.charginscreen.R.id.l);
			FBTextView descView = (FBTextView) rootView.findViewById(com.example.charginscreen.R.id.i);
			FBTextView actionView = (FBTextView) rootView.findViewById(com.example.charginscreen.R.id.g);
			adTitleView.setText(cacheAd.getTitle());
			descView.setText(cacheAd.getShortDesc());
			String iconUrl = cacheAd.getIconUrl();
			if (!TextUtils.isEmpty(iconUrl)) {
				Picasso.with(activity).load(iconUrl).into(iconView);
			}
			String imageUrl = cacheAd.getImageUrl();
			if (!TextUtils.isEmpty(imageUrl)) {
				Picasso.with(activity).load(imageUrl).into(imageView);
			}
			ViewGroup.LayoutParams params = imageView.getLayoutParams();
			// The image is half the screen width minus 20 pixels: a 1080-pixel-wide screen gives
			// 540 - 20 = 520 pixels.
			params.height = activity.getResources().getDisplayMetrics().widthPixels / 2 - 20;
			imageView.setLayoutParams(params);
			actionView.setText(cacheAd.getCallToAction());

			// Five dp rounded to whole pixels: at density 3 this is 15, at density 1.5 it is 7.5,
			// rounded to 8.
			int dp5 = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
					activity.getResources().getDisplayMetrics()));
			adView.setContentMargins(dp5, dp5);
			adView.refreshViews();
			cacheAd.registerViewForInteraction(adView);

			container.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.VISIBLE);
			placeholderView.setVisibility(View.GONE);

			EventLogger.logEvent(activity, "baiduad_theme_show_ad_has_du_ad");
			EventLogger.logEventWithValue(activity, "duad_show_position_para", "theme");
		} else {
			// Reset first so the flag stays false when the fallback view is shown instead of an
			// offer.
			fallbackShown = false;
			EventLogger.logEvent(activity, "baiduad_theme_show_ad_no_du_ad");
			if (!showRecommend()) {
				showFallback();
			} else {
				fallbackShown = true;
			}
		}
	}

	public final void attachTo(ViewGroup parent) {
		parent.addView(rootView);
		rootView.bringToFront();
	}

	public final boolean hideOverlay() {
		boolean hidden = false;
		// Returns true only when this call changed the visibility; a second call in a row finds
		// the root GONE and returns false, while an INVISIBLE root is still switched and counts.
		if (rootView.getVisibility() != View.GONE) {
			rootView.setVisibility(View.GONE);
			hidden = true;
		}

		return hidden;
	}

	public final void showOverlay() {
		rootView.setVisibility(View.VISIBLE);
		if (fallbackShown)
			placeholderView.setVisibility(View.GONE);
		container.setVisibility(View.VISIBLE);
	}

	public final boolean showRecommend() {
		try {
			// A null list throws on size() and, like any other failure here, is caught so the
			// method returns false.
			ArrayList<MobiOffer> items = MobiOfferService.loadOffers(activity);
			if (items.size() > 0) {
				// Shuffling in place makes the shown offer a random one; offers with an empty
				// package name are skipped and only the first usable offer is shown.
				Collections.shuffle(items);
				for (int i = 0; i < items.size(); ++i) {
					MobiOffer item = items.get(i);
					if (!TextUtils.isEmpty(item.packageName)) {
						FacebookAdRecommendView recommendView = (FacebookAdRecommendView)LayoutInflater.from(activity).
								inflate(R.layout.a, container, false);
						container.addView(recommendView, 0);
						recommendView.bindOffer(item);

						int dp5 = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
								activity.getResources().getDisplayMetrics()));
						recommendView.setContentMargins(dp5, dp5);

						titleView.setVisibility(View.VISIBLE);
						container.setVisibility(View.VISIBLE);
						placeholderView.setVisibility(View.GONE);

						recommendView.setTag(item);
						recommendView.refreshViews();
						recommendView.setOnClickListener(new OverlayRecommendClickListener(AdOverlay.this));
						EventLogger.logEvent(activity, "baiduad_theme_show_ad_no_du_has_za_ad");
						EventLogger.logEventWithValue(activity, "duad_show_position_para", "theme");

						return true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
