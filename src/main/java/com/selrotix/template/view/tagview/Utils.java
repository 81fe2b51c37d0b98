package com.selrotix.template.view.tagview;

import android.content.Context;

/**
 * Small helpers shared by the tag views and the screens that lay them out.
 */
public class Utils {

    private Utils() {
    }

    /**
     * Converts dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Converts sp to whole pixels, following the user's font scale.
     */
    public static int spToPx(Context context, float sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Throws NullPointerException when obj is null; otherwise returns it.
     */
    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
