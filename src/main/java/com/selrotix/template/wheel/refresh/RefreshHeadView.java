/*
 * Holds a spinner and a hint text in one centred row that TwinklingRefreshLayout drives through
 * its callbacks: onPullingDown while the finger moves, startAnim once a refresh starts and
 * onFinish when it ends. Keeping no other state, the text always mirrors the latest callback.
 */
package com.selrotix.template.wheel.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

/**
 * Pull-to-refresh header for TwinklingRefreshLayout: a hint text that follows the pull, with a
 * spinner while refreshing.
 */
public class RefreshHeadView extends LinearLayout implements IHeaderView {

    private final ProgressBar mProgress;
    private final TextView mText;

    public RefreshHeadView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(context, 15);
        setPadding(0, padding, 0, padding);
        // Hidden until startAnim, so a pull shows only the text.
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        int size = DensityUtil.dp2px(context, 20);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = DensityUtil.dp2px(context, 8);
        addView(mProgress, progressParams);
        mText = new TextView(context);
        mText.setTextSize(14);
        mText.setTextColor(Color.parseColor("#999999"));
        mText.setText("下拉刷新");
        addView(mText);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        // A fraction of 0.6 keeps the pull hint; 1.0 or more switches to the release hint, and
        // pulling back under 1 switches it back.
        mText.setText(fraction >= 1f ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void startAnim() {
        mProgress.setVisibility(VISIBLE);
        mText.setText("正在刷新...");
    }

    @Override
    public void onFinish() {
        // Hides the spinner and restores the starting text, so the next pull starts out like a new
        // view.
        mProgress.setVisibility(GONE);
        mText.setText("下拉刷新");
    }
}
