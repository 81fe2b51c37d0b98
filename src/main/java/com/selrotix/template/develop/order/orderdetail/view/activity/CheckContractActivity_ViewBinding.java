/*
 * Binds the contract screen's toolbar, image list and parent layout into CheckContractActivity
 * fields, matching each view by id and type. unbind nulls those three fields and throws if the
 * bindings are already cleared.
 */
package com.selrotix.template.develop.order.orderdetail.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

/**
 * 查看合同
 */
public class CheckContractActivity_ViewBinding implements Unbinder {
  private CheckContractActivity target;

  public CheckContractActivity_ViewBinding(CheckContractActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CheckContractActivity_ViewBinding(CheckContractActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckContractActivity target = this.target;
    // Clearing the target first makes a repeated unbind fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvContact = null;
    target.parent = null;
  }
}
