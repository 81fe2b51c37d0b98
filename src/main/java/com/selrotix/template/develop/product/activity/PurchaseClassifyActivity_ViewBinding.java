/*
 * Binds the single RelativeLayout with id container into PurchaseClassifyActivity's field and
 * clears it on unbind; the lookup fails with an exception if the layout lacks that id or it is of
 * another type.
 */
package com.selrotix.template.develop.product.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class PurchaseClassifyActivity_ViewBinding implements Unbinder {
  private PurchaseClassifyActivity target;

  public PurchaseClassifyActivity_ViewBinding(PurchaseClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseClassifyActivity_ViewBinding(PurchaseClassifyActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseClassifyActivity target = this.target;
    // A second unbind throws here, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
