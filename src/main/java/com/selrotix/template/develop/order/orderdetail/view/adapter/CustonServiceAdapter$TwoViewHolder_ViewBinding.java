/*
 * Connects a CustonServiceAdapter.TwoViewHolder to its item layout by looking up five views by id
 * under the given root and storing them in the holder's fields; unbind nulls them again. The
 * holder's ButterKnife.bind call creates this object, so the fields are ready before the adapter
 * binds a record.
 */
package com.selrotix.template.develop.order.orderdetail.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class CustonServiceAdapter$TwoViewHolder_ViewBinding implements Unbinder {
  private CustonServiceAdapter.TwoViewHolder target;

  public CustonServiceAdapter$TwoViewHolder_ViewBinding(CustonServiceAdapter.TwoViewHolder target,
      View source) {
    this.target = target;

    target.tvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'tvCustomTitle'", TextView.class);
    target.tvCustomContent = Utils.findRequiredViewAsType(source, R.id.tv_custom_content, "field 'tvCustomContent'", TextView.class);
    target.tvCustomDescription = Utils.findRequiredViewAsType(source, R.id.tv_custom_description, "field 'tvCustomDescription'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // Only this holder has the result view, so the layout inflated for type-2 rows must contain
    // tv_custom_result or this required lookup throws.
    target.tvCustomResult = Utils.findRequiredViewAsType(source, R.id.tv_custom_result, "field 'tvCustomResult'", TextView.class);
  }

  @Override
  public void unbind() {
    CustonServiceAdapter.TwoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with the exception above instead of
    // nulling the fields twice.
    this.target = null;

    target.tvCustomTitle = null;
    target.tvCustomContent = null;
    target.tvCustomDescription = null;
    target.llContainer = null;
    target.tvCustomResult = null;
  }
}
