package com.selrotix.template.wheel.refresh;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Adapts a screen's {@link OnRefreshListener} to the listener of a TwinklingRefreshLayout: a
 * refresh calls onRefresh and a load-more calls onLoad.
 */
public class RefreshUtil {

    /** Refresh and load-more callbacks of a list screen. */
    public interface OnRefreshListener {
        void onRefresh();

        void onLoad();
    }

    private final OnRefreshListener mListener;

    public RefreshUtil(OnRefreshListener listener) {
        mListener = listener;
    }

    /** The listener to pass to TwinklingRefreshLayout.setOnRefreshListener. */
    public RefreshListenerAdapter refreshListenerAdapter() {
        return new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mListener.onRefresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mListener.onLoad();
            }
        };
    }
}
