package com.selrotix.template.utils;

import android.app.Activity;

import com.selrotix.template.develop.login.view.activity.PhoneLoginActivity;

/**
 * Sends the user to the login screen.
 */
public class LoginUtil {

    public static void toLogin(Activity activity) {
        if (activity != null) {
            PhoneLoginActivity.actionLoginActivity(activity);
        }
    }
}
