package com.selrotix.template;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * What a user sees: a view shown with a size, inside its window, once its window is laid out at
 * its own size (undoing any measuring that a test did to reach a list's rows).
 */
public final class Shown {
    private Shown() {
    }

    public static void assertShown(View... views) {
        for (View view : views) {
            View root = layOut(view);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            assertTrue(name + " is not shown", view.isShown());
            assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(name + " is off the screen", at[1] < root.getHeight() && at[0] < root.getWidth());
        }
    }

    /** What a user can reach: brought into sight by the scroll views around it, as a swipe would, then shown. */
    public static void assertReachable(View... views) {
        for (View view : views) {
            layOut(view);
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            assertShown(view);
        }
    }

    /** The first view under the view (itself included) that shows the text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View layOut(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        return root;
    }
}
