/*
 * Looks up the five views of WithDrawDepositAccountActivity by id and assigns them to its fields.
 * It also wires the add-account row to the activity's onViewClicked through a debounced click
 * listener. unbind clears the fields and removes that listener.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class WithDrawDepositAccountActivity_ViewBinding implements Unbinder {
  private WithDrawDepositAccountActivity target;

  /**
   * Keeps the clickable view so that unbind can remove its listener after the activity's field has
   * been nulled.
   */
  private View llDepositAddView;

  public WithDrawDepositAccountActivity_ViewBinding(WithDrawDepositAccountActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listener can call back into it.
   */
  public WithDrawDepositAccountActivity_ViewBinding(final WithDrawDepositAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    // The view is found first and cast afterwards. The error text names both the field and the
    // click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.ll_deposit_add, "field 'llDepositAdd' and method 'onViewClicked'");
    target.llDepositAdd = Utils.castView(view, R.id.ll_deposit_add, "field 'llDepositAdd'", LinearLayout.class);
    llDepositAddView = view;
    // The debouncing listener ignores a quick repeat click, so a double tap does not start
    // AddAccountCardActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvDepositAccount = Utils.findRequiredViewAsType(source, R.id.rv_deposit_account, "field 'rvDepositAccount'", RecyclerView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawDepositAccountActivity target = this.target;
    // Unbinding is allowed only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llDepositAdd = null;
    target.rvDepositAccount = null;
    target.llAdd = null;
    target.llMain = null;

    // Removing the listener drops its reference to the activity, so the view no longer holds on to
    // it.
    llDepositAddView.setOnClickListener(null);
    llDepositAddView = null;
  }
}
