/*
 * On every layout it rescans the content tree for tagged headers. On every layout or scroll,
 * updateSticky chooses which header to pin and how far to push it, and redraws only when either
 * changes. dispatchDraw paints that header a second time at the top of the visible area, over the
 * normal content. dispatchTouchEvent shifts touches that land on this copy by the distance to the
 * real header, for the whole gesture that starts with the down event. Positions are content
 * coordinates, found by summing getTop or getLeft up to this view.
 */
package com.selrotix.template.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that pins a section header to its top. Any descendant whose android:tag contains
 * "sticky" is a header; once scrolled past, it is drawn at the top until the next header pushes it
 * away. Taps on the pinned header reach the real header view.
 */
public class StickyScrollViewList extends ScrollView {

    public static final String STICKY_TAG = "sticky";

    /**
     * Filled in tree order by collectSticky and rebuilt from scratch on each layout, so added or
     * removed headers are picked up at the next layout.
     */
    private final List<View> stickyViews = new ArrayList<>();
    private View currentSticky;
    /**
     * Zero or negative: the number of pixels by which the next header pushes the pinned one up.
     */
    private int currentOffset;
    /**
     * Set on ACTION_DOWN and kept for every later event of that gesture, so a drag that leaves the
     * header keeps the same shift.
     */
    private boolean redirectTouch;
    private float redirectDy;

    public StickyScrollViewList(Context context) {
        super(context);
    }

    public StickyScrollViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollViewList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Cleared first so that repeated layouts don't list a header twice.
        stickyViews.clear();
        if (getChildCount() > 0) {
            collectSticky(getChildAt(0));
        }
        updateSticky();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
    }

    private void collectSticky(View view) {
        Object tag = view.getTag();
        // Any string tag containing the word matches, for example "sticky_title". A header's own
        // children are still searched.
        if (tag instanceof String && ((String) tag).contains(STICKY_TAG)) {
            stickyViews.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectSticky(group.getChildAt(i));
            }
        }
    }

    /**
     * Picks the lowest header that has reached the top, and how far the next one pushes it up.
     */
    private void updateSticky() {
        int scrollY = getScrollY();
        View candidate = null;
        // Starting at MIN_VALUE lets the first qualifying header win. A larger top later means a
        // header further down.
        int candidateTop = Integer.MIN_VALUE;
        for (View v : stickyViews) {
            int top = topInContent(v);
            // top <= scrollY means the header's top edge has reached the visible top. Example:
            // with headers at 0 and 500 and scrollY 300, the one at 0 is chosen.
            if (v.getVisibility() == VISIBLE && top <= scrollY && top > candidateTop) {
                candidate = v;
                candidateTop = top;
            }
        }
        int offset = 0;
        if (candidate != null) {
            for (View v : stickyViews) {
                int top = topInContent(v);
                if (v != candidate && v.getVisibility() == VISIBLE && top > candidateTop) {
                    // Only a lower header that overlaps the pinned one pushes it. With scrollY
                    // 300, a candidate 100 tall and the next header at 350, the offset is 350 -
                    // 300 - 100 = -50, so the copy sits 50px higher. min keeps the strongest push,
                    // and the offset never rises above 0.
                    offset = Math.min(offset, top - scrollY - candidate.getHeight());
                }
            }
        }
        // This runs on every scroll step, so it redraws only when the chosen header or its push
        // has changed.
        if (candidate != currentSticky || offset != currentOffset) {
            currentSticky = candidate;
            currentOffset = offset;
            invalidate();
        }
    }

    private int topInContent(View v) {
        int top = 0;
        View view = v;
        // Adds each ancestor's top until it reaches this view, or a parent that is not a View.
        while (view != this) {
            top += view.getTop();
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                break;
            }
            view = (View) parent;
        }
        return top;
    }

    /**
     * The horizontal counterpart of topInContent, used to draw the copy at the real header's
     * column.
     */
    private int leftInContent(View v) {
        int left = 0;
        View view = v;
        while (view != this) {
            left += view.getLeft();
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                break;
            }
            view = (View) parent;
        }
        return left;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentSticky == null) {
            return;
        }
        int save = canvas.save();
        // The canvas is in scrolled coordinates here, so adding getScrollY puts the copy at the
        // visible top, and the offset then lifts it.
        canvas.translate(leftInContent(currentSticky), getScrollY() + currentOffset);
        // Clips to the header's own size so that its drawing doesn't spill onto the content.
        canvas.clipRect(0, 0, currentSticky.getWidth(), currentSticky.getHeight());
        // The header still has its own place in the tree; calling draw directly paints a second
        // copy of it.
        currentSticky.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // ev.getY() is measured from the visible top, where the copy spans currentOffset up to
            // currentOffset plus its height.
            redirectTouch = currentSticky != null && ev.getY() >= currentOffset
                    && ev.getY() < currentOffset + currentSticky.getHeight();
            if (redirectTouch) {
                // Moves the touch from the pinned copy down to where the real header sits.
                redirectDy = topInContent(currentSticky) - getScrollY() - currentOffset;
            }
        }
        if (redirectTouch) {
            // Example: header at content top 0, scrollY 300 and offset 0 give redirectDy -300. A
            // touch at y 20 becomes -280, which the scroll view maps to content y 20, inside the
            // real header.
            ev.offsetLocation(0, redirectDy);
        }
        return super.dispatchTouchEvent(ev);
    }
}
