/*
 * Implements SmartRefreshLayout's RefreshHeader as a centred 40dp image inside a header at least
 * 60dp tall. The library drives it through callbacks: onStartAnimator starts the image's frame
 * animation, and onFinish stops it and sets how long the header stays open. The other callbacks
 * are empty, so dragging, release and state changes don't alter the view. getSpinnerStyle makes
 * the header move along with the content.
 */
package com.selrotix.template.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.selrotix.template.R;

/**
 * Pull-to-refresh header for SmartRefreshLayout, the counterpart of {@link QBUploadFooter}: the
 * same progress image, spinning while refreshing. Declared inside the SmartRefreshLayout in XML.
 */
public class QBPullRefreshHeader extends RelativeLayout implements RefreshHeader {
    /**
     * Null when the drawable is not an AnimationDrawable. Each use checks for that, so the header
     * then shows a still image.
     */
    private AnimationDrawable anim;

    public QBPullRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public QBPullRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QBPullRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        ImageView progressView = new ImageView(context);
        progressView.setImageResource(R.drawable.progress_round);
        // Read back from the ImageView so that the animation started later is the one actually on
        // screen.
        Drawable drawable = progressView.getDrawable();
        anim = drawable instanceof AnimationDrawable ? (AnimationDrawable) drawable : null;
        // Sizes go through the library's density helper, so they follow the screen density.
        addView(progressView, DensityUtil.dp2px(40), DensityUtil.dp2px(40));
        // Leaves 20dp of room around the 40dp image.
        setMinimumHeight(DensityUtil.dp2px(60));
    }

    @Override
    public View getView() {
        // The header is its own view, so the layout adds this object as it is.
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide in above the content as it is pulled, rather than
        // staying behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (anim != null) {
            anim.start();
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (anim != null) {
            anim.stop();
        }
        // The refresh layout keeps the header open this many milliseconds before closing it.
        return 300;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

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
        // Declares no horizontal-drag support, in line with the empty onHorizontalDrag.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
