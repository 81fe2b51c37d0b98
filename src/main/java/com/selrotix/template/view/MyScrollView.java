package com.selrotix.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change, reaching the top, reaching the bottom, and a drag
 * that keeps pulling up once the bottom is reached.
 */
public class MyScrollView extends ScrollView {

    private OnScrollListener onScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) {
            return;
        }
        onScrollListener.onScroll(l, t, oldl, oldt);
        if (t == 0) {
            onScrollListener.onScrolledToTop();
        } else if (isAtBottom(t)) {
            onScrollListener.onScrolledToBottom();
        }
    }

    /**
     * ScrollView calls this with clampedY true when a drag tries to go past either end.
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (onScrollListener != null && clampedY && scrollY > 0 && isAtBottom(scrollY)) {
            onScrollListener.onScrolledBottomContinueUp();
        }
    }

    private boolean isAtBottom(int scrollY) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && scrollY + getHeight() - getPaddingTop() - getPaddingBottom() >= child.getHeight();
    }

    public interface OnScrollListener {

        void onScrolledToBottom();

        /**
         * At the bottom and the finger keeps dragging the content up.
         */
        void onScrolledBottomContinueUp();

        void onScrolledToTop();

        void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
