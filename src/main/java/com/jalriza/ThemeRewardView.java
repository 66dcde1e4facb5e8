/*
 * Self-contained overlay that wraps a rewarded video for the theme download placement. Its
 * constructor inflates its own layout, starts loading the ad, shows a spinner and reports a "show"
 * statistic. The host adds it with attachTo and forwards pause, resume and destroy. The flags
 * pendingShow and dismissed decide whether a finished load displays the ad at once. Closing the
 * video without a reward requests a new ad, while onRewarded broadcasts a package-scoped action
 * and hides the overlay.
 */
package com.jalriza;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.charging.util.EventLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.lib.ch.ChargingVersionService;

public final class ThemeRewardView implements RewardedVideoAdListener {
  Context context;
  private ViewGroup rootView;
  public VisibilityListener listener;
  View replayView;
  View completeView;
  /**
   * Sent as ad_placement in every statistic. The constructor reports productName before any caller
   * can assign it, so its "show" event always carries the empty string.
   */
  private String placementKey = "theme_download";
  public String productName = "";

  ViewGroup contentContainer;
  RewardedVideoAd rewardedVideoAd;

  private boolean rewarded;
  /**
   * Set by markPendingShow and after every ad close; cleared only once onRewardedVideoAdLoaded has
   * shown the ad.
   */
  boolean pendingShow;
  int retryCount = 0;

  private Button actionButton;
  private TextView statusText;
  ImageView backgroundImage;
  private ImageView adImage;
  private TextView fallbackMessage;

  SpinnerDrawable spinnerDrawable;
  Runnable delayedShowTask;
  /**
   * Set on every ad close and cleared by resetDismissed. While it is set, a finished load does not
   * display the ad.
   */
  boolean dismissed;
  boolean shownOnce;
  boolean destroyed;

