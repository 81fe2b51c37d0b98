package com.selrotix.template;

import static org.junit.Assert.assertTrue;

import android.view.View;

/** What a user sees: a view shown with a size, inside its window. */
public final class Shown {
    private Shown() {
    }

    public static void assertShown(View... views) {
        for (View view : views) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            String name = view.getResources().getResourceEntryName(view.getId());
            assertTrue(name + " is not shown", view.isShown());
            assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(name + " is off the screen", at[1] < view.getRootView().getHeight());
        }
    }
}
