/*
 * isAppAlive reports whether a package owns the top activity of any of up to 20 running tasks from
 * ActivityManager.getRunningTasks, checking the frontmost task first.
 */
package com.selrotix.template.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtils {

    public static boolean isAppAlive(Context context, String packageName){

        ActivityManager activityManager =

                (ActivityManager) context.getSystemService(

                        Context.ACTIVITY_SERVICE);


        List<ActivityManager.RunningTaskInfo> appProcesses =

                activityManager.getRunningTasks(20);


        // Index 0 is the most recent task, so a package in the foreground returns true before the
        // loop runs.
        String topActivity = appProcesses.get(0).topActivity.getPackageName();

        if (topActivity.equals(packageName)) {
            return true;
        } else {

            for (ActivityManager.RunningTaskInfo runningTaskInfo : appProcesses) {

                if (runningTaskInfo.topActivity.getPackageName().equals(packageName)) {

                    return true;

                }

            }

            return false;

        }

    }
}
