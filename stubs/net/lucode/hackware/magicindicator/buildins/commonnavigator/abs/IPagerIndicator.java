// Stand-in for the MagicIndicator library (not served here): the indicator that CommonNavigator
// draws over its titles, told where the titles are and where the pages are.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Indicator of a {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}.
 * Implementations are views laid over the row of titles.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * @param titleBounds the bounds of each title, in the coordinates of the indicator view
     */
    void onPositionDataProvide(List<Rect> titleBounds);
}
