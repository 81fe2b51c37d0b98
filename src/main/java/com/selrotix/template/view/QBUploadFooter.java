/*
 * Supplies a SmartRefreshLayout load-more footer that shows a looping frame animation while
 * loading. Once there is no more data, it swaps the animation for a fixed baseline image. The
 * refresh layout drives it: onStartAnimator starts the animation, onFinish stops it, and
 * setNoMoreData chooses which of the two images is visible. The drag, release and state callbacks
 * are empty, so none of them change its look.
 */
package com.selrotix.template.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.selrotix.template.R;

public class QBUploadFooter extends RelativeLayout implements RefreshFooter {
    private ImageView bottomView;
    private ImageView mProgressView;
    private AnimationDrawable anim;

    public QBUploadFooter(Context context) {
        super(context);
        initView(context);
    }

    public QBUploadFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QBUploadFooter(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds both children in code. The progress image's drawable is cast to AnimationDrawable, so
     * progress_round must be an animation-list or construction throws ClassCastException. Sizes
     * are converted from dp to pixels: a 40 dp square spinner and a 60 dp minimum footer height.
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        bottomView = new ImageView(context);
        bottomView.setImageResource(R.mipmap.project_baseline);
        bottomView.setVisibility(GONE);
        mProgressView = new ImageView(context);
        mProgressView.setImageResource(R.drawable.progress_round);
        anim = (AnimationDrawable) mProgressView.getDrawable();
        addView(bottomView);
        addView(mProgressView, DensityUtil.dp2px(context, 40), DensityUtil.dp2px(context, 40));
        setMinimumHeight(DensityUtil.dp2px(context, 60));
    }

    /**
     * 设置是否没有数据
     *
     * @param noMoreData true : 标识没有更多的数据
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // After each call exactly one of the two images is visible: true shows the baseline image
        // and false shows the spinner.
        mProgressView.setVisibility(noMoreData ? GONE : VISIBLE);
        bottomView.setVisibility(noMoreData ? VISIBLE : GONE);
        return false;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        anim.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The returned 300 is the time in milliseconds the refresh layout allows for the finish
        // before it closes the footer.
        anim.stop();
        return 300;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    /**
     * Drag progress is ignored, so the spinner keeps the same size and frame whatever the pull
     * distance.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    /**
     * Theme colours passed by the refresh layout are ignored, and the footer keeps the colours of
     * its image resources.
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }
}
