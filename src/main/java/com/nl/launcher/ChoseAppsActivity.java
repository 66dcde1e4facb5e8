/*
 * Shows each app that can be launched as a checkable list and returns the user's picks to the
 * calling activity. Callers open it through one of the two static helpers, which set the request
 * code and pass the apps already chosen as a ';'-joined string. onCreate builds the list from
 * PackageManager and checks the entries found in that string. ChoseAppsDoneListener then reads
 * mList and mApps back by position and calls onAppsChosen.
 */
package com.nl.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.launcher.nl.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user pick launchable apps. The picked apps go back in EXTRA_SELECTED_APPS as
 * "a;b;": package names, or flattened component names for a component-name request.
 */
public class ChoseAppsActivity extends Activity {
    public static final int REQUEST_PACKAGE = 1201;
    public static final int REQUEST_COMPONENT_NAME = 1202;
    public static final String EXTRA_SELECTED_APPS = "extra_selected_apps";
    protected static final String EXTRA_TITLE = "extra_title";
    static final String EXTRA_COMPONENT_NAME = "extra_component_name";
    ListView mList;
    /**
     * mApps and the adapter's labels are filled in the same order, so list position i always means
     * mApps.get(i). ChoseAppsDoneListener depends on this.
     */
    final ArrayList<String> mApps = new ArrayList<>();

    public static void startActivityForPackageResult(Activity activity, String selectedPkgs, String title) {
        activity.startActivityForResult(new Intent(activity, ChoseAppsActivity.class)
                .putExtra(EXTRA_SELECTED_APPS, selectedPkgs).putExtra(EXTRA_TITLE, title), REQUEST_PACKAGE);
    }

    /**
     * Each flattened name gets its own trailing ';', so two picks give "p/a;q/b;" and an empty
     * list gives an empty string.
     */
    public static void startActivityForComponentNameResult(Activity activity, ArrayList<ComponentName> selected, String title) {
        StringBuilder selectedApps = new StringBuilder();
        for (ComponentName componentName : selected) {
            selectedApps.append(componentName.flattenToString()).append(';');
        }
        activity.startActivityForResult(new Intent(activity, ChoseAppsActivity.class).putExtra(EXTRA_COMPONENT_NAME, true)
                .putExtra(EXTRA_SELECTED_APPS, selectedApps.toString()).putExtra(EXTRA_TITLE, title), REQUEST_COMPONENT_NAME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chose_apps);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        boolean componentNames = getIntent().getBooleanExtra(EXTRA_COMPONENT_NAME, false);
        PackageManager pm = getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        ArrayList<CharSequence> labels = new ArrayList<>();
        for (ResolveInfo info : infos) {
            // In component-name mode each launcher activity is its own entry. In package mode an
            // app with two launcher activities is kept once, with the label of the first one
            // found.
            String app = componentNames ? new ComponentName(info.activityInfo.packageName, info.activityInfo.name).flattenToString() : info.activityInfo.packageName;
            if (!mApps.contains(app)) {
                mApps.add(app);
                labels.add(info.loadLabel(pm));
            }
        }
        mList = (ListView) findViewById(R.id.chose_apps_list);
        mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        // String.valueOf turns a missing extra into the text "null", so split never gets null.
        // split also drops trailing empty strings, so "a;b;" gives [a, b].
        List<String> selected = Arrays.asList(String.valueOf(getSelectedApps()).split(";"));
        for (int i = 0; i < mApps.size(); i++) {
            // Selection is matched on the app string, not on the label, so two apps with the same
            // label are still checked correctly.
            mList.setItemChecked(i, selected.contains(mApps.get(i)));
        }
        findViewById(R.id.chose_apps_done).setOnClickListener(new ChoseAppsDoneListener(this));
    }

    /** The apps checked when the screen opens. */
    protected String getSelectedApps() {
        return getIntent().getStringExtra(EXTRA_SELECTED_APPS);
    }

    /** Hands the picked apps back to the caller. */
    protected void onAppsChosen(String selectedApps) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECTED_APPS, selectedApps));
        finish();
    }
}
