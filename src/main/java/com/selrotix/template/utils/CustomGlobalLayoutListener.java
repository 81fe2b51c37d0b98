/*
 * Runs on each layout pass of an activity's root view. When the visible window frame ends more
 * than 100 pixels above the root's bottom, it treats that as an open soft keyboard and scrolls the
 * root so a chosen view sits above it. Otherwise it scrolls the root back to the origin.
 */
package com.selrotix.template.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class CustomGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private Context mContext;
    private View mRootView;//activity的根视图
    private View mScrollToView;//请求根视图滚动显示的视图

    public CustomGlobalLayoutListener(Context context, View rootView, View scrollToView) {
        super();
        this.mContext = context;
        this.mRootView = rootView;
        this.mScrollToView = scrollToView;
    }

    @Override
    public void onGlobalLayout() {
        //获取当前根视图在屏幕上显示的大小
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);

        int visibleHeight = r.bottom;

        // 根视图被遮挡超过100，可以看做软键盘显示了，将视图上移，目的是让输入框在键盘上方
        if (mRootView.getRootView().getHeight() - visibleHeight > 100) {
            int[] location = new int[2];
            mScrollToView.getLocationInWindow(location);
            // 使滚动视图，滚动到底部
            int srollHeight = (location[1] + mScrollToView.getHeight()) - visibleHeight;
            mRootView.scrollTo(0, srollHeight + AppUtil.dip2px(mContext, 50));
        }

        // 软键盘隐藏，界面挪回原来位置
        else {
            mRootView.scrollTo(0, 0);
        }
    }
}
