package com.selrotix.template.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A vertical wheel picker. The adapter's rows are stacked with the current item in the middle
 * of {@link #setVisibleItems visibleItems} rows, between two divider lines. Dragging moves the
 * rows, a fling keeps them turning, and when they stop the nearest row snaps into the middle and
 * becomes the current item. Tapping a row turns it into the middle.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    private static final int SNAP_DURATION_MS = 300;

    private WheelViewAdapter viewAdapter;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int currentItem;
    /** How far the rows are moved down from the resting place of the current item, in pixels. */
    private int scrollingOffset;
    private int itemHeight;

    /** Holds the rows around the current item; drawn by this view, never attached to a window. */
    private final LinearLayout itemsLayout;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint linePaint;
    private int lastScrollerY;
    private float lastTouchY;
    /** True while the scroller moves to a resting place, so no further snap follows it. */
    private boolean snapping;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onInvalidated() {
            onDataChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = 0;
                snapping = false;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemHeight > 0) {
                    float centerTop = (getHeight() - itemHeight) / 2f + scrollingOffset;
                    int rows = (int) Math.floor((e.getY() - centerTop) / itemHeight);
                    int target = Math.max(0, Math.min(getItemsCount() - 1, currentItem + rows));
                    scrollBy(-(target - currentItem) * itemHeight - scrollingOffset);
                }
                return true;
            }
        });
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        onDataChanged();
    }

    /** How many rows show at once; an odd number keeps the current row exactly in the middle. */
    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        onDataChanged();
    }

    /** The index of the row in the middle, 0 when there are no items. */
    public int getCurrentItem() {
        return currentItem;
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void onDataChanged() {
        int count = getItemsCount();
        currentItem = count == 0 ? 0 : Math.min(currentItem, count - 1);
        scrollingOffset = 0;
        scroller.forceFinished(true);
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight == 0) {
            itemHeight = measureItemHeight();
        }
        buildItems();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            itemsLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = Math.max(itemsLayout.getMeasuredWidth(), getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        layoutItems(width);
        setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutItems(right - left);
    }

    /** The height of one row: that of the first item, or 40 dp with no items. */
    private int measureItemHeight() {
        if (getItemsCount() > 0) {
            View first = viewAdapter.getItem(0, null, itemsLayout);
            if (first != null) {
                first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (first.getMeasuredHeight() > 0) {
                    return first.getMeasuredHeight();
                }
            }
        }
        return (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The index of the first row in itemsLayout: one spare row above the visible ones. */
    private int firstItemIndex() {
        return currentItem - visibleItems / 2 - 1;
    }

    /**
     * Fills itemsLayout with the rows from one above the top visible row to one below the bottom
     * one; places without an item get the adapter's empty row.
     */
    private void buildItems() {
        itemsLayout.removeAllViews();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int first = firstItemIndex();
        for (int index = first; index < first + visibleItems + 2; index++) {
            View row = index >= 0 && index < count
                    ? viewAdapter.getItem(index, null, itemsLayout)
                    : viewAdapter.getEmptyItem(null, itemsLayout);
            if (row == null) {
                row = new View(getContext());
            }
            itemsLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    private void layoutItems(int width) {
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight <= 0) {
            return;
        }
        float centerTop = (getHeight() - itemHeight) / 2f;
        if (getItemsCount() > 0) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth(), getHeight());
            // The current item is row visibleItems / 2 + 1 of itemsLayout.
            canvas.translate(0, centerTop - (visibleItems / 2 + 1) * itemHeight + scrollingOffset);
            itemsLayout.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0 || itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                snapping = false;
                lastTouchY = event.getY();
                // Keeps a scrolling parent (such as a bottom sheet) from taking the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getY() - lastTouchY);
                if (delta != 0) {
                    lastTouchY += delta;
                    doScroll(delta);
                }
                break;
            default:
                break;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            snapToNearest();
        }
        return true;
    }

    /**
     * Moves the rows by {@code delta} pixels (down when positive). Whole rows that pass the middle
     * change the current item; the rows cannot move past the first or the last item.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        scrollingOffset += delta;
        int skipped = scrollingOffset / itemHeight;
        int position = currentItem - skipped;
        if (position < 0) {
            skipped = currentItem;
            position = 0;
        } else if (position >= count) {
            skipped = currentItem - count + 1;
            position = count - 1;
        }
        int offset = scrollingOffset - skipped * itemHeight;
        if ((position == 0 && offset > 0) || (position == count - 1 && offset < 0)) {
            offset = 0;
        }
        scrollingOffset = offset;
        if (position != currentItem) {
            currentItem = position;
            buildItems();
            layoutItems(getWidth());
        }
        invalidate();
    }

    /** Turns the nearer of the two rows around the middle into the middle. */
    private void snapToNearest() {
        int count = getItemsCount();
        int distance;
        if (scrollingOffset > itemHeight / 2 && currentItem > 0) {
            distance = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2 && currentItem < count - 1) {
            distance = -itemHeight - scrollingOffset;
        } else {
            distance = -scrollingOffset;
        }
        scrollBy(distance);
    }

    /** Animates the rows by {@code distance} pixels to a resting place. */
    private void scrollBy(int distance) {
        if (distance == 0) {
            return;
        }
        lastScrollerY = 0;
        snapping = true;
        scroller.startScroll(0, 0, 0, distance, SNAP_DURATION_MS);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        int delta = y - lastScrollerY;
        lastScrollerY = y;
        if (delta != 0) {
            doScroll(delta);
        }
        boolean atEnd = scrollingOffset == 0
                && ((delta > 0 && currentItem == 0) || (delta < 0 && currentItem == getItemsCount() - 1));
        if (atEnd) {
            scroller.forceFinished(true);
        }
        if (scroller.isFinished()) {
            if (snapping) {
                snapping = false;
            } else {
                snapToNearest();
            }
        } else {
            postInvalidateOnAnimation();
        }
    }
}
