package com.selrotix.template.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * Tells which vendor system the phone runs, and works around the on-screen navigation bar.
 */
public class PhoneSystemManager {

    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_OTHER = "sys_other";

    /**
     * "sys_miui" (Xiaomi), "sys_emui" (Huawei), "sys_flyme" (Meizu) or "sys_other", read from the
     * vendors' system properties.
     */
    public static String getSystem() {
        if (!TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"))) {
            return SYS_MIUI;
        }
        if (!TextUtils.isEmpty(systemProperty("ro.build.version.emui"))
                || !TextUtils.isEmpty(systemProperty("ro.build.hw_emui_api_level"))) {
            return SYS_EMUI;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return SYS_FLYME;
        }
        return SYS_OTHER;
    }

    private static String systemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Navigation bar helpers for screens with a bottom bar of their own.
     */
    public static class AndroidWorkaround {

        public static boolean checkDeviceHasNavigationBar(Context context) {
            return VirtuaBarUtil.checkDeviceHasNavigationBar(context);
        }

        /** The navigation bar height in pixels, 0 when there is none. */
        public static int getVirtualBarHeigh(Context context) {
            return VirtuaBarUtil.getVirtualBarHeigh(context);
        }

        /**
         * Keeps the first child of {@code content} (the window's content view) as tall as the
         * visible part of the window, so the navigation bar never covers it.
         */
        public static void assistActivity(View content) {
            if (content instanceof FrameLayout && ((ViewGroup) content).getChildCount() > 0) {
                new AndroidBug5497Workaround(((ViewGroup) content).getChildAt(0));
            }
        }
    }
}
