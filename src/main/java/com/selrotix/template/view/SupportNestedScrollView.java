package com.selrotix.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that leaves mostly-sideways drags to its children (banners, horizontal lists)
 * instead of taking them over as soon as the finger moves vertically a little. Scroll changes are
 * reported through setOnScrollChangeListener with this class's OnScrollChangeListener.
 */
public class SupportNestedScrollView extends NestedScrollView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public SupportNestedScrollView(Context context) {
        this(context, null);
    }

    public SupportNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupportNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Same callback as NestedScrollView's: the new and old scroll positions in pixels.
     */
    public interface OnScrollChangeListener extends NestedScrollView.OnScrollChangeListener {
    }
}
