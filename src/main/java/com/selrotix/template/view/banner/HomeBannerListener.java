/*
 * Callback for banner taps, given the tapped page's index.
 */
package com.selrotix.template.view.banner;

public interface HomeBannerListener {
    void OnBannerClick(int position);
}
