// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which is not served here:
// the listener given to TwinklingRefreshLayout.setOnRefreshListener.
package com.lcodecore.tkrefreshlayout;

/**
 * Refresh and load-more callbacks of a TwinklingRefreshLayout; override the ones needed. The
 * listener ends each with finishRefreshing or finishLoadmore.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
