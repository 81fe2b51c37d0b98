package com.selrotix.template.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Makes a full-screen activity's content shrink above the soft keyboard, which adjustResize does
 * not do once the window draws under the status bar (Android issue 5497). The content view's
 * child is kept as tall as the window's visible part.
 */
public class AndroidBug5497Workaround {

    private final View child;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            new AndroidBug5497Workaround(content.getChildAt(0));
        }
    }

    /**
     * Follows the visible frame for {@code child}, a direct child of the window's content view.
     */
    AndroidBug5497Workaround(View child) {
        this.child = child;
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChild);
    }

    private void resizeChild() {
        Rect visible = new Rect();
        child.getWindowVisibleDisplayFrame(visible);
        // The visible frame's bottom, counted from the top of the screen, is the height the
        // content may use when it draws under the status bar.
        int usableHeight = visible.bottom;
        if (usableHeight <= 0 || usableHeight == usableHeightPrevious) {
            return;
        }
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int fullHeight = child.getRootView().getHeight();
        // Once the keyboard hides more than a quarter of the screen, the content ends at the
        // keyboard; otherwise it fills the window again.
        lp.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        child.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
