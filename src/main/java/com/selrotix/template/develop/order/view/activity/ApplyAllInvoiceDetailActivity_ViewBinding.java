/*
 * Wires ApplyAllInvoiceDetailActivity's view fields to its layout: the constructor looks up 24
 * views by id and assigns them, and unbind nulls them all. Every lookup is required, so the layout
 * must already be set and must contain all 24 views, both contact blocks included, when binding
 * runs.
 */
package com.selrotix.template.develop.order.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class ApplyAllInvoiceDetailActivity_ViewBinding implements Unbinder {
  private ApplyAllInvoiceDetailActivity target;

  public ApplyAllInvoiceDetailActivity_ViewBinding(ApplyAllInvoiceDetailActivity target) {
    // Delegates with the decor view as the search root, since it holds the content view the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the views be searched under any root; the target is stored first so unbind can find it
   * later.
   */
  public ApplyAllInvoiceDetailActivity_ViewBinding(ApplyAllInvoiceDetailActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws here, naming the field from the quoted text,
    // so a layout change that drops or retypes any of these views breaks the whole screen at bind
    // time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.billTop = Utils.findRequiredViewAsType(source, R.id.bill_top, "field 'billTop'", TextView.class);
    target.rlBillTop = Utils.findRequiredViewAsType(source, R.id.rl_bill_top, "field 'rlBillTop'", RelativeLayout.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
    target.rlTax = Utils.findRequiredViewAsType(source, R.id.rl_tax, "field 'rlTax'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.rlBankNumber = Utils.findRequiredViewAsType(source, R.id.rl_bank_number, "field 'rlBankNumber'", RelativeLayout.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.rlBillAddress = Utils.findRequiredViewAsType(source, R.id.rl_bill_address, "field 'rlBillAddress'", RelativeLayout.class);
    target.rllinkmaninfo = Utils.findRequiredViewAsType(source, R.id.rl_linkmaninfo, "field 'rllinkmaninfo'", RelativeLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddressTxt = Utils.findRequiredViewAsType(source, R.id.tv_address_txt, "field 'tvAddressTxt'", TextView.class);
    target.tvTakerPhoneValue = Utils.findRequiredViewAsType(source, R.id.tv_taker_phone_value, "field 'tvTakerPhoneValue'", TextView.class);
    target.tvTakerEmailValue = Utils.findRequiredViewAsType(source, R.id.tv_taker_email_value, "field 'tvTakerEmailValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyAllInvoiceDetailActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, so none of these fields may be used again.
    target.toolbar = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.billTop = null;
    target.rlBillTop = null;
    target.tvTax = null;
    target.rlTax = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvBank = null;
    target.rlBank = null;
    target.tvBankNumber = null;
    target.rlBankNumber = null;
    target.rlPrice = null;
    target.rlBillAddress = null;
    target.rllinkmaninfo = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddressTxt = null;
    target.tvTakerPhoneValue = null;
    target.tvTakerEmailValue = null;
  }
}
