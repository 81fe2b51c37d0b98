package com.selrotix.template.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Small horizontal scroll indicator for a sideways RecyclerView: a grey track with a thumb whose
 * width is the visible share of the list and whose position follows the scroll. Hidden while the
 * whole list fits.
 */
public class RecyclerViewSlidingBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private RecyclerView recyclerView;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            invalidate();
        }
    };

    public RecyclerViewSlidingBar(Context context) {
        this(context, null);
    }

    public RecyclerViewSlidingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewSlidingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        thumbPaint.setColor(Color.parseColor("#31B877"));
    }

    /**
     * Follows rv from now on; calling it again, with the same or another list, is safe.
     */
    public void bindRecyclerView(RecyclerView rv) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = rv;
        if (rv != null) {
            rv.addOnScrollListener(scrollListener);
            // The new items are laid out on the next pass; draw again after it.
            rv.post(this::invalidate);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (recyclerView == null) {
            return;
        }
        int range = recyclerView.computeHorizontalScrollRange();
        int extent = recyclerView.computeHorizontalScrollExtent();
        int offset = recyclerView.computeHorizontalScrollOffset();
        if (range <= extent || range <= 0) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float thumbWidth = w * extent / range;
        float left = (w - thumbWidth) * offset / (range - extent);
        rect.set(left, 0, left + thumbWidth, h);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
