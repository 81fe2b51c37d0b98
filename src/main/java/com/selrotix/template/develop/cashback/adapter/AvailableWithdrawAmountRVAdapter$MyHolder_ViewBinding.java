/*
 * Fills the four view fields of AvailableWithdrawAmountRVAdapter.MyHolder from a row's view tree
 * and clears them again on unbind. The constructor looks up each view by id and expected type.
 * unbind works only once, because a second call finds no target and throws.
 */
package com.selrotix.template.develop.cashback.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class AvailableWithdrawAmountRVAdapter$MyHolder_ViewBinding implements Unbinder {
  private AvailableWithdrawAmountRVAdapter.MyHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or holds
   * another view type, so the row layout must contain all four ids.
   */
  public AvailableWithdrawAmountRVAdapter$MyHolder_ViewBinding(
      AvailableWithdrawAmountRVAdapter.MyHolder target, View source) {
    this.target = target;

    target.ivItemAvailableWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.iv_item_available_withdraw_amount, "field 'ivItemAvailableWithdrawAmount'", ImageView.class);
    target.tvItemAvailableWithdrawAmountDes = Utils.findRequiredViewAsType(source, R.id.tv_item_available_withdraw_amount_des, "field 'tvItemAvailableWithdrawAmountDes'", TextView.class);
    target.tvItemAvailableWithdrawAmountTime = Utils.findRequiredViewAsType(source, R.id.tv_item_available_withdraw_amount_time, "field 'tvItemAvailableWithdrawAmountTime'", TextView.class);
    target.tvItemAvailableWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_available_withdraw_amount, "field 'tvItemAvailableWithdrawAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    AvailableWithdrawAmountRVAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which is what makes a repeated
    // unbind fail the null check above.
    this.target = null;

    target.ivItemAvailableWithdrawAmount = null;
    target.tvItemAvailableWithdrawAmountDes = null;
    target.tvItemAvailableWithdrawAmountTime = null;
    target.tvItemAvailableWithdrawAmount = null;
  }
}
