// Stand-in for the SwipeRecyclerView library (not served here): told of clicks on swipe menu items.
package com.yanzhenjie.recyclerview.swipe;

/**
 * Told which menu item of which row was clicked.
 */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
