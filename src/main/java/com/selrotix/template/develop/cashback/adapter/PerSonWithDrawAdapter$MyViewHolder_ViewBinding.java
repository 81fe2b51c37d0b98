/*
 * Binds the four views of a withdraw-detail row (product image, name, state and price) to the
 * holder's fields by resource id, and unbind() nulls them. findRequiredViewAsType throws if an id
 * is missing or a view has another class. A second unbind() throws because the target is cleared
 * first.
 */
package com.selrotix.template.develop.cashback.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class PerSonWithDrawAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PerSonWithDrawAdapter.MyViewHolder target;

  @UiThread
  public PerSonWithDrawAdapter$MyViewHolder_ViewBinding(PerSonWithDrawAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerSonWithDrawAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImg = null;
    target.tvProductName = null;
    target.tvState = null;
    target.tvPrice = null;
  }
}
