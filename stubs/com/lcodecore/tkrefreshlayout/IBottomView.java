// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which is not served here:
// the bottom view type set with TwinklingRefreshLayout.setBottomView.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * Bottom view of a TwinklingRefreshLayout, shown below the content while pulling up and loading
 * more.
 */
public interface IBottomView {

    /** The view the layout adds below its content. */
    View getView();

    /**
     * Called while the bottom view is pulled into view and when it closes again (fraction 0).
     *
     * @param fraction pulled distance / bottom view height; from 1 on, releasing starts a load
     */
    void onPullingUp(float fraction);

    /** Called when a load-more starts. */
    void startAnim();

    /** Called when the load-more ends and the bottom view closes. */
    void onFinish();
}
