package com.selrotix.template.utils;

import android.content.Context;

/**
 * Screen size and status bar height in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The status bar height, as StatusBarUtil reports it. */
    public static int getStatusHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }
}
