package com.nl.ad;

import com.nl.launcher.ShortcutInfo;

/**
 * A desktop shortcut that advertises an app: the ad's fields beside the shortcut.
 */
public class AdShortcutInfo extends ShortcutInfo {
    /**
     * The ad fields are public and start null; nothing in this class sets them.
     */
    public String adType;
    public String adDescription;
    public String adId;
    public String adLink;
    public String packageName;
}
