package com.selrotix.template.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.template.view.tagview.Utils;

/**
 * Lays its children out left to right and starts a new row when the next child no longer fits.
 * Children come from an Adapter (setAdapter) or are added directly. setMaxLines limits the rows;
 * children past the last allowed row are given no space and are not drawn.
 */
public class FlowLayout extends ViewGroup {

    protected int horizontalSpacing;
    protected int verticalSpacing;
    private int maxLines = Integer.MAX_VALUE;
    private Adapter adapter;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalSpacing = Utils.dpToPx(context, 6);
        verticalSpacing = Utils.dpToPx(context, 6);
    }

    /**
     * Replaces all children with one view per adapter position, in order. Null just clears.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addView(adapter.getView(this, i));
            }
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Zero or less means no limit.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int line = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + horizontalSpacing + w > available) {
                if (line < maxLines) {
                    contentHeight += lineHeight;
                }
                line++;
                if (line < maxLines) {
                    contentHeight += verticalSpacing;
                }
                lineWidth = 0;
                lineHeight = 0;
            }
            if (line < maxLines) {
                lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
                contentWidth = Math.max(contentWidth, lineWidth);
            }
        }
        if (line < maxLines) {
            contentHeight += lineHeight;
        }
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Repeats the row breaking of onMeasure with the measured sizes, so both agree on the rows.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int line = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > left && x + w > right) {
                line++;
                y += lineHeight + verticalSpacing;
                x = left;
                lineHeight = 0;
            }
            if (line >= maxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Supplies the children of a FlowLayout.
     */
    public abstract static class Adapter {

        public abstract int getCount();

        public abstract View getView(FlowLayout parent, int position);
    }
}
