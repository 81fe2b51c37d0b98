/*
 * Callback both tab views use to report a tapped tab's index and tag.
 */
package com.selrotix.template.develop.purchase.view;

public interface OnTabClickListener {
    void onTabClick(int index, String tag);
}
