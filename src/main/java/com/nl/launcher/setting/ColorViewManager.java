/*
 * Adds and removes a full-screen, semi-transparent orange view as a system window, so it tints
 * everything under it. One shared instance keeps the view; isShowing reports whether it exists,
 * and removeView clears it so a later addView builds a new one. The window type is fixed when the
 * instance is made, so a subclass can give its own type.
 */
package com.nl.launcher.setting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.nl.launcher.setting.data.SettingData;

/**
 * The eye-protection filter: one warm colour layer over the whole screen, in a window that lets
 * every touch through. Its strength is the stored alpha.
 */
public class ColorViewManager {
    /**
     * The first context passed to getInstance is the one kept; later calls ignore their context.
     */
    private static ColorViewManager sInstance;
    final Context mContext;
    private final int mWindowType;
    View mColorView;

    ColorViewManager(Context context, int windowType) {
        // Using the application context means the static instance does not keep an activity alive.
        this.mContext = context.getApplicationContext();
        this.mWindowType = windowType;
    }

    public static ColorViewManager getInstance(Context context) {
        if (sInstance == null) {
            // From Android O only TYPE_APPLICATION_OVERLAY may be used for app overlays, so older
            // systems get TYPE_SYSTEM_OVERLAY.
            sInstance = new ColorViewManager(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY);
        }
        return sInstance;
    }

    /** Adds the layer once; a second call only refreshes its colour. */
    public void addView() {
        // Only the alpha comes from settings, e.g. a stored alpha of 51 gives the colour (255,
        // 170, 60) at 20% opacity.
        int color = Color.argb(SettingData.getColorViewAlpha(this.mContext), 255, 170, 60);
        if (this.mColorView != null) {
            this.mColorView.setBackgroundColor(color);
            return;
        }
        this.mColorView = new View(this.mContext);
        this.mColorView.setBackgroundColor(color);
        // The flags stop the window from taking focus or touches, and let it extend over the whole
        // screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                this.mWindowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        windowManager().addView(this.mColorView, params);
    }

    public boolean isShowing() {
        // Showing here means only that this instance holds a view.
        return this.mColorView != null;
    }

    public void removeView() {
        if (this.mColorView != null) {
            // The field is cleared after removal, so a second call does nothing.
            windowManager().removeView(this.mColorView);
            this.mColorView = null;
        }
    }

    private WindowManager windowManager() {
        return (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
    }
}
