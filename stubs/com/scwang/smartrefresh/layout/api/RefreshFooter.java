// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here: the footer
// type. A child view of a SmartRefreshLayout that implements it is used as the footer.
package com.scwang.smartrefresh.layout.api;

/**
 * Footer of a SmartRefreshLayout, shown below the content while pulling up and loading more.
 */
public interface RefreshFooter extends RefreshInternal {

    /**
     * Shows or hides the no-more-data state. The layout calls it from its own setNoMoreData.
     *
     * @return whether the footer shows that state
     */
    boolean setNoMoreData(boolean noMoreData);
}
