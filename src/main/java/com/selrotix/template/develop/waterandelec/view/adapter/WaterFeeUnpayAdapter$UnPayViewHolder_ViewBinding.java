/*
 * Connects an unpaid-bill row holder to its five text views: the constructor finds each one by id
 * in the row view and stores it on the holder, and unbind clears the stored holder before nulling
 * those fields.
 */
package com.selrotix.template.develop.waterandelec.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class WaterFeeUnpayAdapter$UnPayViewHolder_ViewBinding implements Unbinder {
  private WaterFeeUnpayAdapter.UnPayViewHolder target;

  @UiThread
  public WaterFeeUnpayAdapter$UnPayViewHolder_ViewBinding(WaterFeeUnpayAdapter.UnPayViewHolder target, View source) {
    this.target = target;

    // If an id is missing or the view is not a TextView, the lookup throws and names the field in
    // its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSubmitItem = Utils.findRequiredViewAsType(source, R.id.tv_submit_item, "field 'tvSubmitItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterFeeUnpayAdapter.UnPayViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAmount = null;
    target.tvNotice = null;
    target.tvState = null;
    target.tvSubmitItem = null;
  }
}
