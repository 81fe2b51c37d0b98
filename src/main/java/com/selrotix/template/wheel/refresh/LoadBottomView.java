package com.selrotix.template.wheel.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

/**
 * Load-more view for TwinklingRefreshLayout: a hint text that follows the pull, a spinner while
 * loading, and a no-more state set by the screen.
 */
public class LoadBottomView extends LinearLayout implements IBottomView {

    private final ProgressBar mProgress;
    private final TextView mText;
    private boolean mNoMore;

    public LoadBottomView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(context, 15);
        setPadding(0, padding, 0, padding);
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        int size = DensityUtil.dp2px(context, 20);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = DensityUtil.dp2px(context, 8);
        addView(mProgress, progressParams);
        mText = new TextView(context);
        mText.setTextSize(14);
        mText.setTextColor(Color.parseColor("#999999"));
        mText.setText("上拉加载更多");
        addView(mText);
    }

    /**
     * Shows that there is nothing more to load and turns load-more off in the refresh layout this
     * view was set on; the view can still be pulled into view there as overscroll.
     */
    public void setNoMore() {
        mNoMore = true;
        mProgress.setVisibility(GONE);
        mText.setText("没有更多数据了");
        setLoadmoreEnabled(false);
    }

    /** Undoes {@link #setNoMore()}: load-more is on again. */
    public void setHasMore() {
        mNoMore = false;
        mText.setText("上拉加载更多");
        setLoadmoreEnabled(true);
    }

    private void setLoadmoreEnabled(boolean enabled) {
        if (getParent() instanceof TwinklingRefreshLayout) {
            ((TwinklingRefreshLayout) getParent()).setEnableLoadmore(enabled);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction) {
        if (!mNoMore) {
            mText.setText(fraction >= 1f ? "释放加载更多" : "上拉加载更多");
        }
    }

    @Override
    public void startAnim() {
        mProgress.setVisibility(VISIBLE);
        mText.setText("正在加载...");
    }

    @Override
    public void onFinish() {
        mProgress.setVisibility(GONE);
        if (!mNoMore) {
            mText.setText("上拉加载更多");
        }
    }
}
