/*
 * Looks up the twelve views of the tax home fragment by id in a root view and assigns them to its
 * fields, then clears them on unbind. The target field is the only shared state. The constructor
 * sets it, and the first unbind nulls it, so any later call throws.
 */
package com.selrotix.template.develop.tax.view.fragment;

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

public class HomeTaxFra_ViewBinding implements Unbinder {
  private HomeTaxFra target;

  /**
   * Each required lookup throws with the quoted field name if the id is missing from source or the
   * view has another type; the refreshLayout field is bound to the id srl_refresh.
   */
  public HomeTaxFra_ViewBinding(HomeTaxFra target, View source) {
    this.target = target;

    target.ntScroll = Utils.findRequiredViewAsType(source, R.id.nt_scroll, "field 'ntScroll'", SupportNestedScrollView.class);
    target.hometoptabview = Utils.findRequiredViewAsType(source, R.id.hometoptabview, "field 'hometoptabview'", HomeTopTabView.class);
    target.hometoptabviewCopy = Utils.findRequiredViewAsType(source, R.id.hometoptabviewCopy, "field 'hometoptabviewCopy'", HomeTopTabView.class);
    target.homefitmenttabview = Utils.findRequiredViewAsType(source, R.id.homefitmenttabview, "field 'homefitmenttabview'", HomeFitmentTabView.class);
    target.homefitmenttabviewCopy = Utils.findRequiredViewAsType(source, R.id.homefitmenttabviewCopy, "field 'homefitmenttabviewCopy'", HomeFitmentTabView.class);
    target.lltopTabCopy = Utils.findRequiredViewAsType(source, R.id.ll_top_tab_copy, "field 'lltopTabCopy'", LinearLayout.class);
    target.llTopTab = Utils.findRequiredViewAsType(source, R.id.ll_top_tab, "field 'llTopTab'", LinearLayout.class);
    target.llTabCopy = Utils.findRequiredViewAsType(source, R.id.ll_tab_copy, "field 'llTabCopy'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.commonbanner = Utils.findRequiredViewAsType(source, R.id.commonbanner, "field 'commonbanner'", HomeCommonBannerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvcContent = Utils.findRequiredViewAsType(source, R.id.rvc_content, "field 'rvcContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local before the null check makes a repeated unbind fail at once rather than
    // touch the fragment twice.
    HomeTaxFra target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment drop its views after unbinding; this list must
    // stay in step with the assignments in the constructor.
    target.ntScroll = null;
    target.hometoptabview = null;
    target.hometoptabviewCopy = null;
    target.homefitmenttabview = null;
    target.homefitmenttabviewCopy = null;
    target.lltopTabCopy = null;
    target.llTopTab = null;
    target.llTabCopy = null;
    target.llTab = null;
    target.commonbanner = null;
    target.refreshLayout = null;
    target.rvcContent = null;
  }
}
