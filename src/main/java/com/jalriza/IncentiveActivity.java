/*
 * Full-screen activity that loads a rewarded video, shows it and grants a reward when the ad SDK
 * reports one. onCreate initializes MobileAds, reads the placement and product extras, binds the
 * views and registers the activity as the ad listener. onAttachedToWindow then starts a spinner
 * and posts delayedLoadTask one second later. A successful load goes straight to showLoadedAd,
 * while a failure or a missing ad unit swaps in a message layout through showFallbackView.
 * onRewarded broadcasts a package-scoped action, stores the reward time and finishes the activity.
 */
package com.jalriza;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.lib.ch.ChargingVersionService;

public class IncentiveActivity extends AppCompatActivity implements RewardedVideoAdListener {
  /**
   * Preferences file shared by decrementRewardLatterTimes and onRewarded.
   */
  private static final String STORE_PREF_FILE = "store_pref_file";
  private static final String PREF_KEY_REWARD_LATER_TIMES = "pref_reward_latter_times";

  private TextView messageView;

  View loadingView;
  RewardedVideoAd rewardedVideoAd;

  boolean rewardEarned;

  ViewGroup container;
  ImageView backgroundImage;
  private String adPlace;
  private String adProduce;

  private TextView statusText;
  private Button actionButton;

  SpinnerDrawable spinnerDrawable;
  int attempts = 0;

  Runnable delayedLoadTask = new DelayedLoadTask(this);

  /**
   * Hides the loading view, action button, status text and the container's existing children, then
   * inserts a newly inflated message at index 0 and shows a long toast.
   */
  final void showFallbackView() {
    TextView messageView = (TextView) getLayoutInflater().inflate(R.layout.messageLayoutId, container, false);
    container.setVisibility(View.VISIBLE);
    loadingView.setVisibility(View.GONE);
    this.messageView.setVisibility(View.VISIBLE);
    actionButton.setVisibility(View.GONE);
    statusText.setVisibility(View.GONE);

    // The count is read before the new message is added, so the loop hides only earlier views and
    // the new message stays visible, including messages from earlier calls.
    int childCount = container.getChildCount();
    for(int i = 0; i < childCount; i++) {
      container.getChildAt(i).setVisibility(View.GONE);
    }
    container.addView(messageView, 0);
    Toast.makeText(IncentiveActivity.this, R.string.placeholderTextId, Toast.LENGTH_LONG).show();
  }

  /**
   * The "click" statistic and the "prime" event are sent whether or not isLoaded let the video be
   * shown.
   */
  final void showLoadedAd() {
    loadingView.setVisibility(View.GONE);
    if(rewardedVideoAd.isLoaded()) {
      rewardedVideoAd.show();
    }

    AdStatistics.AdStatInfo adStatInfo = new AdStatistics.AdStatInfo();
    adStatInfo.adSource = "admob";
    adStatInfo.adType = "video";
    adStatInfo.adPlacement = adPlace;
    adStatInfo.productName = adProduce;
    adStatInfo.adAction = "click";
    AdStatistics.sendStatistics(getApplicationContext(), adStatInfo);
    com.charging.util.EventLogger.logEvent(this, "admob_incent_show_position_para", "prime");
  }

