package com.selrotix.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * LinearLayout that tells a registered observer, whenever its size changes, whether it now
 * reaches the bottom edge of the screen (true once a navigation bar has been hidden and the
 * layout grew into its space).
 */
public class MyMeasureLinearLayout extends LinearLayout {

    private FragmentSizeObserver observer;

    public MyMeasureLinearLayout(Context context) {
        super(context);
    }

    public MyMeasureLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMeasureLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void registFragmentSizeObserver(FragmentSizeObserver observer) {
        this.observer = observer;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (observer != null) {
            // Posted so the new position on screen is known when it is read.
            post(() -> {
                if (observer != null) {
                    observer.onFragmentSizeChanged(reachesScreenBottom());
                }
            });
        }
    }

    private boolean reachesScreenBottom() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        int[] location = new int[2];
        getLocationOnScreen(location);
        return location[1] + getHeight() >= metrics.heightPixels;
    }

    public interface FragmentSizeObserver {
        void onFragmentSizeChanged(boolean isBottom);
    }
}
