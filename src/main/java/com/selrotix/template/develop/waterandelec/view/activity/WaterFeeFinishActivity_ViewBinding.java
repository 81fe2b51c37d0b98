/*
 * Binds the four views of the payment-complete screen into WaterFeeFinishActivity's fields and
 * clears them again in unbind. No click handlers are attached, so unbind only nulls fields. Each
 * lookup is required and throws if the ID is missing or the view has the wrong type.
 */
package com.selrotix.template.develop.waterandelec.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class WaterFeeFinishActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; a second unbind then throws IllegalStateException.
   */
  private WaterFeeFinishActivity target;

  public WaterFeeFinishActivity_ViewBinding(WaterFeeFinishActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WaterFeeFinishActivity_ViewBinding(WaterFeeFinishActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.tvBillName = Utils.findRequiredViewAsType(source, R.id.tv_bill_name, "field 'tvBillName'", TextView.class);
    target.tvAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_amount_value, "field 'tvAmountValue'", TextView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelName'", TextView.class);
  }

  @Override
  public void unbind() {
    WaterFeeFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBillName = null;
    target.tvAmountValue = null;
    target.tvChannelName = null;
  }
}
