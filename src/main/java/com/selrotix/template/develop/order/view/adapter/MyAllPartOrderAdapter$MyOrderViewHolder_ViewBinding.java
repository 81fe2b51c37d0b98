/*
 * Looks up each view of an order row by resource id and stores it in the matching field of
 * MyAllPartOrderAdapter.MyOrderViewHolder, then clears those fields again in unbind. All lookups
 * happen in the constructor, so the holder's fields are filled as soon as the binding exists.
 * Utils.findRequiredViewAsType fails when an id is absent from the row or the view is not of the
 * requested class, and it uses the quoted field name in its message. unbind works once: a second
 * call finds target already null and throws IllegalStateException.
 */
package com.selrotix.template.develop.order.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class MyAllPartOrderAdapter$MyOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields receive the views; it is nulled in unbind, and that null is what marks the
   * binding as cleared.
   */
  private MyAllPartOrderAdapter.MyOrderViewHolder target;

  /**
   * source is the inflated row layout, and every id looked up below must exist in it or
   * construction fails.
   */
  public MyAllPartOrderAdapter$MyOrderViewHolder_ViewBinding(
      MyAllPartOrderAdapter.MyOrderViewHolder target, View source) {
    this.target = target;

    target.ivTitleBackground = Utils.findRequiredViewAsType(source, R.id.iv_title_background, "field 'ivTitleBackground'", ImageView.class);
    target.ivPartnerImg = Utils.findRequiredViewAsType(source, R.id.iv_partner_img, "field 'ivPartnerImg'", ImageView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderStateMore = Utils.findRequiredViewAsType(source, R.id.tv_order_state_more, "field 'tvOrderStateMore'", TextView.class);
    target.ivWorkOkThing = Utils.findRequiredViewAsType(source, R.id.iv_work_ok_thing, "field 'ivWorkOkThing'", ImageView.class);
    target.workOkName = Utils.findRequiredViewAsType(source, R.id.work_ok_name, "field 'workOkName'", TextView.class);
    target.workOkKind = Utils.findRequiredViewAsType(source, R.id.work_ok_kind, "field 'workOkKind'", TextView.class);
    target.workOkCont = Utils.findRequiredViewAsType(source, R.id.work_ok_cont, "field 'workOkCont'", TextView.class);
    target.workOkPrice = Utils.findRequiredViewAsType(source, R.id.work_ok_price, "field 'workOkPrice'", TextView.class);
    target.tvAssemble = Utils.findRequiredViewAsType(source, R.id.tv_assemble, "field 'tvAssemble'", TextView.class);
    target.workOkPriceState = Utils.findRequiredViewAsType(source, R.id.work_ok_price_state, "field 'workOkPriceState'", TextView.class);
    target.rlWorkOk05 = Utils.findRequiredViewAsType(source, R.id.rl_work_ok_05, "field 'rlWorkOk05'", RelativeLayout.class);
    target.tvDingjinName = Utils.findRequiredViewAsType(source, R.id.tv_dingjin_name, "field 'tvDingjinName'", TextView.class);
    target.tvDingjinPrice = Utils.findRequiredViewAsType(source, R.id.tv_dingjin_price, "field 'tvDingjinPrice'", TextView.class);
    target.tvOrderCancelDingjin = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_dingjin, "field 'tvOrderCancelDingjin'", TextView.class);
    // Fields whose names start with rv are still plain TextView instances, so the requested class
    // here is TextView.
    target.rvOrderReturnDingjin = Utils.findRequiredViewAsType(source, R.id.rv_order_return_dingjin, "field 'rvOrderReturnDingjin'", TextView.class);
    target.tvOrderBill = Utils.findRequiredViewAsType(source, R.id.tv_order_bill, "field 'tvOrderBill'", TextView.class);
    target.tvOrderBillDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_bill_detail, "field 'tvOrderBillDetail'", TextView.class);
    target.rvOrderReturnDetail = Utils.findRequiredViewAsType(source, R.id.rv_order_return_detail, "field 'rvOrderReturnDetail'", TextView.class);
    target.rvOrderPayDingjin = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_dingjin, "field 'rvOrderPayDingjin'", TextView.class);
    target.rvOrderReloginDingjin = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_dingjin, "field 'rvOrderReloginDingjin'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvOrderReloginFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_finish, "field 'rvOrderReloginFinish'", TextView.class);
    target.rvOrderPayDingjinFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_dingjin_finish, "field 'rvOrderPayDingjinFinish'", TextView.class);
    target.tvAssembleDetail = Utils.findRequiredViewAsType(source, R.id.tv_assemble_detail, "field 'tvAssembleDetail'", TextView.class);
    target.rvOrderPayDingjinDelete = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_dingjin_delete, "field 'rvOrderPayDingjinDelete'", TextView.class);
    target.rlDingjin = Utils.findRequiredViewAsType(source, R.id.rl_dingjin, "field 'rlDingjin'", RelativeLayout.class);
    target.llCallService = Utils.findRequiredViewAsType(source, R.id.ll_call_service, "field 'llCallService'", LinearLayout.class);
    // The field name llCallTotal is bound to the id ll_call_total_list, so the field name and the
    // id differ here.
    target.llCallTotal = Utils.findRequiredViewAsType(source, R.id.ll_call_total_list, "field 'llCallTotal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field is cleared before the views are released, so a
    // repeated unbind throws instead of clearing twice.
    MyAllPartOrderAdapter.MyOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field removes the holder's references to the row's views.
    target.ivTitleBackground = null;
    target.ivPartnerImg = null;
    target.tvOrderState = null;
    target.tvOrderStateMore = null;
    target.ivWorkOkThing = null;
    target.workOkName = null;
    target.workOkKind = null;
    target.workOkCont = null;
    target.workOkPrice = null;
    target.tvAssemble = null;
    target.workOkPriceState = null;
    target.rlWorkOk05 = null;
    target.tvDingjinName = null;
    target.tvDingjinPrice = null;
    target.tvOrderCancelDingjin = null;
    target.rvOrderReturnDingjin = null;
    target.tvOrderBill = null;
    target.tvOrderBillDetail = null;
    target.rvOrderReturnDetail = null;
    target.rvOrderPayDingjin = null;
    target.rvOrderReloginDingjin = null;
    target.tvCount = null;
    target.rvOrderReloginFinish = null;
    target.rvOrderPayDingjinFinish = null;
    target.tvAssembleDetail = null;
    target.rvOrderPayDingjinDelete = null;
    target.rlDingjin = null;
    target.llCallService = null;
    target.llCallTotal = null;
  }
}
