package com.selrotix.core.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Leaving the app: closes every activity of its task.
 */
public class AppManager {

    public static void AppExit(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }
}
