// Stand-in for the com.youth.banner library (not served here): the page animations that
// Banner.setBannerAnimation accepts, as ViewPager.PageTransformer classes.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer classes for {@link Banner#setBannerAnimation(Class)}.
 */
public final class Transformer {
    /** The plain sliding pages of ViewPager. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    private Transformer() {
    }

    /**
     * Leaves every page untransformed, so pages slide side by side.
     */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
