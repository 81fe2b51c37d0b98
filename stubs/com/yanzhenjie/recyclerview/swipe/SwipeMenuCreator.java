// Stand-in for the SwipeRecyclerView library (not served here): fills the swipe menus of a row of
// SwipeMenuRecyclerView.
package com.yanzhenjie.recyclerview.swipe;

/**
 * Asked for the menus of the row at position each time that row's menu opens.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
