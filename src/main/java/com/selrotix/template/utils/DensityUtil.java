package com.selrotix.template.utils;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the system display density, for code without a context at hand.
 */
public class DensityUtil {

    /** Rounds to the nearest pixel: 10 dp at density 2.75 gives 28. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
