/*
 * Shows one popup that tries ad networks in turn and keeps the first that has an ad ready. It runs
 * in one of three modes picked from launch extras: a stand-alone ad popup, a charging or unlock
 * popup, or a boost screen with a cleaning animation. The static launch helpers build the intent,
 * and onCreate reads the extras into the mode flags and inflates the matching layout.
 * onAttachedToWindow then walks a rotation of network slots driven by the static counter
 * adRotation, calling show* methods that each try to fill adContainer and report success;
 * afterwards it logs the channel, places the close button and, if the layout has a prime key
 * button, sets up billing and a purchase-failure receiver. onDestroy releases whichever ad objects
 * were stored and unregisters that receiver.
 */
package com.nl.widget;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aerserv.sdk.AerServBanner;
import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServSdk;
import com.android.billingclient.api.Purchase;
import com.charging.ads.BoostFbAdCache;
import com.charging.model.MobiOfferService;
import com.charging.model.YeahAdManager;
import com.charging.views.FacebookAdRecommendView;
import com.pridefen.ads.core.CTAdvanceNative;
import com.common.stats.PageStats;
import com.duapps.ad.DuNativeAd;
import com.facebook.ads.ac;
import com.facebook.ads.af;
import com.google.android.gms.ads.AdView;
import com.launcher.nl.R;
import com.lib.ch.ChargingVersionService;
import com.lib.facebookad.FacebookAdCache;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mopub.nativeads.NativeAd;
import com.nl.ad.BannerAdManager;
import com.nl.ad.BoostDuAdManager;
import com.nl.ad.MintegralNativeAdLoader30928;
import com.nl.ad.ChargingDuAdManager;
import com.nl.ad.ChargingFbAdCache;
import com.nl.ad.MintegralNativeAdLoader30929;
import com.nl.ad.DuAdHolder;
import com.nl.ad.MopubAdManager;
import com.nl.ad.ProPopupDuAdManager;
import com.nl.ad.ProPopupFbAdCache;
import com.nl.ad.MintegralNativeAdLoader30930;
import com.nl.ad.billing.BillingManager;
import com.nl.ad.billing.PrimeKeyHelper;
import com.nl.analytics.EventTracker;
import com.nl.launcher.PagedView;
import com.nl.launcher.Utilities;
import com.nl.launcher.setting.data.SettingData;
import com.nl.launcher.util.AppUtil;

import java.util.List;

/**
 * 
 * 超加速及解锁屏界面的普通弹窗的界面
 */
public class ClearAdDialogActivity extends Activity implements BillingManager.BillingUpdatesListener {
    /**
     * Used as the prefix of the purchase-failure broadcast action registered in
     * onAttachedToWindow, so a sender must build the same class-name-plus-suffix string for the
     * receiver to match.
     */
    static final String CLASS_NAME = ClearAdDialogActivity.class.getName();

    private ViewGroup rootLayout;
    ViewGroup adContainer;
    private View closeView;
    private View moreBoostView;
    // 大小圈
    private ClearViewIconCircle clearCircleIcon;
    private TextView messageView;
    // 广告展示
    private static int adRotation = 0;
    private FacebookAdRecommendView recommendView;
    private DuNativeAd duNativeAd;

    /**
     * Set only in onCreate's fallback branch, when neither extra_only_ad nor extra_charging_ad is
     * true; it is checked before the other flags when the MoPub source and the channel event are
     * chosen.
     */
    private boolean boostMode; // 一键加速弹多广告tag
    /**
     * If both extras are true, onlyAd wins for the layout and for most ad sources, but
     * showMobvistaAd tests chargingAd first and so uses the charging loader.
     */
    boolean chargingAd; // 充电屏弹出广告tag
    boolean onlyAd; // 弹多广告tag
    /**
     * Read from extra_show, which only launchPopup sets among the helpers here; when true the
     * guide is hidden, MoPub gets a first try before the rotation, and the close button is moved
     * to the top of rootLayout.
     */
    private boolean launchedAsPopup; // 决定关闭按钮位置、是否隐藏引导页
    /**
     * The caller's "from" string; it is logged with Facebook and Du shows, and the value
     * "sidebar_open" selects the sidebar event. It is null when the intent carries no
     * extra_popup_ad_param.
     */
    String popupAdParam;

    private View primeKeyView;
    /**
     * Created only when primeKeyView exists, which happens only in ad-only mode, and destroyed in
     * onDestroy.
     */
    BillingManager adHelper;
    private AerServBanner aerServBanner;
    private boolean isAerServShown = false;

    AdView adMobView;
    private MopubAdManager mopubAdManager;

    /**
     * Registered only together with adHelper, so a null value means there is nothing to
     * unregister.
     */
    private BroadcastReceiver purchaseFailReceiver;

    /**
     * Set in onCreate; onDestroy turns the difference into whole seconds on screen.
     */
    long startTime;

