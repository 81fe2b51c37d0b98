/*
 * Fills the five view fields of HotSaleOrderListActivity, including its toolbar, list, refresh
 * layout and empty image, and clears them on unbind.
 */
package com.selrotix.template.develop.HotSale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class HotSaleOrderListActivity_ViewBinding implements Unbinder {
  private HotSaleOrderListActivity target;

  public HotSaleOrderListActivity_ViewBinding(HotSaleOrderListActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must be present with the matching type or the lookup throws. The empty image and
   * refresh layout found here are the two views the activity toggles between.
   */
  public HotSaleOrderListActivity_ViewBinding(HotSaleOrderListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvHotSaleOrderList = Utils.findRequiredViewAsType(source, R.id.rv_hot_sale_order_list, "field 'rvHotSaleOrderList'", RecyclerView.class);
    target.trHotSaleOrderRefresh = Utils.findRequiredViewAsType(source, R.id.tr_hot_sale_order_refresh, "field 'trHotSaleOrderRefresh'", TwinklingRefreshLayout.class);
    target.llHotSaleOrderMain = Utils.findRequiredViewAsType(source, R.id.ll_hot_sale_order_main, "field 'llHotSaleOrderMain'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    HotSaleOrderListActivity target = this.target;
    // target is taken and cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvHotSaleOrderList = null;
    target.trHotSaleOrderRefresh = null;
    target.llHotSaleOrderMain = null;
    target.empty = null;
  }
}
