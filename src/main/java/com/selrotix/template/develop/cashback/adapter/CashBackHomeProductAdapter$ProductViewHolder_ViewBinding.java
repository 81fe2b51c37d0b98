/*
 * Fills the five view fields of CashBackHomeProductAdapter.ProductViewHolder from a product row
 * and nulls them on unbind. The constructor resolves each view by id and expected type. unbind
 * works only once and throws after that.
 */
package com.selrotix.template.develop.cashback.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class CashBackHomeProductAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private CashBackHomeProductAdapter.ProductViewHolder target;

  /**
   * A missing id or a wrong view type in source raises an exception naming the field, so the row
   * layout must carry all five ids.
   */
  public CashBackHomeProductAdapter$ProductViewHolder_ViewBinding(
      CashBackHomeProductAdapter.ProductViewHolder target, View source) {
    this.target = target;

    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
    target.tvCashShare = Utils.findRequiredViewAsType(source, R.id.tv_cash_share, "field 'tvCashShare'", TextView.class);
  }

  @Override
  public void unbind() {
    CashBackHomeProductAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields is what makes a second unbind fail the null
    // check.
    this.target = null;

    target.ivProductImg = null;
    target.tvProductName = null;
    target.tvPrice = null;
    target.tvReceiveMoney = null;
    target.tvCashShare = null;
  }
}
