// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here: the header
// type. A child view of a SmartRefreshLayout that implements it is used as the header.
package com.scwang.smartrefresh.layout.api;

/**
 * Header of a SmartRefreshLayout, shown above the content while pulling down and refreshing.
 */
public interface RefreshHeader extends RefreshInternal {
}
