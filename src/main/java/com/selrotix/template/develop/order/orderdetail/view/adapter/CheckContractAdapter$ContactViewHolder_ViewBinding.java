/*
 * Binds the single image view of a CheckContractAdapter row to ContactViewHolder.ivContactItem and
 * nulls it on unbind. A second unbind throws IllegalStateException.
 */
package com.selrotix.template.develop.order.orderdetail.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class CheckContractAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private CheckContractAdapter.ContactViewHolder target;

  @UiThread
  public CheckContractAdapter$ContactViewHolder_ViewBinding(CheckContractAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain iv_contact_item as an ImageView, or binding throws
    // IllegalStateException naming the field.
    target.ivContactItem = Utils.findRequiredViewAsType(source, R.id.iv_contact_item, "field 'ivContactItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckContractAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContactItem = null;
  }
}
