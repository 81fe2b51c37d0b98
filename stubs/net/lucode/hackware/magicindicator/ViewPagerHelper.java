// Stand-in for the MagicIndicator library (not served here): ties a MagicIndicator to a ViewPager
// so the indicator follows the pages.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Binds a {@link MagicIndicator} to a ViewPager.
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * Passes every page event of viewPager to magicIndicator from now on, and selects the pager's
     * current page at once.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        magicIndicator.onPageScrolled(viewPager.getCurrentItem(), 0, 0);
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
