/*
 * Binds the fifteen child views of an order-detail row to the holder's fields by resource id, and
 * unbind() releases them. Each Utils.findRequiredViewAsType call throws when the id is missing
 * from the inflated row or the view has a different class, and it names the field in the message.
 * So item_user_order_detail_list must keep every one of these ids with a matching widget type.
 * unbind() clears the target first and then every field, so a second call throws.
 */
package com.selrotix.template.develop.cashback.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class InviteUserOrderDetailListAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. It becomes null after unbind(), which lets a repeat unbind()
   * be detected.
   */
  private InviteUserOrderDetailListAdapter.OrderViewHolder target;

  @UiThread
  public InviteUserOrderDetailListAdapter$OrderViewHolder_ViewBinding(InviteUserOrderDetailListAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // The quoted field text is only used in the exception message when a lookup fails.
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.ivWorkOkThing = Utils.findRequiredViewAsType(source, R.id.iv_work_ok_thing, "field 'ivWorkOkThing'", ImageView.class);
    target.workOkName = Utils.findRequiredViewAsType(source, R.id.work_ok_name, "field 'workOkName'", TextView.class);
    target.workOkKind = Utils.findRequiredViewAsType(source, R.id.work_ok_kind, "field 'workOkKind'", TextView.class);
    target.workOkCont = Utils.findRequiredViewAsType(source, R.id.work_ok_cont, "field 'workOkCont'", TextView.class);
    target.workOkPrice = Utils.findRequiredViewAsType(source, R.id.work_ok_price, "field 'workOkPrice'", TextView.class);
    target.workOkPriceState = Utils.findRequiredViewAsType(source, R.id.work_ok_price_state, "field 'workOkPriceState'", TextView.class);
    target.llPartPrice = Utils.findRequiredViewAsType(source, R.id.ll_part_price, "field 'llPartPrice'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlWorkOk05 = Utils.findRequiredViewAsType(source, R.id.rl_work_ok_05, "field 'rlWorkOk05'", RelativeLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    target.tvCashTime = Utils.findRequiredViewAsType(source, R.id.tv_cash_time, "field 'tvCashTime'", TextView.class);
    target.tvCashMoneyState = Utils.findRequiredViewAsType(source, R.id.tv_cash_money_state, "field 'tvCashMoneyState'", TextView.class);
    target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteUserOrderDetailListAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.tvOrderState = null;
    target.ivWorkOkThing = null;
    target.workOkName = null;
    target.workOkKind = null;
    target.workOkCont = null;
    target.workOkPrice = null;
    target.workOkPriceState = null;
    target.llPartPrice = null;
    target.tvCount = null;
    target.rlWorkOk05 = null;
    target.tvOrderNum = null;
    target.tvRealMoney = null;
    target.tvCashTime = null;
    target.tvCashMoneyState = null;
    target.tvCashMoney = null;
  }
}
