// Stand-in for the MagicIndicator library (not served here): a title of CommonNavigator, told when
// it is selected, deselected, entered or left as the pages move.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of a {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}.
 * Implementations are views.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * @param leavePercent how far the pages have moved away from this title, 0 to 1
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * @param enterPercent how far the pages have moved onto this title, 0 to 1
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
