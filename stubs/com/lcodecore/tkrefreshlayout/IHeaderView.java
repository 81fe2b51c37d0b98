// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which is not served here:
// the header view type set with TwinklingRefreshLayout.setHeaderView.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * Header of a TwinklingRefreshLayout, shown above the content while pulling down and refreshing.
 */
public interface IHeaderView {

    /** The view the layout adds above its content. */
    View getView();

    /**
     * Called while the header is pulled into view and when it closes again (fraction 0).
     *
     * @param fraction pulled distance / header height; from 1 on, releasing starts a refresh
     */
    void onPullingDown(float fraction);

    /** Called when a refresh starts. */
    void startAnim();

    /** Called when the refresh ends and the header closes. */
    void onFinish();
}
