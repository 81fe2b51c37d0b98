// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which is not served here. A
// small ViewGroup that hosts one content view (its first other child) with the header and bottom
// views set in code above and below it. Pulling down with the content at its top past the header
// height starts a refresh, pulling up with the content at its end past the bottom view height
// starts a load-more; the listener is called, and finishRefreshing/finishLoadmore close the views
// again. No animation: the header and bottom view simply appear and disappear.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

/**
 * Pull-to-refresh layout with a header above and a bottom view below one content view.
 */
public class TwinklingRefreshLayout extends ViewGroup {

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private final int mTouchSlop;

    private View mContent;
    private IHeaderView mHeader;
    private IBottomView mBottom;
    private RefreshListenerAdapter mListener;

    private int mState = IDLE;
    /** Content offset while dragging: positive shows the header, negative the bottom view. */
    private int mDragOffset;
    private float mDownY;
    /** Farthest the header can be pulled, in pixels; -1 means twice its height. */
    private int mWaveHeight = -1;
    private boolean mEnableLoadmore = true;
    private boolean mEnableOverScroll = true;
    private boolean mOverScrollBottomShow = true;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- children ----

    public void setHeaderView(IHeaderView header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBottomView(IBottomView bottom) {
        if (mBottom != null) {
            removeView(mBottom.getView());
        }
        mBottom = bottom;
        addView(bottom.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        boolean edge = (mHeader != null && child == mHeader.getView()) || (mBottom != null && child == mBottom.getView());
        if (!edge && mContent == null) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
        }
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        if (mContent != null) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            contentWidth = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int freeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeader != null) {
            mHeader.getView().measure(innerWidth, freeHeight);
        }
        if (mBottom != null) {
            mBottom.getView().measure(innerWidth, freeHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = currentOffset();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int contentTop = top + lp.topMargin + offset;
            mContent.layout(left + lp.leftMargin, contentTop,
                    left + lp.leftMargin + mContent.getMeasuredWidth(), contentTop + mContent.getMeasuredHeight());
        }
        // Header just above the top edge, bottom view just below the bottom edge: both are clipped
        // away until the content moves.
        if (mHeader != null) {
            View header = mHeader.getView();
            int headerTop = top + offset - header.getMeasuredHeight();
            header.layout(left, headerTop, left + header.getMeasuredWidth(), headerTop + header.getMeasuredHeight());
        }
        if (mBottom != null) {
            View view = mBottom.getView();
            int bottomTop = bottom + offset;
            view.layout(left, bottomTop, left + view.getMeasuredWidth(), bottomTop + view.getMeasuredHeight());
        }
    }

    private int currentOffset() {
        if (mState == REFRESHING) {
            return headerHeight();
        } else if (mState == LOADING) {
            return -bottomHeight();
        }
        return mDragOffset;
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
    }

    private int bottomHeight() {
        return mBottom == null ? 0 : mBottom.getView().getMeasuredHeight();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    // ---- pull gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mState == IDLE && mContent != null) {
                    if (dy > mTouchSlop && !mContent.canScrollVertically(-1)) {
                        mState = PULLING_DOWN;
                    } else if (dy < -mTouchSlop && canPullUp() && !mContent.canScrollVertically(1)) {
                        mState = PULLING_UP;
                    }
                }
                break;
            default:
                break;
        }
        return isDragging();
    }

    private boolean isDragging() {
        return mState == PULLING_DOWN || mState == PULLING_UP;
    }

    /**
     * Pulling up loads more; with load-more off it only shows the bottom view, as overscroll,
     * unless bottom overscroll is hidden.
     */
    private boolean canPullUp() {
        return mBottom != null && (mEnableLoadmore || (mEnableOverScroll && mOverScrollBottomShow));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Taken so that a drag starting on an empty area still reaches this layout.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState == IDLE) {
                    onInterceptTouchEvent(ev);
                }
                if (isDragging()) {
                    drag((int) ((ev.getY() - mDownY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging()) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return isDragging();
        }
    }

    /** Moves the content by half the finger distance, on the side the drag started on. */
    private void drag(int offset) {
        if (mState == PULLING_DOWN) {
            int max = mWaveHeight >= 0 ? Math.max(mWaveHeight, headerHeight()) : 2 * headerHeight();
            mDragOffset = Math.min(Math.max(offset, 0), Math.max(max, mTouchSlop));
            if (mHeader != null) {
                mHeader.onPullingDown(fraction(mDragOffset, headerHeight()));
            }
        } else {
            int max = 2 * bottomHeight();
            mDragOffset = Math.max(Math.min(offset, 0), -Math.max(max, mTouchSlop));
            if (mBottom != null) {
                mBottom.onPullingUp(fraction(-mDragOffset, bottomHeight()));
            }
        }
        requestLayout();
    }

    private static float fraction(int offset, int height) {
        return height > 0 ? (float) offset / height : 1f;
    }

    /** Ends a drag: starts a refresh or load-more when pulled past the header or bottom height. */
    private void release(boolean up) {
        int offset = mDragOffset;
        int dragState = mState;
        mDragOffset = 0;
        mState = IDLE;
        if (up && dragState == PULLING_DOWN && offset > 0 && offset >= headerHeight() && mListener != null) {
            mState = REFRESHING;
            if (mHeader != null) {
                mHeader.startAnim();
            }
            mListener.onRefresh(this);
        } else if (up && dragState == PULLING_UP && offset < 0 && -offset >= bottomHeight()
                && mEnableLoadmore && mListener != null) {
            mState = LOADING;
            if (mBottom != null) {
                mBottom.startAnim();
            }
            mListener.onLoadMore(this);
        } else if (dragState == PULLING_DOWN && mHeader != null) {
            mHeader.onPullingDown(0f);
        } else if (dragState == PULLING_UP && mBottom != null) {
            mBottom.onPullingUp(0f);
        }
        requestLayout();
    }

    // ---- refresh and load-more ----

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    /** Ends a running refresh; does nothing when none is running. */
    public void finishRefreshing() {
        if (mState == REFRESHING) {
            mState = IDLE;
            if (mHeader != null) {
                mHeader.onFinish();
            }
            requestLayout();
        }
    }

    /** Ends a running load-more; does nothing when none is running. */
    public void finishLoadmore() {
        if (mState == LOADING) {
            mState = IDLE;
            if (mBottom != null) {
                mBottom.onFinish();
            }
            requestLayout();
        }
    }

    // ---- settings ----

    /** Load-more on pull-up on or off. */
    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    /** Whether the bottom view can be pulled into view when load-more is off. */
    public void setEnableOverScroll(boolean enable) {
        mEnableOverScroll = enable;
    }

    /** With overscroll on, whether it shows the bottom view. */
    public void setOverScrollBottomShow(boolean show) {
        mOverScrollBottomShow = show;
    }

    /** Farthest the header can be pulled, in dp. */
    public void setWaveHeight(float dp) {
        mWaveHeight = DensityUtil.dp2px(getContext(), dp);
    }
}
