/*
 * Shows an activity that loads one native ad in onCreate and fills its container with it, or with
 * a shuffled offer, or with a fallback text view when neither is available. Only the native-ad
 * path sets a result, an intent with ad_state set to suc; the other paths leave the default
 * canceled result for a caller that started the activity for a result. adShown records whether an
 * offer was shown and is read when back is pressed.
 */
package com.melbefen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

public class IncentiveActivity extends AppCompatActivity {
	private View closeButton;
	TextView titleView;
	View placeholderView;
	ViewGroup container;
	/**
	 * True only after showCachedAd found no cached ad and showRecommendFromOffers displayed an
	 * offer; the native-ad path leaves it false.
	 */
	boolean adShown = false;
	/**
	 * Created during construction with a reference to this activity, then set on the ad in
	 * onCreate.
	 */
	private DuAdListener adListener = new ActivityAdListener(this);
	DuNativeAd nativeAd;

	final void showFallback() {
		TextView tv = (TextView)getLayoutInflater().inflate(R.layout.c, container, false);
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
			FacebookAdRecommendView adView = (FacebookAdRecommendView)
					LayoutInflater.from(getApplicationContext())
							.inflate(R.layout.a, container, false);
			container.addView(adView, 0);
			FBImageView imageView = (FBImageView) findViewById(R.id.d);
			FBImageView iconView = (FBImageView) findViewById(com.example.charginscreen.R.id.m);
			FBTextView adTitleView = (FBTextView) findViewById(com.example.charginscreen.R.id.l);
			FBTextView descView = (FBTextView) findViewById(com.example.charginscreen.R.id.i);
			FBTextView actionView = (FBTextView) findViewById(com.example.charginscreen.R.id.g);
			adTitleView.setText(cacheAd.getTitle());
			descView.setText(cacheAd.getShortDesc());
			String iconUrl = cacheAd.getIconUrl();
			if (!TextUtils.isEmpty(iconUrl)) {
				Picasso.with(getApplicationContext()).load(iconUrl).into(iconView);
			}
			String imageUrl = cacheAd.getImageUrl();
			if (!TextUtils.isEmpty(imageUrl)) {
				Picasso.with(getApplicationContext()).load(imageUrl).into(imageView);
			}
			ViewGroup.LayoutParams params = imageView.getLayoutParams();
			// Image height is half the screen width minus 20 pixels, e.g. 720 / 2 - 20 = 340 on a
			// 720-pixel-wide screen.
			params.height = getResources().getDisplayMetrics().widthPixels / 2 - 20;
			imageView.setLayoutParams(params);
			actionView.setText(cacheAd.getCallToAction());

			int dp5 = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
					getResources().getDisplayMetrics()));
			adView.setContentMargins(dp5, dp5);
			adView.refreshViews();
			cacheAd.registerViewForInteraction(adView);

			container.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.VISIBLE);
			placeholderView.setVisibility(View.GONE);

			Intent intent = new Intent();
			intent.putExtra("ad_state", "suc");
			// A caller using startActivityForResult receives RESULT_OK with this extra when the
			// activity finishes.
			setResult(RESULT_OK, intent);
			EventLogger.logEvent(IncentiveActivity.this, "baiduad_theme_show_ad_has_du_ad");
		} else {
			// Cleared first so the flag is true only when the offer branch below succeeds.
			adShown = false;
			EventLogger.logEvent(IncentiveActivity.this, "baiduad_theme_show_ad_no_du_ad");
			if (!showRecommendFromOffers()) {
				showFallback();
			} else {
				adShown = true;
			}
		}
	}

	public final boolean showRecommendFromOffers() {
		try {
			ArrayList<MobiOffer> items = MobiOfferService.loadOffers(IncentiveActivity.this);
			if (items.size() > 0) {
				Collections.shuffle(items);
				for (int i = 0; i < items.size(); ++i) {
					MobiOffer item = items.get(i);
					// Unlike the overlay's variant, an offer is used only when both its package
					// name and image URL are non-empty; otherwise the loop moves on to the next
					// shuffled offer.
					if (!TextUtils.isEmpty(item.packageName)) {
						if (!TextUtils.isEmpty(item.imageUrl)) {
							FacebookAdRecommendView recommendView = (FacebookAdRecommendView)
									LayoutInflater.from(getApplicationContext())
											.inflate(R.layout.a, container, false);
							container.addView(recommendView, 0);
							recommendView.bindOffer(item);

							int dp5 = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
									getResources().getDisplayMetrics()));
							recommendView.setContentMargins(dp5, dp5);

							titleView.setVisibility(View.VISIBLE);
							container.setVisibility(View.VISIBLE);
							placeholderView.setVisibility(View.GONE);

							recommendView.setTag(item);
							recommendView.refreshViews();
							recommendView.setOnClickListener(new ActivityRecommendClickListener(IncentiveActivity.this));
							EventLogger.logEvent(IncentiveActivity.this, "baiduad_theme_show_ad_no_du_has_za_ad");

							return true;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// Default back handling runs first; the event is then logged only when an offer, not the
		// native ad, was on screen.
		super.onBackPressed();
		if (adShown)
			EventLogger.logEvent(IncentiveActivity.this, "baiduad_theme_has_ad_click_return");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b);


		closeButton = findViewById(R.id.b);
		// The close button may be absent; unlike the overlay, it is left visible here.
		if (closeButton != null) {
			closeButton.setOnClickListener(new ActivityCloseListener(IncentiveActivity.this));
		}

		container = (ViewGroup) findViewById(R.id.c);

		placeholderView = findViewById(R.id.e);
		titleView = (TextView) findViewById(R.id.a);

		// The application context serves the ad, the inflater and image loading; load() comes
		// after all view fields are assigned because the display methods read them.
		nativeAd = new DuNativeAd(getApplicationContext(), AdPlacementIds.NATIVE_PID, 1);
		nativeAd.setMobulaAdListener(adListener);
		nativeAd.load();
	}


	@Override
	protected void onPause() {
		super.onPause(); // Always call the superclass method first

		com.common.stats.PageStats.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume(); // Always call the superclass method first

		com.common.stats.PageStats.onResume(this);
	}

}
