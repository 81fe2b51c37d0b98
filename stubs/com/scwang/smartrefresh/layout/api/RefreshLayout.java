// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here: the
// interface listeners receive to control the layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Controls of a pull-to-refresh layout. Setters return the layout itself.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Pull-down refresh on or off. */
    RefreshLayout setEnableRefresh(boolean enabled);

    /** Pull-up load-more (and auto load-more) on or off. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether load-more starts by itself once the content is scrolled to its end. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** Whether the footer can still be pulled into view, showing its no-more state, after setNoMoreData(true). */
    RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled);

    /** Whether the content scrolls by the footer height when a load-more ends, to show the new items. */
    RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled);

    RefreshLayout setEnableNestedScroll(boolean enabled);

    /** Header height in dp. */
    RefreshLayout setHeaderHeight(float dp);

    /** Footer height in dp. */
    RefreshLayout setFooterHeight(float dp);

    /** No load-more starts while this is true; the footer shows its no-more state. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /**
     * Opens the header and starts a refresh as if pulled.
     *
     * @return false if no refresh could start (disabled, busy or no listener)
     */
    boolean autoRefresh();

    /** Ends a running refresh; does nothing when none is running. */
    RefreshLayout finishRefresh();

    /** Ends a running refresh after the given milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends a running load-more; does nothing when none is running. */
    RefreshLayout finishLoadMore();

    RefreshHeader getRefreshHeader();

    RefreshFooter getRefreshFooter();
}
