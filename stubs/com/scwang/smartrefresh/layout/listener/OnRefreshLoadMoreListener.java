// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here: one
// listener for both refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

/**
 * Both callbacks of a SmartRefreshLayout in one listener.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
