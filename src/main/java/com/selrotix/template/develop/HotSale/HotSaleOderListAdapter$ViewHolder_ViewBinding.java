/*
 * Fills the six view fields of HotSaleOderListAdapter.ViewHolder from a cell view and clears them
 * again. ButterKnife.bind(this, view) in that holder's constructor resolves to this class by its
 * name. It therefore runs once per created holder, not once per bound row.
 */
package com.selrotix.template.develop.HotSale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class HotSaleOderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotSaleOderListAdapter.ViewHolder target;

  /**
   * source is the inflated list cell. Each id must exist in it with the matching type, or the
   * lookup throws and names the field from the quoted text.
   */
  public HotSaleOderListAdapter$ViewHolder_ViewBinding(HotSaleOderListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHotSaleOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_hot_sale_order_num, "field 'tvHotSaleOrderNum'", TextView.class);
    target.tvHotSaleOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_hot_sale_order_time, "field 'tvHotSaleOrderTime'", TextView.class);
    target.ivHotSaleOrderImage = Utils.findRequiredViewAsType(source, R.id.iv_hot_sale_order_image, "field 'ivHotSaleOrderImage'", ImageView.class);
    target.tvHotSaleOrderProductName = Utils.findRequiredViewAsType(source, R.id.tv_hot_sale_order_product_name, "field 'tvHotSaleOrderProductName'", TextView.class);
    target.tvHotSaleOrderProductSource = Utils.findRequiredViewAsType(source, R.id.tv_hot_sale_order_source, "field 'tvHotSaleOrderProductSource'", TextView.class);
    target.tvHotSaleOrderProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_hot_sale_order_price, "field 'tvHotSaleOrderProductPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is taken and cleared first, so calling unbind twice throws instead of nulling the
    // fields again.
    HotSaleOderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotSaleOrderNum = null;
    target.tvHotSaleOrderTime = null;
    target.ivHotSaleOrderImage = null;
    target.tvHotSaleOrderProductName = null;
    target.tvHotSaleOrderProductSource = null;
    target.tvHotSaleOrderProductPrice = null;
  }
}
