package com.selrotix.template.utils;

import android.app.Activity;
import android.util.TypedValue;

/**
 * One-call status bar setup for screens that switch the bar while scrolling; the work is done by
 * {@link StatusBarUtil}.
 */
public class StatusBarUtils {

    /**
     * @param useThemeStatusBarColor   true colours the bar with the theme's colorPrimary; false
     *                                 makes it transparent with the window drawn under it
     * @param withoutUseStatusBarColor true leaves the bar's colour and layout as they are and only
     *                                 sets the icon colour
     * @param isDarkText               true gives dark icons (for a white bar), false white icons
     */
    public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor,
                                    boolean withoutUseStatusBarColor, boolean isDarkText) {
        if (!withoutUseStatusBarColor) {
            if (useThemeStatusBarColor) {
                TypedValue value = new TypedValue();
                activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
                StatusBarUtil.setColor(activity, value.data);
            } else {
                StatusBarUtil.setTransparentForWindow(activity);
            }
        }
        if (isDarkText) {
            StatusBarUtil.setDarkMode(activity);
        } else {
            StatusBarUtil.setLightMode(activity);
        }
    }
}
