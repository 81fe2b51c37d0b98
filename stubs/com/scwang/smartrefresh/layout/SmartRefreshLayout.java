// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here. A small
// ViewGroup that hosts one content view and takes any child implementing RefreshHeader or
// RefreshFooter as its header or footer. Pulling down (content at its top) or autoRefresh()
// starts a refresh; pulling up (content at its end) or scrolling to the end with auto load-more
// starts a load-more. The listeners are called when one starts, and finishRefresh/finishLoadMore
// close it again. No animation: the header and footer simply appear and disappear.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Pull-to-refresh layout with a header above and a footer below one content view.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** How far the header or footer can be dragged, as a multiple of its height. */
    private static final float MAX_DRAG_RATE = 2f;

    /**
     * Headers and footers get an empty kernel in this stub, unlike the library, whose kernel
     * passed to onInitialized has methods through which a header or footer can move the content
     * and change the layout's state.
     */
    private final RefreshKernel mKernel = new RefreshKernel() { };
    private final int mTouchSlop;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    /** Heights in pixels set through setHeaderHeight/setFooterHeight; -1 means the view's own. */
    private int mHeaderHeight = -1;
    private int mFooterHeight = -1;
    private boolean mHeaderInitialized;
    private boolean mFooterInitialized;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableFooterFollowWhenLoadFinished;
    private boolean mEnableScrollContentWhenLoaded = true;
    private boolean mNoMoreData;

    /** Offset of the content while dragging: positive shows the header, negative the footer. */
    private int mDragOffset;
    /** Offset applied by the last layout, to report changes through onMoving. */
    private int mLastOffset;
    private boolean mDragging;
    private float mDownY;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = this::checkAutoLoadMore;
    /** RecyclerView content reports its scrolls here too, also when nothing is drawn. */
    private final RecyclerView.OnScrollListener mRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            checkAutoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- children ----

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader && mHeader == null) {
            mHeader = (RefreshHeader) child;
        } else if (child instanceof RefreshFooter && mFooter == null) {
            mFooter = (RefreshFooter) child;
        } else if (mContent == null) {
            mContent = child;
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(mRecyclerScrollListener);
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).removeOnScrollListener(mRecyclerScrollListener);
            }
            mContent = null;
        } else if (mHeader != null && child == mHeader.getView()) {
            mHeader = null;
        } else if (mFooter != null && child == mFooter.getView()) {
            mFooter = null;
        }
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return mHeader;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return mFooter;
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
        if (mHeader != null) {
            measureEdge(mHeader.getView(), innerWidth, mHeaderHeight);
        }
        if (mFooter != null) {
            measureEdge(mFooter.getView(), innerWidth, mFooterHeight);
        }
    }

    /** Measures a header or footer: full width, and the set height or else its own. */
    private void measureEdge(View view, int widthSpec, int fixedHeight) {
        int heightSpec;
        if (fixedHeight >= 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
        } else if (view.getLayoutParams().height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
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
        // The header sits just above the top edge and the footer just below the bottom edge, so
        // both are clipped away until the content moves.
        if (mHeader != null) {
            View header = mHeader.getView();
            int headerTop = top + offset - header.getMeasuredHeight();
            header.layout(left, headerTop, left + header.getMeasuredWidth(), headerTop + header.getMeasuredHeight());
            if (!mHeaderInitialized) {
                mHeaderInitialized = true;
                mHeader.onInitialized(mKernel, headerHeight(), maxDrag(headerHeight()));
            }
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            int footerTop = bottom + offset;
            footer.layout(left, footerTop, left + footer.getMeasuredWidth(), footerTop + footer.getMeasuredHeight());
            if (!mFooterInitialized) {
                mFooterInitialized = true;
                mFooter.onInitialized(mKernel, footerHeight(), maxDrag(footerHeight()));
            }
        }
        if (offset != mLastOffset) {
            int old = mLastOffset;
            mLastOffset = offset;
            if (mHeader != null && (offset > 0 || old > 0)) {
                notifyMoving(mHeader, Math.max(offset, 0), headerHeight());
            }
            if (mFooter != null && (offset < 0 || old < 0)) {
                notifyMoving(mFooter, Math.max(-offset, 0), footerHeight());
            }
        }
    }

    private void notifyMoving(RefreshInternal view, int offset, int height) {
        float percent = height > 0 ? (float) offset / height : 0f;
        view.onMoving(mDragging, percent, offset, height, maxDrag(height));
    }

    /** Content offset for the current state: the open header or footer, or the drag. */
    private int currentOffset() {
        switch (mState) {
            case Refreshing:
            case RefreshFinish:
                return headerHeight();
            case Loading:
            case LoadFinish:
                return -footerHeight();
            default:
                return mDragOffset;
        }
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
    }

    private int maxDrag(int height) {
        return (int) (height * MAX_DRAG_RATE);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Children take plain MarginLayoutParams in this stub, unlike the library, whose own
        // LayoutParams subclass adds attributes such as a background color and a spinner style.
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
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mState == RefreshState.None && mContent != null) {
                    if (dy > mTouchSlop && canRefresh() && !mContent.canScrollVertically(-1)) {
                        startDrag(RefreshState.PullDownToRefresh);
                    } else if (dy < -mTouchSlop && canPullUp() && !mContent.canScrollVertically(1)) {
                        startDrag(RefreshState.PullUpToLoad);
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    private void startDrag(RefreshState state) {
        mDragging = true;
        setState(state);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Taken so that a drag starting on an empty area still reaches this layout.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mState == RefreshState.None) {
                    onInterceptTouchEvent(ev);
                }
                if (mDragging) {
                    // Half the finger distance, kept on the side the drag started on.
                    int offset = (int) ((ev.getY() - mDownY) / 2);
                    if (mState == RefreshState.PullDownToRefresh) {
                        mDragOffset = Math.min(Math.max(offset, 0), Math.max(maxDrag(headerHeight()), mTouchSlop));
                    } else {
                        mDragOffset = Math.max(Math.min(offset, 0), -Math.max(maxDrag(footerHeight()), mTouchSlop));
                    }
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return mDragging;
        }
    }

    /** Ends a drag: starts a refresh or load-more when pulled past the header or footer height. */
    private void release(boolean up) {
        int offset = mDragOffset;
        RefreshState dragState = mState;
        mDragOffset = 0;
        setState(RefreshState.None);
        if (up && dragState == RefreshState.PullDownToRefresh && offset > 0 && offset >= headerHeight()) {
            startRefresh();
        } else if (up && dragState == RefreshState.PullUpToLoad && offset < 0 && -offset >= footerHeight()) {
            startLoadMore();
        }
        requestLayout();
    }

    // ---- auto load-more ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    /** Starts a load-more once the content has been scrolled to its end. */
    private void checkAutoLoadMore() {
        if (mEnableAutoLoadMore && mState == RefreshState.None && mContent != null
                && mContent.canScrollVertically(-1) && !mContent.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    // ---- refresh and load-more ----

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null;
    }

    /** Pulling up is allowed to load more, or to show the no-more footer. */
    private boolean canPullUp() {
        return canLoadMore() || (mEnableLoadMore && mNoMoreData && mEnableFooterFollowWhenLoadFinished && mFooter != null);
    }

    private boolean startRefresh() {
        if (mState != RefreshState.None || !canRefresh()) {
            return false;
        }
        setState(RefreshState.Refreshing);
        requestLayout();
        if (mHeader != null) {
            mHeader.onReleased(this, headerHeight(), maxDrag(headerHeight()));
            mHeader.onStartAnimator(this, headerHeight(), maxDrag(headerHeight()));
        }
        mRefreshListener.onRefresh(this);
        return true;
    }

    private boolean startLoadMore() {
        if (mState != RefreshState.None || !canLoadMore()) {
            return false;
        }
        setState(RefreshState.Loading);
        requestLayout();
        if (mFooter != null) {
            mFooter.onReleased(this, footerHeight(), maxDrag(footerHeight()));
            mFooter.onStartAnimator(this, footerHeight(), maxDrag(footerHeight()));
        }
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public boolean autoRefresh() {
        // As in the library, the refresh starts after this call returns (there, once its animation
        // ends), so a listener set right after autoRefresh() is the one that hears it.
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        post(this::startRefresh);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            int delay = mHeader == null ? 0 : mHeader.onFinish(this, true);
            setState(RefreshState.RefreshFinish);
            runAfter(delay, () -> closeAfterFinish(RefreshState.RefreshFinish));
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        runAfter(delayed, this::finishRefresh);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            int delay = mFooter == null ? 0 : mFooter.onFinish(this, true);
            setState(RefreshState.LoadFinish);
            runAfter(delay, () -> closeAfterFinish(RefreshState.LoadFinish));
        }
        return this;
    }

    /** Closes the header or footer kept open by a finish, unless the state moved on meanwhile. */
    private void closeAfterFinish(RefreshState finishState) {
        if (mState != finishState) {
            return;
        }
        int footer = footerHeight();
        setState(RefreshState.None);
        requestLayout();
        if (finishState == RefreshState.LoadFinish && mEnableScrollContentWhenLoaded && mContent != null) {
            // The content moves back down by the footer height; scrolling it by the same amount
            // keeps the newly loaded items where the footer was.
            mContent.scrollBy(0, footer);
        }
    }

    private void runAfter(int delay, Runnable action) {
        if (delay <= 0) {
            action.run();
        } else {
            postDelayed(action, delay);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    // ---- settings ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        mEnableFooterFollowWhenLoadFinished = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mEnableScrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        // Only the View's nested-scrolling flag is set in this stub, which takes no other part in
        // nested scrolling, unlike the library, whose layout acts as a nested scrolling parent and
        // child.
        setNestedScrollingEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        mHeaderHeight = DensityUtil.dp2px(dp);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        mFooterHeight = DensityUtil.dp2px(dp);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }
}
