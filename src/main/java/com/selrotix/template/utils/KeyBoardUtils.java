package com.selrotix.template.utils;

import android.app.Activity;

/**
 * Keyboard helper for dialogs: closes the keyboard of the hosting activity.
 */
public class KeyBoardUtils {

    /** Closes the keyboard; a null activity (a dialog already detached) is ignored. */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            AppUtil.hideSoftInput(activity);
        }
    }
}
