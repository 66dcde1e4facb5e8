/*
 * Runs the home-screen activity. onCreate builds the icon cache and model, finds the views,
 * registers the model for package broadcasts and starts loading; the model then calls the bind
 * methods back. Binds that arrive while the activity is paused are queued in
 * mBindOnResumeCallbacks, and onResume replays them in order. The drawer opens through showAllApps
 * and closes through hideAllApps: Workspace.mState lets each run only from the opposite state, and
 * isCircle chooses between a circular reveal and a zoom fade. setStatusBarCloneVisibility owns the
 * receivers behind the status-bar clone, using a non-null mWifiReceiver as the sign that they are
 * registered.
 */
package com.nl.launcher;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.charging.util.PromptDialog;
import com.launcher.nl.R;
import com.lib.ch.ChargingVersionService;
import com.nl.ad.AdShortcutInfo;
import com.nl.ad.billing.BillingManager;
import com.nl.ad.billing.PrimeKeyHelper;
import com.nl.launcher.dialog.MaterialDialog;
import com.nl.launcher.setting.ColorViewManager;
import com.nl.launcher.setting.ColorViewToast;
import com.nl.launcher.setting.data.SettingData;
import com.nl.launcher.util.GestureActionUtil;
import com.reveal.widget.RevealBackgroundView;
import com.squareup.picasso.Target;

import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The home screen: the desktop pages with the search bar, the dock and the app drawer, the
 * status-bar clone, and what the launcher checks and offers when it starts.
 */