  public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
  }

  /**
   * Process-wide flag that starts true. consume turns it false, and nothing here sets it back.
   */
  public static final class RewardState {
    private static boolean available = true;

    public static boolean isAvailable() {
      return available;
    }

    public static void consume() {
      available = false;
    }
  }

  public ThemeRewardView(Context context) {
    this.delayedShowTask = new DelayedShowTask(this);
    // The parameter is replaced by the application context, so the stored context, the inflater
    // and the ad instance all use the application context rather than the caller's.
    context = context.getApplicationContext();
    this.context = context;
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    // Inflated without a parent; rootView reaches the screen only through attachTo.
    ViewGroup rewardView = (ViewGroup) layoutInflater.inflate(R.layout.rewardViewLayoutId, null);
    this.rootView = ((ViewGroup) rewardView.findViewById(R.id.rootViewId));
    this.contentContainer = ((ViewGroup) this.rootView.findViewById(R.id.containerId));
    this.replayView = this.rootView.findViewById(R.id.loadingViewId);
    this.completeView = this.rootView.findViewById(R.id.messageViewId);
    this.statusText = ((TextView) this.rootView.findViewById(R.id.statusTextId));
    this.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
    this.rewardedVideoAd.setRewardedVideoAdListener(this);
    this.actionButton = (Button) this.rootView.findViewById(R.id.actionButtonId);
    this.adImage = (ImageView) this.rootView.findViewById(R.id.adImageViewId);
    this.rootView.setOnClickListener(new RootClickListener(this));
    this.backgroundImage = (ImageView) this.rootView.findViewById(R.id.backgroundImageId);
    this.backgroundImage.bringToFront();
    // MobileAds is initialized and an ad requested only when no ad is loaded yet. With no ad unit
    // configured the fallback path runs, which also hides rootView through hideIfVisible.
    if(!this.rewardedVideoAd.isLoaded()) {
      String admobAppId = ChargingVersionService.getAdMobAppid(context);
      if(!TextUtils.isEmpty(admobAppId)) {
        MobileAds.initialize(context, admobAppId);
      }
      String adId = ChargingVersionService.getThemeAdmobReward(context);
      if (!TextUtils.isEmpty(adId)) {
        this.rewardedVideoAd.loadAd(adId, (new AdRequest.Builder()).build());
      } else {
        this.showFallbackView();
      }
    }

    this.actionButton.setOnClickListener(new ActionClickListener(this));
    this.backgroundImage.setVisibility(View.VISIBLE);
    this.backgroundImage.bringToFront();
    this.spinnerDrawable = new SpinnerDrawable(ContextCompat.getDrawable(this.backgroundImage.getContext(), R.drawable.spinnerDrawableId));
    if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
      this.backgroundImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    this.backgroundImage.setImageDrawable(this.spinnerDrawable);
    // The task runs after 500 ms, half the delay IncentiveActivity uses.
    this.backgroundImage.postDelayed(this.delayedShowTask, 500L);
    AdStatistics.AdStatInfo statInfo = new AdStatistics.AdStatInfo();
    statInfo.adSource = "admob";
    statInfo.adType = "video";
    statInfo.adPlacement = this.placementKey;
    statInfo.productName = this.productName;
    statInfo.adAction = "show";
    AdStatistics.sendStatistics(this.contentContainer.getContext(), statInfo);
    EventLogger.logEvent(this.context, "admob_incent_show_position_para", "theme");
  }

  /**
   * The overlay is hidden first, which notifies the listener. Unlike IncentiveActivity, the
   * "click" statistic is sent only when the video is actually shown.
   */
  final void showLoadedAd() {
    hideIfVisible();
    if(this.rewardedVideoAd.isLoaded()) {
      this.rewardedVideoAd.show();
      AdStatistics.AdStatInfo adStatInfo = new AdStatistics.AdStatInfo();
      adStatInfo.adSource = "admob";
      adStatInfo.adType = "video";
      adStatInfo.adPlacement = this.placementKey;
      adStatInfo.productName = this.productName;
      adStatInfo.adAction = "click";
      AdStatistics.sendStatistics(this.contentContainer.getContext(), adStatInfo);
    }
  }

  /**
   * Since hideIfVisible leaves rootView GONE, the prepared message becomes visible only after a
   * later show().
   */
  private void showFallbackView() {
    hideIfVisible();
    TextView messageView = (TextView) LayoutInflater.from(this.context).inflate(R.layout.messageLayoutId, this.contentContainer, false);
    this.contentContainer.setVisibility(View.VISIBLE);
    this.completeView.setVisibility(View.GONE);
    this.replayView.setVisibility(View.GONE);
    this.adImage.setVisibility(View.GONE);
    this.actionButton.setVisibility(View.GONE);
    this.statusText.setVisibility(View.GONE);
    // A later failure replaces the earlier message instead of stacking a second one.
    this.contentContainer.removeView(this.fallbackMessage);
    this.fallbackMessage = messageView;
    this.contentContainer.addView(messageView, 0);
  }

  /**
   * markPendingShow always returns true and resetDismissed always returns false, whatever the
   * fields held before.
   */
  static boolean markPendingShow(ThemeRewardView rewardView) {
    rewardView.pendingShow = true;
    return true;
  }

  static boolean resetDismissed(ThemeRewardView rewardView) {
    rewardView.dismissed = false;
    return false;
  }

  /**
   * rootView is added last and brought to front, so it draws over the container's other children.
   */
  public final void attachTo(ViewGroup container) {
    container.addView(this.rootView);
    this.rootView.bringToFront();
  }

  /**
   * The listener, when one is set, is told whether the view was visible, not its new state.
   * destroy() sets it to null.
   */
  public final boolean hideIfVisible() {
    boolean wasVisible = false;
    if(this.rootView.getVisibility() != View.GONE) {
      this.rootView.setVisibility(View.GONE);
      wasVisible = true;
    }
    if(this.listener != null) {
      this.listener.onVisibilityChanged(wasVisible);
    }
    return wasVisible;
  }

  /**
   * rootView always becomes visible. The content panel with completeView replaces replayView only
   * when an ad is ready or a show is pending; otherwise the current child visibilities stay as
   * they are.
   */
  public final void show() {
    this.rootView.setVisibility(View.VISIBLE);
    if(rewardedVideoAd.isLoaded() || pendingShow) {
      this.replayView.setVisibility(View.GONE);
      this.completeView.setVisibility(View.VISIBLE);
      this.contentContainer.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The listener is cleared before the ad is destroyed, so later hideIfVisible calls notify no
   * one. Any Exception from destroying is ignored.
   */
  public final void destroy() {
    this.destroyed = true;
    try {
      this.listener = null;
      this.rewardedVideoAd.destroy(this.context);
    } catch (Exception e) {
      ;
    }
  }

  /**
   * Pause and resume reach the ad only while an ad is loaded.
   */
  public final void resume() {
    if(this.rewardedVideoAd.isLoaded()) {
      this.rewardedVideoAd.resume(this.context);
    }

  }

  public final void pause() {
    if(this.rewardedVideoAd.isLoaded()) {
      this.rewardedVideoAd.pause(this.context);
    }

  }

  @Override
  public final void onRewardedVideoAdFailedToLoad(int errorCode) {
    EventLogger.logEvent(this.context, "admob_incent_show_and_request_para", "fail");
    this.showFallbackView();
  }

  @Override
  public final void onRewardedVideoAdLoaded() {
    // A close without a reward sets dismissed and pendingShow and then reloads. When that reload
    // finishes, this check skips showing and pendingShow stays true, so the next show() call
    // brings up completeView instead.
    if(this.pendingShow && !this.dismissed) {
      this.showLoadedAd();
      this.pendingShow = false;
    }

    EventLogger.logEvent(this.context, "admob_incent_show_and_request_para", "succ");
  }

  @Override
  public final void onRewardedVideoAdOpened() {
  }

  @Override
  public final void onRewardedVideoStarted() {
  }

  @Override
  public final void onRewardedVideoAdClosed() {
    // Without a reward the panel falls back to replayView and a new ad is requested, or the
    // fallback view is shown. The flags below are set after either branch, so even a rewarded
    // close leaves pendingShow and dismissed true.
    if(!this.rewarded) {
      this.contentContainer.setVisibility(View.GONE);
      this.completeView.setVisibility(View.GONE);
      this.replayView.setVisibility(View.VISIBLE);
      String admobAppId = ChargingVersionService.getAdMobAppid(context);
      if(!TextUtils.isEmpty(admobAppId)) {
        MobileAds.initialize(context, admobAppId);
      }
      String adUnitId = ChargingVersionService.getThemeAdmobReward(context);
      if(!TextUtils.isEmpty(adUnitId)) {
        this.rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
      } else {
        showFallbackView();
      }
    }
    this.pendingShow = true;
    this.dismissed = true;
  }

  @Override
  public final void onRewardedVideoCompleted() {
  }

  @Override
  public final void onRewardedVideoAdLeftApplication() {
  }

  @Override
  public final void onRewarded(RewardItem item) {
    // rewarded is never reset for this instance, so every later close skips the reload. The action
    // is the package name plus "_action_admob_reward".
    this.rewarded = true;
    EventLogger.logEvent(this.context, "admob_incent_call_back_position_para", "theme");
    Intent rewardIntent = new Intent(this.context.getPackageName() + "_action_admob_reward");
    this.context.sendBroadcast(rewardIntent);
    this.hideIfVisible();
  }
}
