/*
 * Fills the fragment's five view fields by looking up each id in the given root view, then clears
 * them all on unbind. The lookups fail at once if a view is missing or has the wrong type, and the
 * quoted field name identifies which field failed.
 */
package com.selrotix.template.develop.intellproperty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.HomeTopTabView;
import com.selrotix.template.view.SupportNestedScrollView;
import com.selrotix.template.view.banner.HomeCommonBannerView;

public class IntellPropertyFra_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private IntellPropertyFra target;

  public IntellPropertyFra_ViewBinding(IntellPropertyFra target, View source) {
    this.target = target;

    target.ntScroll = Utils.findRequiredViewAsType(source, R.id.nt_scroll, "field 'ntScroll'", SupportNestedScrollView.class);
    target.hometoptabview = Utils.findRequiredViewAsType(source, R.id.hometoptabview, "field 'hometoptabview'", HomeTopTabView.class);
    target.commonbanner = Utils.findRequiredViewAsType(source, R.id.commonbanner, "field 'commonbanner'", HomeCommonBannerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvcContent = Utils.findRequiredViewAsType(source, R.id.rvc_content, "field 'rvcContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntellPropertyFra target = this.target;
    // Calling unbind twice throws, because the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be released while the fragment object lives on.
    target.ntScroll = null;
    target.hometoptabview = null;
    target.commonbanner = null;
    target.refreshLayout = null;
    target.rvcContent = null;
  }
}