public class Launcher extends Activity implements LauncherModel.Callbacks, View.OnClickListener,
        BillingManager.BillingUpdatesListener {
    /**
     * Name of the private SharedPreferences file that mSharedPrefs opens; it holds the first-run
     * cling flag.
     */
    static final String PREFS = "com.launcher.nl.prefs";
    /**
     * Boolean key that keeps the first-run cling hidden once true; dismissFirstRunCling passes it
     * on as the flag to store.
     */
    static final String FIRST_RUN_CLING_DISMISSED_KEY = "cling_first_run.dismissed";
    /**
     * Key under which SettingData keeps the desktop ad's JSON, read by both openDesktopAd and
     * addDesktopAdShortcut.
     */
    static final String DESKTOP_AD_KEY = "desktop_ad_info";
    /**
     * Action of the eye-protection alarm broadcast; the alarm's intent is addressed to this
     * package.
     */
    static final String ACTION_EYE_PROTECTION = "com.launcher.nl.ACTION_EYE_PROTECTION";
    /**
     * Private file holding the locale, then mcc, then mnc, written and read in that order.
     */
    static final String LOCALE_FILE = "launcher.preferences";
    /** After this many "later" taps the update prompt stays away until the process restarts. */
    static final int MAX_LATER_COUNT = 3;
    /**
     * Milliseconds for the drawer open and close animations; unanimated transitions use zero
     * instead.
     */
    private static final int TRANSITION_DURATION = 300;

    /**
     * Shared by all Launcher instances. While it is null, checkForLocaleChange only starts a
     * ReadLocaleConfigurationTask and compares nothing.
     */
    static LocaleConfiguration sLocaleConfiguration;
    /** The drawer opens and closes as a circle revealed from the dock ("Circle" animation). */
    public static boolean isCircle;
    public static boolean isGuesturesMakeCover;
    /**
     * Compared with MAX_LATER_COUNT in showUpdatePrompt; being static, it lasts as long as the
     * process rather than the activity.
     */
    static int laterCount;

    Workspace mWorkspace;
    AppsCustomizeTabHost mAppsCustomizeTabHost;
    AppsCustomizePagedView mAppsCustomizeContent;
    SearchDropTargetBar mSearchDropTargetBar;
    RevealBackgroundView mRevealView;
    SlidingMenu mSlidingMenu;
    View mStatusBarClone;
    ImageView statusBarWifiImage;
    ImageView statusBarSoundImage;
    ImageView statusBarPhoneImage;
    ImageView mStatusBarChargingImage;
    TextView mStatusBarBatteryText;
    /**
     * Drawable id of the signal icon, starting at the zero-bar image.
     */
    int phoneLevel = R.drawable.stat_sys_signal_0;
    /**
     * Battery percentage and charging flag that updateBatteryStatus displays.
     */
    int levelBattery;
    boolean isCharging;
    /**
     * Read from the hide-notification-bar setting on every resume; the clone is shown only while
     * it is true.
     */
    boolean isShowStatusBarClone;

    IconCache mIconCache;
    SharedPreferences mSharedPrefs;
    LauncherModel mModel;
    ColorViewManager mManager;
    ColorViewToast mEyeViewToast;
    /**
     * Newest widget list from bindWidgetsModel, stored whether it is applied at once or after
     * resume.
     */
    ArrayList<Object> mWidgetsModel;
    /**
     * Set only when bindPackagesUpdated is deferred to resume.
     */
    ArrayList<Object> mWidgetsAndShortcuts;
    public BillingManager mBillingManager;
    /**
     * Last update prompt shown. It stops a second prompt from stacking on a visible one and is
     * dismissed in onDestroy.
     */
    PromptDialog mPromptDialog;
    /** The desktop ad icon's load target, kept here because Picasso holds targets weakly. */
    Target mDesktopAdIconTarget;

    /**
     * Created on the thread that creates the activity, so posted tasks run there after the current
     * work, such as onCreate, returns.
     */
    final Handler mHandler = new Handler();
    /**
     * Starts true, so binds arriving before the first onResume are queued rather than applied to
     * the views.
     */
    boolean mPaused = true;
    /**
     * Set once the app list is bound, so showAllApps can tell an empty loaded drawer from one
     * still loading.
     */
    boolean mAppsLoaded;
    /** Set when the settings open or add a drawer folder: the drawer is laid out again on resume. */
    boolean mDrawerSettingsChanged;
    /**
     * Binds deferred while paused; onResume runs them in the order they were queued.
     */
    final ArrayList<Runnable> mBindOnResumeCallbacks = new ArrayList<>();
    /**
     * Fixed instances, so waitUntilResume can remove an earlier queued copy by equality before
     * queueing it again.
     */
    private final Runnable mBindWidgetModelRunnable = new BindWidgetsModelTask(this);
    private final Runnable mBindPackagesUpdatedRunnable = new BindPackagesUpdatedTask(this);
    /**
     * Folders by id from the desktop, the drawer and the settings; removeFolder takes entries out.
     */
    final HashMap<Long, FolderInfo> mFolders = new HashMap<>();

    private BroadcastReceiver mTimeTickReceiver;
    private BroadcastReceiver mEyeProtectionReceiver;
    private BroadcastReceiver mWifiReceiver;
    private BroadcastReceiver mBatteryReceiver;
    private BroadcastReceiver mRingerReceiver;
    private PhoneStateListener mPhoneStateListener;

    /** The locale and network codes the icons and labels were last made for. */
    static class LocaleConfiguration {
        public String locale;
        /**
         * These start at -1, and locale at null, so a configuration never filled from the file
         * always differs from the device's and causes a flush and rewrite.
         */
        public int mcc = -1;
        public int mnc = -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mSharedPrefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.mIconCache = new IconCache(this);
        this.mModel = new LauncherModel(this, this.mIconCache);
        // Runs before the loader starts below, so a changed locale empties the icon cache before
        // any icon is requested.
        checkForLocaleChange();
        setContentView(R.layout.launcher);
        setupViews();

        // Makes this activity the model's callbacks before loading begins; onDestroy clears that
        // only if it is still this instance.
        this.mModel.initialize(this);
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: data URI, so a filter without this scheme would
        // match none of them.
        packageFilter.addDataScheme("package");
        // The model itself is the receiver, which onDestroy unregisters.
        registerReceiver(this.mModel, packageFilter);
        this.mModel.startLoader();

        this.mTimeTickReceiver = new TimeTickReceiver(this);
        // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered at run time
        // like this one.
        registerReceiver(this.mTimeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        this.mEyeProtectionReceiver = new EyeProtectionReceiver(this);
        // From Tiramisu on, a run-time receiver must declare whether it is exported; not exported
        // still receives the alarm, whose intent targets this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.mEyeProtectionReceiver, new IntentFilter(ACTION_EYE_PROTECTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.mEyeProtectionReceiver, new IntentFilter(ACTION_EYE_PROTECTION));
        }
        // Arms or clears the eye-protection alarm to match the current settings.
        setEyeProtectionAlarm(this);

        // This activity also receives purchase updates as the BillingUpdatesListener.
        this.mBillingManager = new BillingManager(this, this);
        // Both tasks are posted rather than run here, so they run after onCreate and the rest of
        // the current main-thread work.
        this.mHandler.post(new InitBannerAdsTask(this));
        this.mHandler.post(new SaveOldUserVersionTask(this));
        showFirstRunCling();
    }

    /**
     * Must run after setContentView; the fields it fills are used later without null checks.
     */
    private void setupViews() {
        this.mWorkspace = (Workspace) findViewById(R.id.workspace);
        this.mWorkspace.mPageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
        // At least two pages exist even before anything is bound; bindWorkspace may ask for more.
        this.mWorkspace.ensurePages(2);
        this.mAppsCustomizeTabHost = (AppsCustomizeTabHost) findViewById(R.id.apps_customize_pane);
        this.mAppsCustomizeContent = this.mAppsCustomizeTabHost.getPagedView();
        this.mSearchDropTargetBar = (SearchDropTargetBar) findViewById(R.id.search_drop_target_bar);
        this.mSearchDropTargetBar.setStyle(SettingData.getSearchBarBg(this));
        this.mRevealView = (RevealBackgroundView) findViewById(R.id.reveal_view);
        this.mSlidingMenu = (SlidingMenu) findViewById(R.id.sliding_menu);
        this.mStatusBarClone = findViewById(R.id.status_bar_clone);
        this.statusBarWifiImage = (ImageView) findViewById(R.id.status_bar_wifi);
        this.statusBarSoundImage = (ImageView) findViewById(R.id.status_bar_sound);
        this.statusBarPhoneImage = (ImageView) findViewById(R.id.status_bar_phone);
        this.mStatusBarChargingImage = (ImageView) findViewById(R.id.status_bar_charging);
        this.mStatusBarBatteryText = (TextView) findViewById(R.id.status_bar_battery);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mPaused = false;
        // Copying and clearing first empties the queue before any callback runs, and the loop
        // walks the copy in queue order.
        ArrayList<Runnable> callbacks = new ArrayList<>(this.mBindOnResumeCallbacks);
        this.mBindOnResumeCallbacks.clear();
        for (Runnable r : callbacks) {
            r.run();
        }
        // Read again on each resume, since the settings screen may have changed it meanwhile.
        this.isShowStatusBarClone = SettingData.getDesktopHideNotificationBar(this);
        if (this.isShowStatusBarClone) {
            // Posted, so the bar is hidden after the resume completes.
            this.mHandler.post(new HideNotificationBarTask(this));
        } else {
            GestureActionUtil.setFullScreen(this, false);
            // With the setting off, the clone is dropped; this returns at once if the clone was
            // not showing.
            setStatusBarCloneVisibility(false);
        }
        // Settings changed meanwhile (grid, labels, hidden apps, drawer folders) reach the drawer.
        if (this.mDrawerSettingsChanged) {
            // Cleared before the relayout, so the drawer is laid out only once per change.
            this.mDrawerSettingsChanged = false;
            this.mAppsCustomizeContent.invalidatePages();
        }
        // Runs on each resume, so a pending update is offered again until the later count reaches
        // the limit.
        showUpdatePrompt();
    }

    /** A tap on the desktop ad shortcut comes back here through the launcher's own deep link. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a data URI whose host is kk_ad_first opens the ad; other new intents are left to
        // the superclass.
        if (intent.getData() != null && "kk_ad_first".equals(intent.getData().getHost())) {
            openDesktopAd();
        }
    }

    /** Opens the stored desktop ad's link. */
    void openDesktopAd() {
        JSONObject json = SettingData.getDesktopAdInfo(this, DESKTOP_AD_KEY);
        // optString returns an empty string, not null, for a missing link, and isEmpty covers that
        // as well as a missing json.
        String link = json == null ? null : json.optString("ad_link");
        if (!TextUtils.isEmpty(link)) {
            // startActivitySafely turns a link that no app can open into a toast instead of a
            // crash.
            startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While true, waitUntilResume queues binds instead of letting them touch the views.
        this.mPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Another Launcher instance may already have registered itself, so the callbacks are
        // cleared only while they are still this one.
        if (LauncherModel.getCallbacks() == this) {
            this.mModel.initialize(null);
        }
        unregisterReceiver(this.mModel);
        unregisterReceiver(this.mTimeTickReceiver);
        unregisterReceiver(this.mEyeProtectionReceiver);
        // Unregisters the clone's receivers and signal listener if they are registered; otherwise
        // it returns at once.
        setStatusBarCloneVisibility(false);
        this.mBillingManager.destroy();
        // A prompt still open would otherwise outlive its activity's window.
        if (this.mPromptDialog != null) {
            this.mPromptDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes the drawer. On the desktop it does nothing, and super is never called,
        // so back never finishes the home activity.
        if (this.mWorkspace.mState != Workspace.State.NORMAL) {
            hideAllApps(true);
        }
    }

    /** The launcher's menu: its one entry opens the settings. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_settings, Menu.NONE, R.string.setting_title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_settings) {
            // Set before leaving, so changes made in the settings reach the drawer when onResume
            // runs on return.
            this.mDrawerSettingsChanged = true;
            startActivity(new Intent(this, LauncherSetting.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Binds are held back while the launcher is paused and run, in order, when it resumes. */
    private boolean waitUntilResume(Runnable run, boolean deletePreviousRunnables) {
        if (this.mPaused) {
            // ArrayList.remove(Object) drops one equal entry per call, so the loop removes every
            // queued copy, and the runnable then runs once at resume.
            if (deletePreviousRunnables) {
                while (this.mBindOnResumeCallbacks.remove(run)) {
                }
            }
            this.mBindOnResumeCallbacks.add(run);
            // True tells the caller that the bind was deferred and that it must return without
            // touching the views.
            return true;
        }
        return false;
    }

    // ---- binds from the model

    @Override
    public void bindWorkspace(ArrayList<ItemInfo> items, ArrayList<FolderInfo> drawerFolders) {
        // Pages are the highest screenId plus one, never below two: items on screens 0 and 4 give
        // max(2, 1, 5) = 5 pages.
        int pages = 2;
        for (ItemInfo item : items) {
            pages = Math.max(pages, (int) item.screenId + 1);
        }
        this.mWorkspace.ensurePages(pages);
        for (ItemInfo item : items) {
            View view;
            if (item instanceof FolderInfo) {
                // Recorded so that removals by package can reach the folder's contents later.
                this.mFolders.put(item.id, (FolderInfo) item);
                view = new FolderIcon(this, (FolderInfo) item);
            } else {
                view = createShortcut((ShortcutInfo) item);
            }
            this.mWorkspace.addInScreen(view, item.container, item.screenId, item.cellX, item.cellY, item.spanX, item.spanY);
        }
        // Drawer folders are only recorded and handed to the drawer; they get no view on the
        // desktop.
        for (FolderInfo folder : drawerFolders) {
            this.mFolders.put(folder.id, folder);
        }
        this.mAppsCustomizeContent.setFolders(drawerFolders);
        int home = SettingData.getDefaultHomeScreen(this);
        // A negative default home page falls back to the first page.
        this.mWorkspace.setCurrentPage(home < 0 ? 0 : home);
        // Runs after every workspace bind; it returns early unless an ad is stored and
        // getAddDesktopAdTime reports zero.
        addDesktopAdShortcut();
    }

    @Override
    public void bindAllApplications(ArrayList<ShortcutInfo> apps) {
        // Set even for an empty list, which showAllApps then treats as an empty drawer that needs
        // a restart; unlike the update binds, this one is never deferred.
        this.mAppsLoaded = true;
        this.mAppsCustomizeContent.setApps(apps);
    }

    @Override
    public void bindAppsLoadFailed() {
        // Shown at once, without waiting for resume.
        showRestartDialog(true);
    }

    @Override
    public void bindAppsUpdated(ArrayList<ShortcutInfo> apps) {
        // Each update queues its own task and none replaces another, so several updates during a
        // pause are all applied in order.
        if (waitUntilResume(new BindAppsUpdatedTask(this, apps), false)) {
            return;
        }
        this.mAppsCustomizeContent.updateApps(apps);
    }

    @Override
    public void bindComponentsRemoved(ArrayList<String> packageNames, ArrayList<ShortcutInfo> apps, boolean packageRemoved) {
        if (waitUntilResume(new BindComponentsRemovedTask(this, packageNames, apps, packageRemoved), false)) {
            return;
        }
        this.mAppsCustomizeContent.removeApps(packageNames);
        // An uninstalled app's shortcuts and folder places go too; a disabled one keeps them.
        if (packageRemoved) {
            // Copied into a set, so the workspace pass and the folder pass can check membership
            // quickly.
            HashSet<String> removed = new HashSet<>(packageNames);
            this.mWorkspace.removeItemsByPackage(removed);
            bindFolderItemsRemoved(removed);
        }
    }

    @Override
    public void bindWidgetsModel(ArrayList<Object> widgets) {
        // Stored first, so the field holds the newest list whether it is applied now or after
        // resume.
        this.mWidgetsModel = widgets;
        // Passing true drops any earlier queued copy of the shared runnable, so it runs once.
        if (waitUntilResume(this.mBindWidgetModelRunnable, true)) {
            return;
        }
        this.mAppsCustomizeContent.onPackagesUpdated(widgets);
    }

    @Override
    public void bindPackagesUpdated(ArrayList<Object> widgetsAndShortcuts) {
        // The shared runnable replaces any earlier queued copy, and the newest list is kept for it
        // to use.
        if (waitUntilResume(this.mBindPackagesUpdatedRunnable, true)) {
            this.mWidgetsAndShortcuts = widgetsAndShortcuts;
            return;
        }
        this.mAppsCustomizeContent.onPackagesUpdated(widgetsAndShortcuts);
    }

    @Override
    public void bindShortcutsRemoved(Set<String> packageNames) {
        // Applied immediately, even while paused.
        this.mWorkspace.removeItemsByPackage(packageNames);
    }

    @Override
    public void bindFolderItemsRemoved(Set<String> packageNames) {
        // Iterates a copy, because removeFolder takes entries out of mFolders during the loop,
        // which would otherwise throw ConcurrentModificationException.
        for (FolderInfo folder : new ArrayList<>(this.mFolders.values())) {
            // Walking down from the end keeps the unchecked indices valid: with contents [a, b,
            // c], removing b at i = 1 leaves a still at i = 0.
            for (int i = folder.contents.size() - 1; i >= 0; i--) {
                if (packageNames.contains(folder.contents.get(i).getPackageName())) {
                    folder.contents.remove(i);
                }
            }
            // Any folder left empty is removed, including one that was already empty before this
            // pass.
            if (folder.contents.isEmpty()) {
                removeFolder(folder);
            }
        }
        // The drawer is laid out once, after every folder has been handled.
        this.mAppsCustomizeContent.invalidatePages();
    }

    /** A drawer folder made in the settings; the drawer shows it when the launcher resumes. */
    @Override
    public void bindDrawerFolderAdded(FolderInfo folder) {
        this.mFolders.put(folder.id, folder);
        // Added to the drawer's list but not laid out yet; onResume relayouts because of the flag
        // set next.
        this.mAppsCustomizeContent.mFolders.add(folder);
        this.mDrawerSettingsChanged = true;
    }

    // ---- items

    public View createShortcut(ShortcutInfo info) {
        // Inflated with no parent, so the container that adds it supplies the layout params.
        TextView view = (TextView) getLayoutInflater().inflate(R.layout.app_icon, null);
        view.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), info.getIcon()), null, null);
        view.setText(info.title);
        // The tag carries the ShortcutInfo that onClick reads to launch the shortcut's intent.
        view.setTag(info);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Views without a ShortcutInfo tag, such as folder icons, are ignored here.
        if (v.getTag() instanceof ShortcutInfo) {
            startActivitySafely(((ShortcutInfo) v.getTag()).intent);
        }
    }

    void startActivitySafely(Intent intent) {
        // Only ActivityNotFoundException and SecurityException become a short toast; other
        // exceptions still propagate.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    public void onClickSearchButton(View v) {
        // Opens whichever app handles web search; with none installed, the not-found toast shows.
        startActivitySafely(new Intent(Intent.ACTION_WEB_SEARCH).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Fades the folder's icon away, then takes the folder out of the drawer or the desktop. */
    void removeFolder(FolderInfo info) {
        // Dropped from mFolders before the animation, so a later removal pass will not find it
        // again.
        this.mFolders.remove(info.id);
        // The container decides where to look for the icon: the drawer for CONTAINER_DRAWER, the
        // workspace otherwise.
        boolean inDrawer = info.container == ItemInfo.CONTAINER_DRAWER;
        View icon = inDrawer ? this.mAppsCustomizeContent.getViewForTag(info) : this.mWorkspace.getViewForTag(info);
        // With no view to animate, the stored contents are deleted and the folder leaves the
        // drawer list at once.
        if (icon == null) {
            LauncherModel.deleteFolderContentsFromDatabase(this, info);
            this.mAppsCustomizeContent.mFolders.remove(info);
            return;
        }
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(icon,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f));
        // Scale and alpha run to zero over 250 ms; the listener chosen by container completes the
        // removal, and only the desktop path casts the icon to FolderIcon.
        anim.setDuration(250);
        anim.addListener(inDrawer ? new RemoveDrawerFolderListener(this, info) : new RemoveDesktopFolderListener(this, (FolderIcon) icon, info));
        anim.start();
    }

    // ---- the drawer

    public void onClickAllAppsButton(View v) {
        showAllApps(true);
    }

    void showAllApps(boolean animated) {
        // The drawer opens only from NORMAL, so a second tap while it is open or opening does
        // nothing.
        if (this.mWorkspace.mState != Workspace.State.NORMAL) {
            return;
        }
        // An empty drawer offers a restart only after the app list has been bound; a drawer still
        // loading opens anyway.
        if (this.mAppsLoaded && this.mAppsCustomizeContent.getAppCount() == 0) {
            showRestartDialog(false);
            return;
        }
        // The state changes before the animation starts, so back can call hideAllApps at once.
        this.mWorkspace.mState = Workspace.State.SMALL;
        // Read on every open and kept static, so hideAllApps closes with the same style the drawer
        // opened with.
        isCircle = "Circle".equals(SettingData.getDrawerTransitionAnimation(this));
        AppsCustomizeTabHost toView = this.mAppsCustomizeTabHost;
        View fromView = this.mWorkspace;
        AppsCustomizePagedView content = this.mAppsCustomizeContent;
        // The frame colour comes from the setting on every open.
        toView.setBackgroundColor(SettingData.getDrawerBgColor(this));
        Animator anim;
        if (isCircle) {
            // The revealed circle paints the colour; the frame's own background waits for the end.
            View contentView = toView.getContentView();
            View page = content.getPageAt(content.getCurrentPage());
            // The frame's background goes transparent during the reveal, since the reveal view
            // paints that same colour.
            toView.getBackground().setAlpha(0);
            this.mRevealView.setFillColor(SettingData.getDrawerBgColor(this));
            this.mRevealView.setVisibility(View.VISIBLE);
            this.mRevealView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // Clears any translation left on the pane, so the reveal covers the screen where the
            // pane sits.
            toView.setTranslationX(0f);
            toView.setTranslationY(0f);
            // A Zoom close left the pane faded and shrunk.
            toView.setAlpha(1f);
            toView.setScaleX(1f);
            toView.setScaleY(1f);
            toView.setVisibility(View.VISIBLE);
            // Raised above the workspace so the reveal draws over it.
            toView.bringToFront();
            AnimatorSet set = new AnimatorSet();
            // The circle grows from 0 to 1 while the content fades in, both at once.
            set.playTogether(ObjectAnimator.ofFloat(this.mRevealView, "revealProgress", 0f, 1f),
                    ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1f));
            set.addListener(new RevealShowAppsListener(this, fromView, toView, toView.getBackground(), this.mRevealView, page,
                    contentView, content));
            anim = set;
        } else {
            toView.getContentView().setAlpha(1f); // a Circle close left the content faded
            // Zoom: the pane fades in while scaling from 90% to full size.
            anim = ObjectAnimator.ofPropertyValuesHolder(toView, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f, 1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f, 1f));
            anim.addListener(new ZoomShowAppsListener(this, toView, fromView, animated));
        }
        // A zero duration still runs the end listeners, so the final state is reached the same way
        // without animation.
        anim.setDuration(animated ? TRANSITION_DURATION : 0);
        anim.start();
    }

    void hideAllApps(boolean animated) {
        // Closing while already on the desktop does nothing.
        if (this.mWorkspace.mState == Workspace.State.NORMAL) {
            return;
        }
        // The state is set before animating, so a new open is allowed as soon as this starts.
        this.mWorkspace.mState = Workspace.State.NORMAL;
        View fromView = this.mAppsCustomizeTabHost;
        View toView = this.mWorkspace;
        AppsCustomizePagedView content = this.mAppsCustomizeContent;
        // The workspace becomes visible first, so it is already behind the pane as the pane fades.
        toView.setVisibility(View.VISIBLE);
        Animator anim;
        // Follows the style recorded at open, not the current setting.
        if (isCircle) {
            View contentView = this.mAppsCustomizeTabHost.getContentView();
            View page = content.getPageAt(content.getCurrentPage());
            // The pane's background goes transparent, so only the shrinking circle shows the
            // colour.
            fromView.getBackground().setAlpha(0);
            this.mRevealView.setVisibility(View.VISIBLE);
            AnimatorSet set = new AnimatorSet();
            // Reverses the open: the circle shrinks from 1 to 0 while the content fades out.
            set.playTogether(ObjectAnimator.ofFloat(this.mRevealView, "revealProgress", 1f, 0f),
                    ObjectAnimator.ofFloat(contentView, View.ALPHA, 1f, 0f));
            set.addListener(new RevealHideAppsListener(this, this.mRevealView, fromView, toView, null, page, contentView, content,
                    Workspace.State.NORMAL));
            anim = set;
        } else {
            // Fades out and shrinks to 90%, the reverse of the zoom open.
            anim = ObjectAnimator.ofPropertyValuesHolder(fromView, PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.9f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.9f));
            anim.addListener(new ZoomHideAppsListener(this, fromView, animated, toView, null, Workspace.State.NORMAL));
        }
        anim.setDuration(animated ? TRANSITION_DURATION : 0);
        anim.start();
    }

    /** At a transition's end the desktop shows only when the launcher went back to it. */
    void dispatchOnLauncherTransitionEnd(View v, boolean animated, boolean toWorkspace) {
        // Only the workspace's visibility changes; any other view is left as it is, and animated
        // is not read.
        if (v == this.mWorkspace) {
            v.setVisibility(toWorkspace ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** The drawer is open: an opaque drawer hides the wallpaper. */
    void updateWallpaperForDrawer() {
        // The wallpaper stays only while the drawer colour lets it show through: alpha 255 turns
        // it off, while alpha 200 keeps it.
        setWallpaperVisible(Color.alpha(SettingData.getDrawerBgColor(this)) < 255);
    }

    /** Back on the desktop: the search bar and the wallpaper show again. */
    void onWorkspaceShown() {
        this.mSearchDropTargetBar.showSearchBar();
        setWallpaperVisible(true);
    }

    void setWallpaperVisible(boolean visible) {
        // FLAG_SHOW_WALLPAPER has the system draw the wallpaper behind this window; clearing it
        // removes that.
        if (visible) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
        }
    }

    /** Offers a restart when the drawer opens empty (or the apps failed to load). */
    void showRestartDialog(boolean appsFailed) {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle(getString(R.string.restart_launcher_title));
        dialog.setMessage(getString(appsFailed ? R.string.load_apps_fail_message : R.string.drawer_empty_message));
        // The flag picks both the message and the restart listener; cancel only closes the dialog.
        dialog.setPositiveButton(getString(R.string.restart_launcher),
                appsFailed ? new RestartForAppsLoadFailListener(this, dialog) : new RestartForEmptyDrawerListener(this, dialog));
        dialog.setNegativeButton(getString(R.string.cancel), null);
        dialog.show();
    }

    // ---- status-bar clone

    public void hideNotificationBar() {
        // Enters full screen, then brings up the clone only when the setting asks for it.
        GestureActionUtil.setFullScreen(this, true);
        if (this.isShowStatusBarClone) {
            setStatusBarCloneVisibility(true);
        }
    }

    /** Shows the clone and follows wifi, battery, ringer and signal while it shows. */
    public void setStatusBarCloneVisibility(boolean visible) {
        // A non-null mWifiReceiver marks every clone receiver as registered. Asking for the
        // current state returns here, so receivers are never registered twice or unregistered
        // while absent.
        if (visible == (this.mWifiReceiver != null)) {
            return;
        }
        // Needed on both paths, to start and to stop signal updates.
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (visible) {
            // Either fully transparent or black at 40% opacity (0x66 of 0xFF), depending on the
            // setting.
            this.mStatusBarClone.setBackgroundColor(SettingData.getDesktopTransparentStatusBarClone(this) ? Color.TRANSPARENT : 0x66000000);
            this.mStatusBarClone.setVisibility(View.VISIBLE);
            this.mWifiReceiver = new WifiStateReceiver(this);
            IntentFilter wifiFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            registerReceiver(this.mWifiReceiver, wifiFilter);
            this.mBatteryReceiver = new BatteryStateReceiver(this);
            registerReceiver(this.mBatteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            this.mRingerReceiver = new RingerModeReceiver(this);
            registerReceiver(this.mRingerReceiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
            this.mPhoneStateListener = new SignalStrengthListener(this);
            // Signal updates start here, and LISTEN_NONE below stops them.
            telephony.listen(this.mPhoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        } else {
            this.mStatusBarClone.setVisibility(View.GONE);
            unregisterReceiver(this.mWifiReceiver);
            unregisterReceiver(this.mBatteryReceiver);
            unregisterReceiver(this.mRingerReceiver);
            telephony.listen(this.mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            // Only mWifiReceiver is cleared, since it alone serves as the registration flag; the
            // other fields are replaced on the next show.
            this.mWifiReceiver = null;
        }
    }

    /** Shows the battery level and whether it charges. */
    void updateBatteryStatus() {
        // For example, level 85 while charging shows 85% and the charging icon.
        this.mStatusBarBatteryText.setText(this.levelBattery + "%");
        this.mStatusBarChargingImage.setVisibility(this.isCharging ? View.VISIBLE : View.GONE);
    }

    public void updateSearchTime() {
        this.mSearchDropTargetBar.updateTime();
    }

    // ---- locale

    void checkForLocaleChange() {
        // While no stored configuration is loaded, this only starts reading it and compares
        // nothing on this call.
        if (sLocaleConfiguration == null) {
            new ReadLocaleConfigurationTask(this).execute();
            return;
        }
        Configuration configuration = getResources().getConfiguration();
        String locale = configuration.locale.toString();
        // Any change counts: the locale going from en_US to de_DE, or a SIM with a different mcc
        // or mnc.
        if (!locale.equals(sLocaleConfiguration.locale) || configuration.mcc != sLocaleConfiguration.mcc
                || configuration.mnc != sLocaleConfiguration.mnc) {
            sLocaleConfiguration.locale = locale;
            sLocaleConfiguration.mcc = configuration.mcc;
            sLocaleConfiguration.mnc = configuration.mnc;
            // Cached icons were drawn under the old configuration, so they are dropped before the
            // model asks for them again.
            this.mIconCache.flush();
            // Written on its own thread, so the file write stays off the main thread.
            new WriteLocaleConfigurationThread(this, "WriteLocaleConfiguration", sLocaleConfiguration).start();
        }
    }

    /** Reads the stored configuration; a missing or broken file leaves it unset. */
    static void readConfiguration(Launcher launcher, LocaleConfiguration configuration) {
        // try-with-resources closes the stream. Any failure, including a missing file, leaves
        // fields not yet read as they were, so a half-read file can leave only the locale filled.
        try (DataInputStream in = new DataInputStream(launcher.openFileInput(LOCALE_FILE))) {
            // Same order as writeConfiguration: the UTF locale, then mcc, then mnc.
            configuration.locale = in.readUTF();
            configuration.mcc = in.readInt();
            configuration.mnc = in.readInt();
        } catch (Exception e) {
        }
    }

    static void writeConfiguration(Launcher launcher, LocaleConfiguration configuration) {
        try (DataOutputStream out = new DataOutputStream(launcher.openFileOutput(LOCALE_FILE, Context.MODE_PRIVATE))) {
            // writeUTF throws on a null locale, which the catch below handles.
            out.writeUTF(configuration.locale);
            out.writeInt(configuration.mcc);
            out.writeInt(configuration.mnc);
        } catch (Exception e) {
            // A failed write deletes the file, so the next read finds no file rather than a
            // partial one.
            launcher.deleteFile(LOCALE_FILE);
        }
    }

    // ---- eye protection

    /**
     * Sets the alarm of the timed eye protection: inside its hours the next alarm ends them (or
     * comes now when the layer is not up yet), outside them the layer goes and the alarm waits
     * for the start. An alarm at the end first puts the layer up, then this takes it down.
     */
    void setEyeProtectionAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Same request code, intent and flags every time, so this matches the alarm set earlier
        // and cancel removes it.
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0,
                new Intent(ACTION_EYE_PROTECTION).setPackage(context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Any pending alarm is cleared first; with protection or its timing off, no new one is
        // set.
        alarmManager.cancel(alarm);
        if (!SettingData.getEyeProtection(context) || !SettingData.getProtectionTimeing(context)) {
            return;
        }
        Calendar now = Calendar.getInstance();
        Calendar start = timeToday(SettingData.getStartTime(context));
        Calendar end = timeToday(SettingData.getEndTime(context));
        // When start is before end, the hours are start up to end: 22:00 to 23:00 contains 22:30.
        // Otherwise they wrap midnight: 22:00 to 06:00 contains 03:00. Equal start and end count
        // as always inside.
        boolean inRange = start.before(end) ? !now.before(start) && now.before(end) : !now.before(start) || now.before(end);
        // Either the colour view manager or the toast overlay showing counts as the layer being
        // up.
        boolean shown = (this.mManager != null && this.mManager.isShowing())
                || (this.mEyeViewToast != null && this.mEyeViewToast.isShowing());
        // Outside the hours, whatever layer is showing is removed.
        if (!inRange && shown) {
            if (this.mManager != null) {
                this.mManager.removeView();
            }
            if (this.mEyeViewToast != null) {
                this.mEyeViewToast.removeView();
            }
        }
        // Inside with the layer up, the alarm falls at the end. Inside with it down, it falls now,
        // so the layer goes up at once. Outside, it falls at the start.
        Calendar next = inRange ? (shown ? end : now) : start;
        // now itself is never moved. An end or start not after now moves to tomorrow: at 23:30
        // with hours 22:00 to 06:00, end is today 06:00, so the alarm goes off at 06:00 tomorrow.
        if (next != now && !next.after(now)) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        // RTC alarms do not wake the device, and from KitKat on set is inexact, so delivery may
        // come later.
        alarmManager.set(AlarmManager.RTC, next.getTimeInMillis(), alarm);
    }

    /** Today at the "H:mm" time. */
    static Calendar timeToday(String time) {
        // Expects hour and minute around a colon: "7: 05" gives 07:05 after trimming. No colon
        // throws ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
        String[] parts = time.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
        // Seconds and milliseconds are zeroed, so times made here compare exactly on the minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    // ---- start-up offers

    /**
     * Places the stored desktop ad once: its icon is fetched, then DesktopAdIconTarget puts the
     * shortcut on the second page.
     */
    void addDesktopAdShortcut() {
        JSONObject json = SettingData.getDesktopAdInfo(this, DESKTOP_AD_KEY);
        // Returns when no ad is stored or ChargingVersionService reports a non-zero add time.
        if (json == null || ChargingVersionService.getAddDesktopAdTime(this) != 0) {
            return;
        }
        AdShortcutInfo info = new AdShortcutInfo();
        // optString returns an empty string for a missing key, so none of these fields is null.
        info.adType = json.optString("ad_type");
        info.adDescription = json.optString("ad_description");
        info.adId = json.optString("ad_id");
        info.adLink = json.optString("ad_link");
        info.title = json.optString("title");
        String iconUrl = json.optString("icon_url");
        // An ad needs an icon URL, and SettingData.shouldShowAd must accept its id.
        if (TextUtils.isEmpty(iconUrl) || !SettingData.shouldShowAd(this, info.adId)) {
            return;
        }
        // Posted, so the icon load starts after the current bind completes.
        this.mHandler.post(new LoadDesktopAdIconTask(this, iconUrl, info, json));
    }

    /** Offers a newer version from the store, until "later" was tapped too often. */
    void showUpdatePrompt() {
        String link = ChargingVersionService.getUpdateLink(this);
        // Stops when there is no link, later was tapped MAX_LATER_COUNT (3) times, or a prompt is
        // already showing, so repeated resumes never stack dialogs.
        if (TextUtils.isEmpty(link) || laterCount >= MAX_LATER_COUNT
                || (this.mPromptDialog != null && this.mPromptDialog.isShowing())) {
            return;
        }
        try {
            // Only a strictly higher code is offered: with 40 installed, an update code of 40
            // returns here and 41 shows the prompt.
            if (ChargingVersionService.getUpdateVersionCode(this) <= getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                return;
            }
        } catch (Exception e) {
            // If the installed version cannot be read, no prompt is shown.
            return;
        }
        PromptDialog dialog = new PromptDialog(this, getString(R.string.update_prompt_message));
        dialog.setActionListener(new UpdatePromptActionListener(this, link, dialog));
        dialog.setLaterListener(new UpdatePromptLaterListener(dialog));
        dialog.show();
        // Kept so the next resume sees it showing and onDestroy can dismiss it.
        this.mPromptDialog = dialog;
    }

    void showFirstRunCling() {
        // A missing key counts as not dismissed, so the cling shows until the flag is stored as
        // true.
        if (!this.mSharedPrefs.getBoolean(FIRST_RUN_CLING_DISMISSED_KEY, false)) {
            findViewById(R.id.first_run_cling).setVisibility(View.VISIBLE);
        }
    }

    public void dismissFirstRunCling(View v) {
        Cling cling = (Cling) findViewById(R.id.first_run_cling);
        // RemoveClingTask gets the cling and its parent and is handed on to run after the 250 ms
        // fade.
        dismissCling(cling, new RemoveClingTask(this, (ViewGroup) cling.getParent(), cling), FIRST_RUN_CLING_DISMISSED_KEY, 250);
    }

    /** Fades the cling out, then DismissClingTask cleans it up, stores its flag and runs the callback. */
    private void dismissCling(Cling cling, Runnable postAnimationCallback, String flag, int duration) {
        // A null or already gone cling is skipped, and then neither the flag nor the callback is
        // handled.
        if (cling != null && cling.getVisibility() != View.GONE) {
            cling.animate().alpha(0f).setDuration(duration).withEndAction(new DismissClingTask(this, cling, flag, postAnimationCallback));
        }
    }

    public SlidingMenu getSlidingMenu() {
        return this.mSlidingMenu;
    }

    public static boolean isGalaxySTheme() {
        // No Galaxy S theme is built into this launcher.
        return false;
    }

    // ---- prime purchase

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // Purchases from the billing manager are passed on unchanged.
        PrimeKeyHelper.onPurchasesUpdated(this, purchases);
    }

    // ---- handlers with no trigger of their own here

    /** Lets the system choose the orientation again. */
    public void unlockScreenOrientation() {
        this.mHandler.post(new UnlockScreenOrientationTask(this));
    }

    /** Turns the view once round on a hardware layer. */
    public void rotateView(View view) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // 0 to 360 degrees ends where it began, over the animator's default 300 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
        anim.addListener(new RotateViewListener(this, view));
        anim.start();
    }

    /** Records the session's end and ends the process. */
    public void killProcess() {
        // The task runs inline on the caller's thread, not posted, so the process ends during this
        // call.
        new KillProcessTask(this).run();
    }
}
