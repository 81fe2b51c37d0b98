package com.selrotix.template.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrotix.template.view.tagview.Utils;

/**
 * Draws a grey band with a note above the item at index, the first row of the second group in
 * the invoice-title list. An index at or past the end (no second group) draws nothing, and so
 * does an adapter's empty view.
 */
public class BillHeadItemDecoration extends RecyclerView.ItemDecoration {

    private final String text;
    private final int bandHeight;
    private final int textLeft;
    private final Paint bandPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int index = -1;

    public BillHeadItemDecoration(Context context, String text) {
        this.text = text;
        bandHeight = Utils.dpToPx(context, 36);
        textLeft = Utils.dpToPx(context, 15);
        bandPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(Utils.spToPx(context, 13));
    }

    /**
     * Adapter position of the row the band goes above; call notify on the adapter afterwards so
     * the offsets are taken again.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    private boolean isHeadRow(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position != index) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter != null && position < adapter.getItemCount()
                && adapter.getItemViewType(position) != BaseQuickAdapter.EMPTY_VIEW;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isHeadRow(parent, view)) {
            outRect.top = bandHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isHeadRow(parent, child)) {
                continue;
            }
            int bottom = child.getTop();
            int top = bottom - bandHeight;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, bandPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = top + (bandHeight - fm.bottom - fm.top) / 2f;
            c.drawText(text, parent.getPaddingLeft() + textLeft, baseline, textPaint);
        }
    }
}