    /**
     * Launches this dialog with the given intent
     */
    public static void launch(Context context, Intent intent) {
        // Sets the class on the caller's own intent, so its extras and flags are kept as given; no
        // FLAG_ACTIVITY_NEW_TASK is added, so a caller using a non-Activity context must set it on
        // the intent itself.
        intent.setClass(context, ClearAdDialogActivity.class);
        context.startActivity(intent);
    }

    /**
     * 单独弹广告
     * @param context
     * @param from
     */
    public static void launchAdOnly(Context context, String from) {
        // Launches ad-only mode without extra_show, so the guide container stays visible, MoPub
        // gets no first try, and the close button stays inside the ad container unless an AdMob
        // banner is shown.
        Intent intent = new Intent();
        intent.setClass(context, ClearAdDialogActivity.class);
        intent.putExtra("extra_only_ad", true);
        intent.putExtra("extra_popup_ad_param", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void launchPopup(Context context, String from) {
        Intent intent = new Intent();
        intent.setClass(context, ClearAdDialogActivity.class);
        // Only the exact source "unlock_screen" selects charging mode; any other value, null
        // included, selects ad-only mode, since TextUtils.equals treats null as unequal to a
        // non-null string.
        if(TextUtils.equals(from, "unlock_screen")) {
            intent.putExtra("extra_charging_ad", true);
        } else {
            intent.putExtra("extra_only_ad", true);
        }
        intent.putExtra("extra_show", true);
        intent.putExtra("extra_popup_ad_param", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Picks the Facebook cache that belongs to the current mode, falls back to the shared
     * FacebookAdCache when that one yields nothing, and returns true only when a non-null ad
     * object came out of the holder and a recommend view was bound and added to adContainer.
     */
    private boolean showFacebookAd() {

        boolean shown = false;
        ac facebookAd = null;
        // 取相应的缓存
        af adHolder = null;

        if (onlyAd) {
            adHolder = ProPopupFbAdCache.getInstance(getApplicationContext())
                    .getCachedAd(getApplicationContext(), true);
        } else if (chargingAd) {
            adHolder = ChargingFbAdCache.getInstance(getApplicationContext())
                    .getCachedAd(getApplicationContext());
        } else {
            adHolder = BoostFbAdCache.getInstance(getApplicationContext()).getCachedAd();
        }
        // Fallback for every mode: an empty mode-specific cache still lets an ad from the shared
        // cache be shown.
        if (adHolder == null) {
            adHolder = FacebookAdCache.getInstance(getApplicationContext()).getCachedAd();
        }
        if (adHolder != null) {
            facebookAd = adHolder.b();
        }
        // Inflating with adContainer as parent but attachToRoot false keeps the layout parameters
        // from the XML before the view is added below.
        if (facebookAd != null) {
            shown = true;
            FacebookAdRecommendView adView = (FacebookAdRecommendView) LayoutInflater
                    .from(this)
                    .inflate(R.layout.charging_facebook_ad_recommend,
                            adContainer, false);
            adView.bindFacebookAd(facebookAd, this);
            adView.setStyle(1);
            int adGap = Utilities.pxFromDp(5,
                    getResources().getDisplayMetrics());
            adView.setMargins(adGap, adGap);
            adView.setIconSize(Utilities.pxFromDp(40, getResources().getDisplayMetrics()));
            adView.setAdListener(new FbAdListener(this));
            adContainer.addView(adView);

            // moreBoostView is looked up only in the boost layout and stays null in the other two
            // modes, so this guard keeps the call from reaching a null view; the same guard is
            // repeated in every show method.
            if (!onlyAd && !chargingAd) {
                moreBoostView.setVisibility(View.GONE);
            }

            if (!onlyAd && !chargingAd) {
                EventTracker.logEvent(getApplicationContext(),
                        "ad_boost_show_para", "fb");
            }
            // Statistics carry a placement label per mode: "pro_popup" for ad-only,
            // "charging_popup" for charging, "boost" otherwise, and the same pattern recurs in the
            // other show methods.
            if (onlyAd) {
                EventTracker.logEvent(getApplicationContext(),
                        "new_pop_fb_show_place_para",
                        popupAdParam);
                MobiOfferService.sendShowStatistic(getApplicationContext(), "",
                        "pro_popup", "", "fb");

            } else if (chargingAd) {
                EventTracker.logEvent(getApplicationContext(),
                        "new_pop_fb_show_place_para",
                        "enter_launcher");
                MobiOfferService.sendShowStatistic(getApplicationContext(), "",
                        "charging_popup", "", "fb");
            } else {
                EventTracker.logEvent(getApplicationContext(),
                        "new_pop_fb_show_place_para",
                        "boost");
                MobiOfferService.sendShowStatistic(getApplicationContext(), "",
                        "boost", "", "fb");
            }
        }
        return shown;
    }

    /**
     * Takes the native ad from the shared MoPub manager, builds its view against adContainer,
     * renders it and prepares the media container if the view has one; unlike the other show
     * methods it also makes the close button visible and logs an event whether or not content was
     * available.
     */
    private boolean showMopubAd() {
        boolean shown;
        // mopubAdManager is set only when an ad exists, so onDestroy destroys the MoPub manager
        // only after it has actually rendered here.
        MopubAdManager adHolder = MopubAdManager.getInstance(getApplicationContext());
        NativeAd nativeAd = adHolder
                .getNativeAd();
        if (nativeAd != null) {
            shown = true;
            mopubAdManager = adHolder;
            View moPubNativeAdView = nativeAd.createAdView(this, adContainer);
            // The media container is looked up before rendering; prepare is called only when the
            // created view actually has that id, so layouts without it still render.
            View moPubMediaView = moPubNativeAdView.findViewById(R.id.fb_recommend_container);
            nativeAd.renderAdView(moPubNativeAdView);
            if (moPubMediaView != null) {
                nativeAd.prepare(moPubMediaView);
            }
            // When the created view is the project's recommend view, its layout is initialised and
            // refreshed and given 5 dp content padding to match the other networks.
            if (moPubNativeAdView instanceof FacebookAdRecommendView) {
                ((FacebookAdRecommendView) moPubNativeAdView).initLayout();
                ((FacebookAdRecommendView) moPubNativeAdView).updateLayout();
                ((FacebookAdRecommendView) moPubNativeAdView)
                        .setContentPadding(Utilities.pxFromDp(5, getResources().getDisplayMetrics()));
            }
            adContainer.addView(moPubNativeAdView);

            if (!onlyAd && !chargingAd) {
                moreBoostView.setVisibility(View.GONE);
            }

            if(null != closeView){
                closeView.setVisibility(View.VISIBLE);
            }

            // boostMode is tested first; "setting" is both the default and the ad-only value. For
            // example, a charging popup reports "enter_launcher", while boost mode reports "boost"
            // even if other flags were set.
            String source = "setting";
            if(boostMode){
                source = "boost";
            }else if(chargingAd){
                source = "enter_launcher";
            }else if(onlyAd){
                source = "setting";
            }
            adHolder.setShowSource(source);
            EventTracker.logEvent(getApplicationContext(),
                    "new_mopub_show_para",
                    "has_content");

        } else {
            shown = false;
            EventTracker.logEvent(getApplicationContext(),
                    "new_mopub_show_para",
                    "no_content_skip");
        }
        return shown;
    }

    /**
     * Takes a native ad from YeahAdManager, binds it to a freshly inflated recommend view kept in
     * recommendView, and returns true only when an ad was available; in the charging popup
     * rotation this method is never reached because slot 2 is skipped there.
     */
    private boolean showYeahAd() {

        boolean shown = false;
        CTAdvanceNative ad =  YeahAdManager.getInstance(getApplicationContext()).getNativeAd();
        if (ad != null) {
            shown = true;
            recommendView = (FacebookAdRecommendView) LayoutInflater
                    .from(getApplicationContext())
                    .inflate(R.layout.charging_facebook_ad_recommend,
                            adContainer, false);

            recommendView.bindYeahAd(ad, "boost");
            adContainer.addView(ad);
            recommendView.updateLayout();
            recommendView.refreshViews();

            if (!onlyAd && !chargingAd) {
                moreBoostView.setVisibility(View.GONE);
            }

            recommendView.setContentPadding(Utilities.pxFromDp(5, getResources().getDisplayMetrics()));
            if (!onlyAd && !chargingAd) {
                EventTracker.logEvent(getApplicationContext(),
                        "ad_boost_show_para", "yeah");
            }
            if (onlyAd) {
                MobiOfferService.sendShowStatistic(getApplicationContext(), "",
                        "pro_popup", "", "yeah_sdk_click");
            } else if (chargingAd) {
                MobiOfferService.sendShowStatistic(getApplicationContext(), "",
                        "charging_popup", "", "yeah_sdk_click");
            } else {
                MobiOfferService.sendShowStatistic(getApplicationContext(), "",
                        "boost", "", "yeah_sdk_click");
            }
        }
        return shown;
    }

    // 将本弹窗所在的任务移到前台
    static void moveAdTaskToFront(ClearAdDialogActivity activity) {
        // Looks for a task whose base intent targets this activity class and brings the first
        // match to the front; if the service is missing or no task matches, nothing happens.
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return;
        }
        // From Lollipop on, only this app's own tasks are searched and AppTask.moveToFront is
        // used; older versions scan just the three most recent tasks, so a dialog task further
        // back is not found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks != null) {
                for (ActivityManager.AppTask task : appTasks) {
                    ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
                    if (taskInfo.baseIntent != null && taskInfo.baseIntent.getComponent() != null
                            && TextUtils.equals(ClearAdDialogActivity.class.getName(),
                            taskInfo.baseIntent.getComponent().getClassName())) {
                        task.moveToFront();
                        return;
                    }
                }
            }
        } else {
            List<ActivityManager.RecentTaskInfo> recentTasks = activityManager.getRecentTasks(3,
                    ActivityManager.RECENT_IGNORE_UNAVAILABLE);
            if (recentTasks != null) {
                for (ActivityManager.RecentTaskInfo info : recentTasks) {
                    if (info.baseIntent != null && info.baseIntent.getComponent() != null
                            && TextUtils.equals(ClearAdDialogActivity.class.getName(),
                            info.baseIntent.getComponent().getClassName())) {
                        // MOVE_TASK_WITH_HOME places the home screen behind the task, so leaving
                        // the dialog returns to home.
                        activityManager.moveTaskToFront(info.id, ActivityManager.MOVE_TASK_WITH_HOME);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Chooses the Du holder for the mode and shows an ad only when both the holder and its native
     * ad exist; the native ad is kept in duNativeAd so onDestroy releases it only after it has
     * been rendered here.
     */
    private boolean showDuAd() {
        boolean shown = false;
        DuAdHolder adHolder = null;
        if (onlyAd) {
            adHolder = ProPopupDuAdManager.getInstance(getApplicationContext()).getAdHolder();
        } else if (chargingAd) {
            adHolder = ChargingDuAdManager.getInstance(getApplicationContext()).getAdHolder();
        } else {
            adHolder = BoostDuAdManager.getInstance(getApplicationContext())
                    .getAdHolder();
        }
        if (adHolder != null && adHolder.nativeAd != null) {
            shown = true;
            FacebookAdRecommendView adView = (FacebookAdRecommendView) LayoutInflater
                    .from(this).inflate(R.layout.facebook_ad_recommend, null);
            // The view was inflated with a null parent, so the root's XML layout parameters are
            // dropped and MATCH_PARENT parameters have to be set explicitly.
            PagedView.LayoutParams params = new PagedView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            adView.setLayoutParams(params);
            adView.bindDuAd(adHolder.nativeAd);
            adView.initLayout();
            adView.updateLayout();
            adView.setAdListener(new DuAdListener(this));
            // Registration happens after binding and laying out, so the registered view is the
            // filled one that is then added to the container.
            adHolder.nativeAd.registerViewForInteraction(adView);
            adContainer.addView(adView);
            duNativeAd = adHolder.nativeAd;
            if (!onlyAd && !chargingAd) {
                moreBoostView.setVisibility(View.GONE);
            }
            if (!onlyAd && !chargingAd) {
                EventTracker.logEvent(getApplicationContext(),
                        "ad_boost_show_para", "du");
            }
            if (onlyAd) {
                MobiOfferService.sendShowStatistic(getApplicationContext(), "",
                        "pro_popup", "", "du");

            } else if (chargingAd) {
                MobiOfferService.sendShowStatistic(getApplicationContext(), "",
                        "charging_popup", "", "du");
            } else {
                MobiOfferService.sendShowStatistic(getApplicationContext(), "",
                        "boost", "", "du");
            }
            // Logged in every mode; in boost mode popupAdParam is usually null because only the
            // ad-only and popup launch helpers set it.
            EventTracker.logEvent(getApplicationContext(),
                    "duad_show_position_para", popupAdParam);
        }

        return shown;
    }

    /**
     * Polls a campaign and a native handler from the Mintegral loader for the mode, and renders
     * only when both are non-null; the handler then registers the added view for that campaign.
     */
    private boolean showMobvistaAd() {

        boolean shown = false;
        Context context = getApplicationContext();
        com.mintegral.msdk.out.Campaign campaign = null;
        MtgNativeHandler nativeHandler = null;


        // Unlike the other show methods, chargingAd is tested before onlyAd here, which matters
        // only when both extras are true.
        if (chargingAd) {
            MintegralNativeAdLoader30929 adHolder = MintegralNativeAdLoader30929
                    .getInstance(context);
            campaign = adHolder
                    .pollCampaign(context);
            nativeHandler = adHolder.getNativeHandler();
        } else if (onlyAd) {
            MintegralNativeAdLoader30930 adHolder = MintegralNativeAdLoader30930.getInstance(context);
            campaign = adHolder.pollCampaign(context);
            nativeHandler = adHolder.getNativeHandler();
        } else {
            MintegralNativeAdLoader30928 adHolder = MintegralNativeAdLoader30928.getInstance(context);
            campaign = adHolder.pollCampaign(context);
            nativeHandler = adHolder.getNativeHandler();
        }

        if (campaign != null && nativeHandler != null) {
            shown = true;
            // bind data
            FacebookAdRecommendView adView = (FacebookAdRecommendView) LayoutInflater
                    .from(context)
                    .inflate(R.layout.facebook_ad_recommend, adContainer, false);
            adView.bindCampaign(campaign);
            PagedView.LayoutParams params = new PagedView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            adView.setLayoutParams(params);
            adView.initLayout();
            adContainer.addView(adView);
            // The view is registered after it has been added to adContainer, with the same
            // campaign that was bound to it.
            nativeHandler.registerView(adView, campaign);

            if (!onlyAd && !chargingAd) {
                moreBoostView.setVisibility(View.GONE);
            }

            if (!onlyAd && !chargingAd) {
                EventTracker.logEvent(getApplicationContext(),
                        "ad_boost_show_para", "mobvista");
            }
            if (onlyAd) {
                MobiOfferService.sendShowStatistic(getApplicationContext(), "",
                        "pro_popup", "", "mobvista");

            } else if (chargingAd) {
                MobiOfferService.sendShowStatistic(getApplicationContext(), "",
                        "charging_popup", "", "mobvista");
            } else {
                MobiOfferService.sendShowStatistic(getApplicationContext(), "",
                        "boost", "", "mobvista");
            }
        }
        return shown;
    }

    /**
     * Shows an AdMob banner only when a popup placement id is configured and the banner manager
     * has a view ready; the view is not added here but later, by a runnable.
     */
    private boolean showAdMobAd() {

        boolean shown = false;
        String adId = ChargingVersionService
                .getAdMobPopupPid(this);
        // An empty id or the value "0" disables this slot, so the attempt counts as a failure and
        // the rotation moves on.
        if(!TextUtils.isEmpty(adId) && !TextUtils.equals(adId, "0")){
            adMobView  = BannerAdManager.getInstance().getBannerView(this);
            if(adMobView != null){
                shown = true;
                final DisplayMetrics dm = getResources().getDisplayMetrics();
                int gap = Utilities.pxFromDp(5, dm);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)adContainer.getLayoutParams();
                // The top margin grows by 5 dp on top of its existing value, while the bottom
                // margin is replaced by 5 dp; within one attach this runs at most once, since the
                // loop stops after a success.
                marginLayoutParams.topMargin += gap;
                marginLayoutParams.bottomMargin = gap;
                if(rootLayout.getLayoutParams() != null){
                    ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
                    // Narrows the dialog root to 300 dp, the same width the AerServ slot uses.
                    params.width = Utilities.pxFromDp(300, dm);
                    rootLayout.setLayoutParams(params);
                }
                // The runnable gets the activity, not the view, and runs 100 ms later on
                // adContainer's queue; a non-null adMobView also makes the close button move to
                // the top of rootLayout.
                adContainer.postDelayed(new AddAdMobViewRunnable(this), 100);

                if (!onlyAd && !chargingAd) {
                    moreBoostView.setVisibility(View.GONE);
                }
            }

        }
        return shown;
    }

    /**
     * Ad selection runs here rather than in onCreate, so every view looked up in onCreate already
     * exists; the flags it reads must therefore have been set there first.
     */
    @Override
    public void onAttachedToWindow() {
        // Starts as a portrait check, but boost mode replaces it with a settings check, so only
        // the popup modes depend on orientation.
        boolean vertical = getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        boolean onlyShowFBAd = ChargingVersionService
                .isOnlyShowFBAd(getApplicationContext());
        boolean shown = false;
        String channel = "no";
        // Always replaced by the service value below; its substrings "fb", "yeah" and "du" enable
        // those networks in the loops, while the AdMob, MoPub, Mobvista and AerServ slots do not
        // look at it.
        String ctr = "fb_our_yeah_bat";
        if(onlyAd || chargingAd){
            ctr = ChargingVersionService
                    .getPopupAdCtr(getApplicationContext());
        }else{
            ctr = ChargingVersionService.getBoostAdCtr(getApplicationContext());
            vertical = SettingData.shouldShowAd(getApplicationContext(),
                    "ad_boost_afthour_0100");
        }
        // Prime users and ineligible screens skip every network and every channel event, so shown
        // stays false; the popup modes then finish and boost mode only hides its close button.
        if (!AppUtil.isPrimeUser(getApplicationContext()) && vertical) {
            if (onlyAd || chargingAd) {
                // This first MoPub try does not advance adRotation; if it succeeds the rotation
                // loop is skipped entirely.
                if (launchedAsPopup) {
                    shown = showMopubAd();
                    if (shown) {
                        channel = "mopub";
                    }
                }
                // At most seven counted attempts; i and adRotation advance together after each
                // attempt, including a successful one, except for the Facebook-only retry below.
                for (int i = 0; i < 7 && !shown; ) {
                    // Facebook is used when the residue is 0 or onlyShowFBAd is set, but only if
                    // ctr contains "fb"; otherwise the residue picks the network. For example,
                    // adRotation 9 with onlyShowFBAd false gives residue 2, which tries Yeah only
                    // outside charging mode and only if ctr contains "yeah"; without "fb" in ctr,
                    // residue 0 tries nothing and still counts.
                    if ((adRotation % 7 != 0 && !onlyShowFBAd)
                            || !ctr.contains("fb")) {
                        if (adRotation % 7 == 1) {
                            shown = showAdMobAd();
                            if (shown) {
                                channel = "admob";
                            }
                        } else if (adRotation % 7 == 2 && !chargingAd
                                && ctr.contains("yeah")) {
                            shown = showYeahAd();
                            if (shown) {
                                channel = "yeah";
                            }
                        } else if (adRotation % 7 == 3) {
                            shown = showMopubAd();
                            if (shown) {
                                channel = "mopub";
                            }
                        } else if (adRotation % 7 == 4) {
                            shown = showMobvistaAd();
                            if (shown) {
                                channel = "mobvista";
                            }
                        } else if (adRotation % 7 == 5) {
                            // The AerServ slot needs the service flag; when enabled, the SDK is
                            // initialised, the banner is inflated, configured with a listener and
                            // shown, and shown becomes true right after show() returns, without
                            // waiting for any listener callback.
                            if (!ChargingVersionService
                                    .isShowAerServAd(this)) {
                                shown = false;
                            } else {
                                // 初始化aerServ sdk
                                AerServSdk.init(this, "YOUR_AERSERV_APP_ID"); // init方法传递的是appId
                                aerServBanner = (AerServBanner) LayoutInflater.from(this).inflate(R.layout.aerserv_banner, adContainer, false);
                                aerServBanner.configure(new AerServConfig(this, "YOUR_AERSERV_PLACEMENT_ID")  // 这里的placement代表具体广告位
                                        .setEventListener(new AerServAdListener(this)))
                                        .show();
                                adContainer.addView(aerServBanner);
                                final DisplayMetrics dm = getResources().getDisplayMetrics();
                                if(rootLayout.getLayoutParams() != null){
                                    ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
                                    params.width = Utilities.pxFromDp(300, dm);
                                    rootLayout.setLayoutParams(params);
                                }
                                // moveTaskToBack(true) sends this activity's whole task behind
                                // other tasks even if the activity is not its root; the activity
                                // itself is not finished.
                                moveTaskToBack(true);
                                shown = true;
                            }
                            if (shown) {
                                channel = "aerServ";
                            }
                        } else if (adRotation % 7 == 6) {
                            if (ctr.contains("du")) {
                                shown = showDuAd();
                                if (shown) {
                                    channel = "du";
                                }
                            }
                        }

                    } else {
                        // On success the channel becomes "fb"; on failure the loop either retries
                        // below or counts the attempt like any other slot.
                        shown = showFacebookAd();
                        if (shown) {
                            channel = "fb";
                        }
                        // When Facebook fails while onlyShowFBAd is set, the flag is cleared and
                        // the same adRotation is tried again without counting. For example, at
                        // residue 3 the retry goes to MoPub; at residue 0 with "fb" in ctr the
                        // retry is Facebook again, and that second failure is counted normally.
                        if (!shown && onlyShowFBAd) {
                            onlyShowFBAd = false;
                            continue;
                        }
                    }
                    ++i;
                    ++adRotation;
                }
            } else {
                // Boost rotation: six slots, 1 AdMob, 2 Yeah, 3 MoPub, 4 Mobvista, 5 Du, residue 0
                // Facebook, with no AerServ slot and no MoPub first try; the Facebook-only retry
                // works as in the popup loop.
                for (int i = 0; i < 6 && !shown; ) {
                    if ((adRotation % 6 != 0 && !onlyShowFBAd)
                            || !ctr.contains("fb")) {
                        if (adRotation % 6 == 1) {
                            shown = showAdMobAd();
                            if (shown) {
                                channel = "admob";
                            }
                        } else if (adRotation % 6 == 2 && ctr.contains("yeah")) {
                            shown = showYeahAd();
                            if (shown) {
                                channel = "yeah";
                            }
                        } else if (adRotation % 6 == 3) {
                            shown = showMopubAd();
                            if (shown) {
                                channel = "mopub";
                            }
                        } else if (adRotation % 6 == 4) {
                            shown = showMobvistaAd();
                            if (shown) {
                                channel = "mobvista";
                            }
                        } else if (adRotation % 6 == 5) {
                            if (ctr.contains("du")) {
                                shown = showDuAd();
                                if (shown) {
                                    channel = "du";
                                }
                            }
                        }

                    } else {
                        shown = showFacebookAd();
                        if (shown) {
                            channel = "fb";
                        }
                        if (!shown && onlyShowFBAd) {
                            onlyShowFBAd = false;
                            continue;
                        }
                    }
                    ++i;
                    ++adRotation;
                }
            }

            // Events are logged whether or not an ad was shown; channel stays "no" when every
            // attempt failed. boostMode is tested first, so the three mode events are exclusive.
            Context context = getApplicationContext();
            if (boostMode) {
                EventTracker.logEvent(
                        context,
                        "newad_boost_pop_para",
                        channel);
            } else if (chargingAd) {
                EventTracker.logEvent(
                        context,
                        "newad_enter_launcher_pop_para",
                        channel);
            } else if (onlyAd) {

                // Ad-only popups opened from the sidebar get their own event; every other source,
                // null included, goes to the setting popup event.
                if (TextUtils.equals(popupAdParam,
                        "sidebar_open")) {
                    EventTracker.logEvent(context, "newad_sidebar_pop_para", channel);
                } else {
                    EventTracker.logEvent(context, "newad_setting_pro_pop_para", channel);
                }
            }
            // One combined channel event for all modes, in addition to the mode-specific one
            // above.
            EventTracker.logEvent(context, "new_pop_ad_show_channel_para", channel);
        }
        // Show times are saved only after a real show, so a failed attempt does not count toward
        // the frequency the service tracks; the Yeah listener set here is cleared again in
        // onDestroy.
        if (shown) {

            if (onlyAd) {
                ChargingVersionService
                        .savePopupAdShow(getApplicationContext());
            }
            if (chargingAd) {
                ChargingVersionService
                        .saveLastShowChargingTime(getApplicationContext());
            }

            YeahAdManager.getInstance(
                    getApplicationContext()).setAdsEventListener(new YeahAdsEventListener(this));
        } else {
            // A popup with no ad is hidden and finished at once; the return also skips close
            // button placement and billing setup, so onDestroy finds adHelper and
            // purchaseFailReceiver null. Boost mode stays open without a close button so the
            // cleaning result below is still shown.
            if (onlyAd || chargingAd) {
                if (rootLayout != null) {
                    rootLayout.setVisibility(View.INVISIBLE);
                }
                finish();
                return;
            } else {

                if (closeView != null) {
                    closeView.setVisibility(View.GONE);
                }
            }
        }

        // The circle exists only in the charging and boost layouts; the message view is passed
        // only in charging mode, and the container is revealed only when an ad was shown.
        if (clearCircleIcon != null) {
            clearCircleIcon.showResult(chargingAd ? messageView : null);
            if (shown) {
                adContainer.setVisibility(View.VISIBLE);
            }
        }
        if (closeView != null) {
            // With the popup extra or an AdMob banner, the close button moves to index 0 of
            // rootLayout, above the content, aligned to the end; otherwise it is placed inside
            // adContainer on top of the ad.
            if (launchedAsPopup || adMobView != null) {
                if (null != closeView.getParent()) {
                    ((ViewGroup) closeView.getParent()).removeView(closeView);
                }
                rootLayout.addView(closeView, 0, closeView.getLayoutParams());
                ViewGroup.LayoutParams params = closeView.getLayoutParams();
                if(params instanceof LinearLayout.LayoutParams){
                    ((LinearLayout.LayoutParams)params).gravity = Gravity.END;
                }else if(params instanceof FrameLayout.LayoutParams){
                    ((FrameLayout.LayoutParams)params).gravity = Gravity.END;
                }
            } else {
                // A view that still has a parent cannot be added to another parent, so it is
                // removed first; this assumes closeView has a parent at this point.
                if (adContainer != null) {
                    ((ViewGroup) closeView.getParent()).removeView(closeView);
                    adContainer.addView(closeView);
                }
                closeView.bringToFront();
            }
            // Replaces the CloseClickListener set in onCreate, so once this point is reached the
            // ad-specific listener handles clicks.
            closeView.setOnClickListener(new AdCloseClickListener(this));
        }
        super.onAttachedToWindow();

        // primeKeyView is found only in the ad-only layout, so billing and the purchase-failure
        // receiver exist only in that mode and only when an ad was shown.
        if (primeKeyView != null) {
            adHelper = new BillingManager(this, this);
            primeKeyView.setOnClickListener(new PrimeKeyClickListener(this));
            purchaseFailReceiver = new PurchaseFailReceiver(this);
            IntentFilter purchaseFailIntentFilter = new IntentFilter(CLASS_NAME
                    + "com.launcher.nl.SEND_PURCHASE_FAIL_INTENT");
            registerReceiver(purchaseFailReceiver, purchaseFailIntentFilter);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before any setContentView call, so views inflated afterwards use
        // it.
        if (ChargingVersionService.isPopupClickBlankNotClose(getApplicationContext())) {
            setTheme(R.style.ClearAdDialog);
        }
        Intent intent = getIntent();
        onlyAd = intent.getBooleanExtra("extra_only_ad", false);
        chargingAd = intent.getBooleanExtra("extra_charging_ad", false);
        popupAdParam = intent.getStringExtra("extra_popup_ad_param");

        // Read before the layout is chosen because both popup layouts use it to hide the guide
        // container.
        launchedAsPopup = intent.getBooleanExtra("extra_show", false);
        if (onlyAd) {
            setContentView(R.layout.pro_popup_ad);
            primeKeyView = findViewById(R.id.prime_key);
            if (launchedAsPopup) {
                View guideContainer = findViewById(R.id.guide_container);
                if (guideContainer != null) {
                    guideContainer.setVisibility(View.GONE);
                }
            }
        } else if (chargingAd) {
            setContentView(R.layout.charging_popup_ad);
            clearCircleIcon = (ClearViewIconCircle) findViewById(R.id.clear_circle_icon);
            clearCircleIcon.initDrawables();
            clearCircleIcon.startLoading();
            messageView = (TextView) findViewById(R.id.clean_circle_message);
            if (launchedAsPopup) {
                View guideContainer = findViewById(R.id.guide_container);
                if (guideContainer != null) {
                    guideContainer.setVisibility(View.GONE);
                }
                // The charging popup gives its container a 35 dp top margin here; the lookup below
                // returns the same container again.
                adContainer = (ViewGroup) findViewById(R.id.container);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) adContainer
                        .getLayoutParams();
                layoutParams.topMargin = Utilities.pxFromDp(35, this.getResources().getDisplayMetrics());
            }
        } else {
            // Neither mode extra was set, so this is the boost screen; it is the only branch that
            // sets boostMode and finds moreBoostView.
            setContentView(R.layout.clear_loading);
            boostMode = true;
            clearCircleIcon = (ClearViewIconCircle) findViewById(R.id.clear_circle_icon);
            clearCircleIcon.initDrawables();
            clearCircleIcon.startLoading();
            moreBoostView = findViewById(R.id.more_boost);

            TextView deepCleanView = (TextView) findViewById(R.id.tv_try_deep_clean);
            String deepCleanString = getResources().getString(R.string.deep_clean_release_more);
            SpannableStringBuilder spannable = new SpannableStringBuilder(deepCleanString);

            // The highlighted range is fixed by character index: 2 to 6 for Chinese, 4 to 15
            // otherwise, so the localized string must be at least that long or setSpan throws
            // IndexOutOfBoundsException.
            String language = getResources().getConfiguration().locale.getLanguage();
            if("zh".equals(language)){
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#76ff03")), 2,
                        6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#76ff03")), 4, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            deepCleanView.setText(spannable);

            messageView = (TextView) findViewById(R.id.clean_circle_message);
            TextView gotoClear = (TextView) findViewById(R.id.goto_clear);
            gotoClear.setOnClickListener(new GotoClearClickListener(this));
            // The optional message is coloured from an index chosen by its content: from 15 for
            // "Release memory", from 3 for "释放", whole text for "in the best". For example, a
            // 40-character English message containing "Release memory" has characters 15 to 39
            // coloured; other messages are set uncoloured.
            String message = intent.getStringExtra("message");
            if (!TextUtils.isEmpty(message)) {

                SpannableStringBuilder builder = new SpannableStringBuilder(
                        message);
                if (message.contains("Release memory")) {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#229aff")), 15, message.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else
                if (message.contains("释放")) {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#229aff")), 3, message.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (message.contains("in the best")) {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#229aff")), 0, message.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                messageView.setText(builder);
            }
        }



        // Looked up after every layout branch, so all three layouts are expected to use these ids;
        // rootLayout is still null-checked in several places.
        rootLayout = (ViewGroup) findViewById(R.id.root_layout);
        adContainer = (ViewGroup) findViewById(R.id.container);

        // Forces the window to the full screen width in pixels while keeping whatever height the
        // window attributes already hold.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        getWindow().setLayout(dm.widthPixels, getWindow().getAttributes().height);

        startTime = System.currentTimeMillis();

        closeView = findViewById(R.id.close);
        if (closeView != null) {
            closeView.setOnClickListener(new CloseClickListener(this));
        }

        // Ad-only popups are either pinned to the top of the screen, when the service says so, or
        // keep the default gravity with the root's top margin cleared.
        if (onlyAd && getWindow() != null) {
            if(ChargingVersionService.isPopupShowUpper(getApplicationContext())){
                WindowManager.LayoutParams params = getWindow().getAttributes();
                if (params != null) {
                    params.gravity = Gravity.TOP;
                    getWindow().setAttributes(params);
                }
            }else{
                if (rootLayout != null){
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootLayout
                            .getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.topMargin = 0;
                        rootLayout.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Integer division truncates, so 12,900 ms on screen is logged as "12".
        int stay = (int) ((System.currentTimeMillis() - startTime) / 1000);
        EventTracker.logEvent(getApplicationContext(),
                "boost_fbad_stay_time_para",
                String.valueOf(stay));


        // Only ad objects that were actually rendered were stored, so each release below runs only
        // for the network that showed.
        if (mopubAdManager != null) {
            mopubAdManager.destroy();
        }

        YeahAdManager.getInstance(getApplicationContext()).setAdsEventListener(null);
        if (duNativeAd != null) {
            duNativeAd.destory();
        }
        if (aerServBanner != null) {
            aerServBanner.kill();
        }
        // Billing, banner and receiver cleanup run after super.onDestroy; the receiver is released
        // last.
        super.onDestroy();

        if (adHelper != null) {
            adHelper.destroy();
        }

        if (adMobView != null) {
            BannerAdManager.getInstance().resetBanner(this);
        }

        // Any exception from unregistering is ignored so the remaining teardown cannot fail here.
        if (purchaseFailReceiver != null) {
            try {
                unregisterReceiver(purchaseFailReceiver);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageStats.onPause(this);
        if (aerServBanner != null) {
            aerServBanner.pause();
        }
    }

    @Override
    public final void onPurchasesUpdated(List<Purchase> purchases) {
        // A null list is ignored; each purchase with the prime key SKU triggers the helper, so
        // duplicates call it more than once.
        if (purchases != null) {
            for (int i = 0; i < purchases.size(); i++) {
                Purchase pur = purchases.get(i);
                if (TextUtils.equals(pur.getSku(),
                        "nn_launcher_prime_key")) {
                    PrimeKeyHelper.onPrimeKeyPurchased(getApplicationContext());
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Paired with onPause: page statistics are resumed and an AerServ banner, if one was
        // created, is played again.
        super.onResume();
        PageStats.onResume(this);
        if (aerServBanner != null) {
            aerServBanner.play();
        }
    }
}
