// Stand-in for the ImmersionBar library (not served here): chained settings of the activity's
// status bar that init() applies to its window (the status bar colour is what the callers set).
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar settings of one activity: {@code ImmersionBar.with(this).statusBarColor(res).init()},
 * and {@link #destroy()} when the activity goes.
 */
public class ImmersionBar {

    private Activity mActivity;
    private int mStatusBarColorRes;
    private boolean mStatusBarColorSet;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Colour resource of the status bar. */
    public ImmersionBar statusBarColor(int statusBarColorRes) {
        mStatusBarColorRes = statusBarColorRes;
        mStatusBarColorSet = true;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        if (mActivity == null || !mStatusBarColorSet) {
            return;
        }
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(mActivity, mStatusBarColorRes));
    }

    /** Lets go of the activity. */
    public void destroy() {
        mActivity = null;
    }
}
