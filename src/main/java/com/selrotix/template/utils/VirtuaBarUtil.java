/*
 * Two navigation-bar checks. checkDeviceHasNavigationBar combines three sources in order, and each
 * later source overrides the earlier ones. getVirtualBarHeigh measures the bar as the gap between
 * the real and the usable display height.
 */
package com.selrotix.template.utils;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class VirtuaBarUtil {

    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // Starts from the framework's config_showNavigationBar resource; a missing id leaves the
        // result false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // The hidden SystemProperties.get is reached by reflection. "1" in qemu.hw.mainkeys
            // gives false and "0" gives true; any other value or a failed lookup keeps the
            // resource result.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }

        // When getSystem returns the value tested here, the global setting force_fsg_nav_bar alone
        // decides the result: nonzero gives false, and zero or an absent setting gives true.
        if (PhoneSystemManager.getSystem().equals("sys_miui")) {
            if (Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                hasNavigationBar = false;
            } else {
                hasNavigationBar = true;
            }
        }

        return hasNavigationBar;

    }

    public static int getVirtualBarHeigh(Context context) {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        try {
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            // getRealMetrics is called by reflection and fills dm with the full screen size. For
            // example, a real height of 2340 px minus a usable 2214 px gives 126; any reflection
            // failure returns 0.
            method.invoke(display, dm);
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

}
