// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here: the
// callbacks shared by headers and footers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * What a SmartRefreshLayout calls on its header and footer. Heights are in pixels.
 */
public interface RefreshInternal {

    /** The view shown above (header) or below (footer) the content. */
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Called once the layout has measured the view. */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /**
     * Called whenever the visible part changes. percent is offset / height, so 1 means fully
     * shown.
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Called when a refresh or load-more starts, just before onStartAnimator. */
    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Called when a refresh or load-more starts. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * Called when the refresh or load-more ends.
     *
     * @return how many milliseconds the layout keeps the view open before closing it
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
