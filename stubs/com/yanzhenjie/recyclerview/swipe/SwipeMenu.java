// Stand-in for the SwipeRecyclerView library (not served here): the items of one side's swipe
// menu of a row.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu of one side of a row, filled by a {@link SwipeMenuCreator}.
 */
public class SwipeMenu {

    private final int mDirection;
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    /**
     * @param direction {@link SwipeMenuRecyclerView#LEFT_DIRECTION} or
     *                  {@link SwipeMenuRecyclerView#RIGHT_DIRECTION}
     */
    public SwipeMenu(int direction) {
        mDirection = direction;
    }

    /** Adds an item after those already added; its index is its position in the menu. */
    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public int getDirection() {
        return mDirection;
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
