// Stand-in for the com.youth.banner library (not served here): the style and gravity values that
// callers pass to Banner.setBannerStyle and Banner.setIndicatorGravity.
package com.youth.banner;

/**
 * Constants for {@link Banner}: indicator styles and indicator gravity.
 */
public final class BannerConfig {
    /** Style: no indicator is drawn (the caller shows its own, if any). */
    public static final int NOT_INDICATOR = 0;
    /** Style: a row of dots, the current page's dot opaque. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Gravity: the indicator row is centred horizontally. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
