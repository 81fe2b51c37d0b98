/*
 * Writes error or debug lines to the Android log. A null message is logged as "null".
 */
package com.selrotix.core.utils;

import android.util.Log;

/**
 * Logging under a tag.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
