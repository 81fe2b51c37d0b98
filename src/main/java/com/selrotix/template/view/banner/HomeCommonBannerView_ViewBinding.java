/*
 * Binds HomeCommonBannerView's banner and indicator fields by looking up their ids in a source
 * view, and clears them again in unbind.
 */
package com.selrotix.template.view.banner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeCommonBannerView_ViewBinding implements Unbinder {
  private HomeCommonBannerView target;

  public HomeCommonBannerView_ViewBinding(HomeCommonBannerView target) {
    // With one argument, the target view itself is searched for both children.
    this(target, target);
  }

  public HomeCommonBannerView_ViewBinding(HomeCommonBannerView target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    HomeCommonBannerView target = this.target;
    // Since the first unbind clears target, a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.indicator = null;
  }
}
