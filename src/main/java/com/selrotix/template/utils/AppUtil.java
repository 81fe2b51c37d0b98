package com.selrotix.template.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.MyApplication;

import java.util.UUID;

/**
 * App-wide helpers: the logged-in user as the login screens stored it in SharedPreferences, the
 * app version, a double-tap guard, and small screen, text and soft-keyboard helpers.
 */
public class AppUtil {

    /** Keys of the stored user; clearUserInfo removes exactly these. */
    private static final String[] USER_KEYS = {"userId", "username", "userimage", "usertype",
            "iscommonperson", "invite_code", "shareid", "phone", "autograph", "point",
            "company", "dict", "dictId", "choose_park"};

    private static long lastClickTime;

    private static String getString(Context context, String key) {
        Object value = SharedPreferencesUtils.get(context, key, "");
        return value == null ? "" : (String) value;
    }

    /** The stored user id, "" when nobody is logged in. */
    public static String getUserId(Context context) {
        return getString(context, "userId");
    }

    public static String getUserName(Context context) {
        return getString(context, "username");
    }

    /** The avatar URL. */
    public static String getUserImage(Context context) {
        return getString(context, "userimage");
    }

    /** The account type (the profile's "type"), e.g. "1" or "4"; "" when unknown. */
    public static String getUserType(Context context) {
        return getString(context, "usertype");
    }

    /** The partner type (the profile's "userType", stored as "iscommonperson"). */
    public static String getUserPartnerType(Context context) {
        return getString(context, "iscommonperson");
    }

    /** The user's own invite code, "" when there is none. */
    public static String getInviteCode(Context context) {
        return getString(context, "invite_code");
    }

    public static String getphone(Context context) {
        return getString(context, "phone");
    }

    /** The profile description. */
    public static String getUserAutograph(Context context) {
        return getString(context, "autograph");
    }

    /**
     * Whether a user is logged in, i.e. a user id is stored.
     */
    public static boolean isExamine(Context context) {
        return !TextUtils.isEmpty(getUserId(context));
    }

    /**
     * The gate in front of account-only actions: true when a user is logged in. It opens nothing
     * itself, so a caller that gets false simply does nothing.
     */
    public static boolean isExamined(Context context) {
        return isExamine(context);
    }

    /**
     * Removes the stored user (logs out). Settings that are not about the user, such as the
     * chosen city, stay.
     */
    public static void clearUserInfo(Context context) {
        for (String key : USER_KEYS) {
            SharedPreferencesUtils.remove(context, key);
        }
    }

    /**
     * The last known latitude, stored under "latitude"; "" when no location has been stored.
     */
    public static String getLatitude() {
        return getLocationPart("latitude");
    }

    /**
     * The last known longitude, stored under "longitude"; "" when no location has been stored.
     */
    public static String getLongtitude() {
        return getLocationPart("longitude");
    }

    private static String getLocationPart(String key) {
        Context context = MyApplication.getApplication();
        return context == null ? "" : getString(context, key);
    }

    /**
     * The device's Android id. Where the system has none, a random id is made once and kept, so
     * the value stays the same across calls.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = getString(context, "device_id");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SharedPreferencesUtils.put(context, "device_id", id);
        }
        return id;
    }

    /** versionName from the package manager, "" when it cannot be read. */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** versionCode as text, for Integer.parseInt; "0" when it cannot be read. */
    public static String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True when the last accepted tap came less than {@code millis} ago, so the caller drops this
     * one. A tap that is let through becomes the new reference time.
     */
    public static boolean isFastDoubleClick(long millis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < millis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen width in pixels. */
    public static int getScreenWith() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Colours the first occurrence of {@code part} in the text the view already shows. Nothing
     * changes when the text does not contain it.
     */
    public static void setTextViewColor(TextView textView, String part, int color) {
        String text = textView.getText().toString();
        if (TextUtils.isEmpty(part)) {
            return;
        }
        int start = text.indexOf(part);
        if (start < 0) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /** Hides the keyboard from whatever view of the activity has focus. */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        SoftInputUtils.hideSoftInput(activity, view);
    }

    /** Shows the keyboard for the focused view of the activity, or for the window if none has focus. */
    public static void showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            SoftInputUtils.showSoftInput(activity, view);
        } else {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }
}
