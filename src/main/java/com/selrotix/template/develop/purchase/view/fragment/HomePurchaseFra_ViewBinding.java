/*
 * Connects a fragment's view fields to widgets found by id under a given root view, and makes two
 * of those widgets report clicks to the fragment. The constructor looks up each required id, casts
 * it and stores it in the fragment's field. The "empty" and "rl_yx_top" views also get a debounced
 * listener that forwards to the fragment's single onClick. The binding keeps its own references to
 * those two views so that unbind can remove their listeners after it has cleared every fragment
 * field. unbind can run only once per binding.
 */
package com.selrotix.template.develop.purchase.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.develop.purchase.view.HomePurchaseTabView;
import com.selrotix.template.develop.purchase.view.HomePurchaseTabView2;
import com.selrotix.template.view.HomeTopTabView;
import com.selrotix.template.view.RecyclerViewSlidingBar;
import com.selrotix.template.view.SupportNestedScrollView;
import com.selrotix.template.view.banner.HomeCommonBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomePurchaseFra_ViewBinding implements Unbinder {
  private HomePurchaseFra target;

  /**
   * Holds the clickable view separately from target.empty, so unbind can still reach it to remove
   * the listener after the fragment's field is set to null.
   */
  private View emptyView;

  private View rlYxTopView;

  @UiThread
  public HomePurchaseFra_ViewBinding(final HomePurchaseFra target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception that carries this description when the id is not
    // found, so a layout missing any of these ids fails here, in the constructor.
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onClick'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", RelativeLayout.class);
    emptyView = view;
    // Both clickable views forward to the same onClick, so the fragment has to tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings have no listener, so unbind only needs to clear these fields on the
    // fragment.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.ntScroll = Utils.findRequiredViewAsType(source, R.id.nt_scroll, "field 'ntScroll'", SupportNestedScrollView.class);
    target.hometoptabview = Utils.findRequiredViewAsType(source, R.id.hometoptabview, "field 'hometoptabview'", HomeTopTabView.class);
    target.hometoptabviewCopy = Utils.findRequiredViewAsType(source, R.id.hometoptabviewCopy, "field 'hometoptabviewCopy'", HomeTopTabView.class);
    target.homePurchaseTabView = Utils.findRequiredViewAsType(source, R.id.homepurchasetabview, "field 'homePurchaseTabView'", HomePurchaseTabView.class);
    target.homePurchaseTabViewCopy2 = Utils.findRequiredViewAsType(source, R.id.homepurchasetabviewCopy, "field 'homePurchaseTabViewCopy2'", HomePurchaseTabView2.class);
    target.lltopTabCopy = Utils.findRequiredViewAsType(source, R.id.ll_top_tab_copy, "field 'lltopTabCopy'", LinearLayout.class);
    target.llTopTab = Utils.findRequiredViewAsType(source, R.id.ll_top_tab, "field 'llTopTab'", LinearLayout.class);
    target.mRecyclerViewSlidingBar = Utils.findRequiredViewAsType(source, R.id.recyclerviewslidingbar, "field 'mRecyclerViewSlidingBar'", RecyclerViewSlidingBar.class);
    target.llTabCopy = Utils.findRequiredViewAsType(source, R.id.ll_tab_copy, "field 'llTabCopy'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.commonbanner = Utils.findRequiredViewAsType(source, R.id.commonbanner, "field 'commonbanner'", HomeCommonBannerView.class);
    target.rcvClassify = Utils.findRequiredViewAsType(source, R.id.rcv_classify, "field 'rcvClassify'", RecyclerView.class);
    target.classifyIndicator = Utils.findRequiredViewAsType(source, R.id.classifyIndicator, "field 'classifyIndicator'", MagicIndicator.class);
    // The second clickable view follows the same steps as "empty": find it, cast it into the
    // field, keep the raw view and attach a debounced forwarder.
    view = Utils.findRequiredView(source, R.id.rl_yx_top, "field 'rlYxTop' and method 'onClick'");
    target.rlYxTop = Utils.castView(view, R.id.rl_yx_top, "field 'rlYxTop'", RelativeLayout.class);
    rlYxTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvYxtm = Utils.findRequiredViewAsType(source, R.id.rcv_yxtm, "field 'rcvYxtm'", RecyclerView.class);
    target.rcvProduct = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePurchaseFra target = this.target;
    // Clearing target first makes unbind single-use, so a second call throws instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.srlRefresh = null;
    target.ntScroll = null;
    target.hometoptabview = null;
    target.hometoptabviewCopy = null;
    target.homePurchaseTabView = null;
    target.homePurchaseTabViewCopy2 = null;
    target.lltopTabCopy = null;
    target.llTopTab = null;
    target.mRecyclerViewSlidingBar = null;
    target.llTabCopy = null;
    target.llTab = null;
    target.commonbanner = null;
    target.rcvClassify = null;
    target.classifyIndicator = null;
    target.rlYxTop = null;
    target.rcvYxtm = null;
    target.rcvProduct = null;

    // Listener removal uses the binding's own saved views, which clearing the fragment fields
    // above does not affect.
    emptyView.setOnClickListener(null);
    emptyView = null;
    rlYxTopView.setOnClickListener(null);
    rlYxTopView = null;
  }
}
