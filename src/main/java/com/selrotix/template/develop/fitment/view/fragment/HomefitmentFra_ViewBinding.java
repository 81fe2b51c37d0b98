/*
 * Connects the views of a HomefitmentFra layout to that fragment's fields, and later clears them.
 * The constructor looks up each view by its resource id in the given source view and casts it to
 * the field's declared type. unbind() sets every field back to null and may run only once for each
 * binding. Calling it twice throws.
 */
package com.selrotix.template.develop.fitment.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.develop.fitment.view.HomeFitmentTabView;
import com.selrotix.template.view.HomeTopTabView;
import com.selrotix.template.view.SupportNestedScrollView;
import com.selrotix.template.view.banner.HomeCommonBannerView;

public class HomefitmentFra_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. unbind() sets this to null, and that null is how a second
   * unbind() call is detected.
   */
  private HomefitmentFra target;

  /**
   * Every lookup is required. If an id is missing, or a view has the wrong class, the lookup fails
   * and names the field in its message, so the layout must contain all twelve ids.
   */
  public HomefitmentFra_ViewBinding(HomefitmentFra target, View source) {
    this.target = target;

    target.ntScroll = Utils.findRequiredViewAsType(source, R.id.nt_scroll, "field 'ntScroll'", SupportNestedScrollView.class);
    target.hometoptabview = Utils.findRequiredViewAsType(source, R.id.hometoptabview, "field 'hometoptabview'", HomeTopTabView.class);
    // The layout has a second HomeTopTabView, a second HomeFitmentTabView and a second pair of tab
    // containers, each with a "Copy" id next to its original. The fragment receives both views of
    // each pair as separate fields.
    target.hometoptabviewCopy = Utils.findRequiredViewAsType(source, R.id.hometoptabviewCopy, "field 'hometoptabviewCopy'", HomeTopTabView.class);
    target.homefitmenttabview = Utils.findRequiredViewAsType(source, R.id.homefitmenttabview, "field 'homefitmenttabview'", HomeFitmentTabView.class);
    target.homefitmenttabviewCopy = Utils.findRequiredViewAsType(source, R.id.homefitmenttabviewCopy, "field 'homefitmenttabviewCopy'", HomeFitmentTabView.class);
    target.lltopTabCopy = Utils.findRequiredViewAsType(source, R.id.ll_top_tab_copy, "field 'lltopTabCopy'", LinearLayout.class);
    target.llTopTab = Utils.findRequiredViewAsType(source, R.id.ll_top_tab, "field 'llTopTab'", LinearLayout.class);
    target.llTabCopy = Utils.findRequiredViewAsType(source, R.id.ll_tab_copy, "field 'llTabCopy'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commonbanner = Utils.findRequiredViewAsType(source, R.id.commonbanner, "field 'commonbanner'", HomeCommonBannerView.class);
    target.rvcContent = Utils.findRequiredViewAsType(source, R.id.rvc_content, "field 'rvcContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable before the field is cleared, so the fields below
    // can still be set to null through it.
    HomefitmentFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is set to null here, so the fragment no longer holds the
    // views. If a field is added to the constructor, it must also be added here.
    target.ntScroll = null;
    target.hometoptabview = null;
    target.hometoptabviewCopy = null;
    target.homefitmenttabview = null;
    target.homefitmenttabviewCopy = null;
    target.lltopTabCopy = null;
    target.llTopTab = null;
    target.llTabCopy = null;
    target.llTab = null;
    target.refreshLayout = null;
    target.commonbanner = null;
    target.rvcContent = null;
  }
}
