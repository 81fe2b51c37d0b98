/*
 * Binds the sixteen view fields of a withdraw-record row holder to views found under a row root,
 * and later clears them. The constructor looks up each view by resource id and casts it to the
 * field's declared type. Unbind drops the held holder reference first and then nulls every field
 * the constructor set. The holder and this object share those fields, so unbind must follow
 * construction and may run only once.
 */
package com.selrotix.template.develop.waterandelec.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class WithdrawRecordFragmentRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private WithdrawRecordFragmentRVAdapter.MyViewHolder target;

  public WithdrawRecordFragmentRVAdapter$MyViewHolder_ViewBinding(
      WithdrawRecordFragmentRVAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent under source or the view has
    // another type, and the quoted text names the field in that error.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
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
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    target.tvCashTime = Utils.findRequiredViewAsType(source, R.id.tv_cash_time, "field 'tvCashTime'", TextView.class);
    target.tvCashMoneyState = Utils.findRequiredViewAsType(source, R.id.tv_cash_money_state, "field 'tvCashMoneyState'", TextView.class);
    target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordFragmentRVAdapter.MyViewHolder target = this.target;
    // A second call finds the reference already cleared and fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.tvOrderNum = null;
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
    target.tvUserName = null;
    target.tvRealMoney = null;
    target.tvCashTime = null;
    target.tvCashMoneyState = null;
    target.tvCashMoney = null;
  }
}
