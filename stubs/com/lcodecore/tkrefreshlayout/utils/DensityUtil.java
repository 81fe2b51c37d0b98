// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which is not served here:
// its dp to pixel helper.
package com.lcodecore.tkrefreshlayout.utils;

import android.content.Context;

/**
 * Converts dp to pixels with the density of the given context.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) (0.5f + dpValue * context.getResources().getDisplayMetrics().density);
    }
}