  /**
   * Reads the stored count (2 when never written), subtracts one and writes it back with apply.
   * The value is not clamped, so three calls from an unset preference store -1.
   */
  static void decrementRewardLatterTimes(Context context) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(STORE_PREF_FILE, Context.MODE_PRIVATE);
    int times = sharedPreferences.getInt(PREF_KEY_REWARD_LATER_TIMES, 2);
    --times;
    sharedPreferences.edit().putInt(PREF_KEY_REWARD_LATER_TIMES, times).apply();
  }

  // Requests a rewarded video unless one is already loaded; without a configured ad unit the fallback view is shown.
  static void loadAdIfNeeded(IncentiveActivity activity) {
    if (!activity.rewardedVideoAd.isLoaded()) {
      String adUnitId = ChargingVersionService.getThemeAdmobReward(activity);
      if (!TextUtils.isEmpty(adUnitId)) {
        activity.rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
      } else {
        activity.showFallbackView();
      }
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    backgroundImage.setVisibility(View.VISIBLE);
    this.spinnerDrawable = new SpinnerDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.spinnerDrawableId));
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
      backgroundImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    backgroundImage.setImageDrawable(this.spinnerDrawable);
    // delayedLoadTask runs on the UI thread one second after attach, while the spinner is on
    // screen.
    backgroundImage.postDelayed(delayedLoadTask, 1000L);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();

    // Runs on every back press, rewarded or not, after super.onBackPressed has started finishing
    // the activity.
    decrementRewardLatterTimes(getApplicationContext());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activityLayoutId);
    // MobileAds is initialized only when an app id is configured; the rewarded instance below is
    // fetched either way.
    String admobAppId = ChargingVersionService.getAdMobAppid(this);
    if (!TextUtils.isEmpty(admobAppId)) {
      MobileAds.initialize(this, admobAppId);
    }
    Intent intent = getIntent();
    // Missing extras stay null, and AdStatistics then omits ad_placement and product_name.
    if (intent != null) {
      adPlace = intent.getStringExtra("extra_ad_place");
      adProduce = intent.getStringExtra("extra_ad_produce");
    }
    container = (ViewGroup) findViewById(com.jalriza.R.id.containerId);

    loadingView = findViewById(com.jalriza.R.id.loadingViewId);
    messageView = (TextView) findViewById(com.jalriza.R.id.messageViewId);
    statusText = (TextView) findViewById(R.id.statusTextId);

    rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
    rewardedVideoAd.setRewardedVideoAdListener(this);

    actionButton = (Button) findViewById(com.jalriza.R.id.actionButtonId);
    Button showButton = (Button) findViewById(com.jalriza.R.id.showButtonId);
    showButton.setVisibility(View.VISIBLE);

    actionButton.setText(com.jalriza.R.string.buttonTextId);

    loadingView.setVisibility(View.GONE);
    actionButton.setOnClickListener(new ShowClickListener(this));
    // backgroundImage is first assigned here, so onAttachedToWindow relies on onCreate having run
    // before it.
    backgroundImage = (ImageView) findViewById(R.id.backgroundImageId);
    showButton.setOnClickListener(new CloseClickListener(this));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    rewardedVideoAd.destroy(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    com.common.stats.PageStats.onPause(this);
    // Pause and resume reach the ad only while an ad is loaded.
    if(rewardedVideoAd.isLoaded()) {
      rewardedVideoAd.pause(this);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    com.common.stats.PageStats.onResume(this);
    if(rewardedVideoAd.isLoaded()) {
      rewardedVideoAd.resume(this);
    }
  }

  @Override
  public void onRewarded(RewardItem item) {
    // The action is the package name plus a suffix, e.g. com.example.app_action_free_admob_reward.
    // The stored value is the reward time in epoch milliseconds.
    sendBroadcast(new Intent(getPackageName() + "_action_free_admob_reward"));
    getApplicationContext().getSharedPreferences(STORE_PREF_FILE, Context.MODE_PRIVATE)
            .edit().putLong("pref_reward_free_prime", System.currentTimeMillis()).apply();
    com.charging.util.EventLogger.logEvent(this, "admob_incent_call_back_position_para", "prime");
    Toast.makeText(IncentiveActivity.this, R.string.rewardToastId, Toast.LENGTH_SHORT).show();
    finish();
  }

  @Override
  public void onRewardedVideoAdFailedToLoad(int errorCode) {
    showFallbackView();
    com.charging.util.EventLogger.logEvent(this, "admob_incent_show_and_request_para", "fail");
  }

  @Override
  public void onRewardedVideoStarted() {
  }

  @Override
  public void onRewardedVideoAdClosed() {
  }

  @Override
  public void onRewardedVideoCompleted() {
  }

  @Override
  public void onRewardedVideoAdLeftApplication() {
  }

  @Override
  public void onRewardedVideoAdLoaded() {
    showLoadedAd();
    com.charging.util.EventLogger.logEvent(this, "admob_incent_show_and_request_para", "succ");
  }

  @Override
  public void onRewardedVideoAdOpened() {
  }
}
