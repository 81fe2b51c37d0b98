// Stand-in for the SwipeRecyclerView library (not served here): what a swipe menu click is about,
// and a way to close that menu.
package com.yanzhenjie.recyclerview.swipe;

/**
 * The clicked menu item: which side, its index in the menu, and the row's adapter position.
 */
public class SwipeMenuBridge {

    private final int mDirection;
    private final int mPosition;
    private final int mAdapterPosition;
    private final Runnable mCloser;

    SwipeMenuBridge(int direction, int position, int adapterPosition, Runnable closer) {
        mDirection = direction;
        mPosition = position;
        mAdapterPosition = adapterPosition;
        mCloser = closer;
    }

    /** Closes the open menu. */
    public void closeMenu() {
        mCloser.run();
    }

    /**
     * @return {@link SwipeMenuRecyclerView#LEFT_DIRECTION} or
     * {@link SwipeMenuRecyclerView#RIGHT_DIRECTION}
     */
    public int getDirection() {
        return mDirection;
    }

    /** Index of the clicked item in its menu. */
    public int getPosition() {
        return mPosition;
    }

    /** Adapter position of the row. */
    public int getAdapterPosition() {
        return mAdapterPosition;
    }
}
