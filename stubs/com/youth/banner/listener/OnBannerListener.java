// Stand-in for the com.youth.banner library (not served here): the click callback of Banner.
package com.youth.banner.listener;

/**
 * Told which banner page was clicked.
 */
public interface OnBannerListener {
    /**
     * @param position index of the clicked item in the list given to Banner.setImages
     */
    void OnBannerClick(int position);
}
