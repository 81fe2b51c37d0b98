/*
 * Binds AddAccountCardActivity's view fields by id and sends clicks on the three input fields and
 * the submit view to onViewClicked. unbind nulls every bound field, removes all four click
 * listeners, and may be called only once.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class AddAccountCardActivity_ViewBinding implements Unbinder {
  private AddAccountCardActivity target;

  /**
   * Keeps the submit view so unbind can remove its click listener.
   */
  private View view2131298090;

  /**
   * Keeps the name field so unbind can remove its click listener.
   */
  private View view2131296576;

  /**
   * Keeps the bank name field so unbind can remove its click listener.
   */
  private View view2131296554;

  /**
   * Keeps the card number field so unbind can remove its click listener.
   */
  private View view2131296555;

  /**
   * The root view is the window's decor view, so every id is looked up across the whole window.
   */
  public AddAccountCardActivity_ViewBinding(AddAccountCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAccountCardActivity_ViewBinding(final AddAccountCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // Each clickable view is looked up once, cast into its field, kept for unbind, and then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    view2131296576 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_bank_name, "field 'etBankName' and method 'onViewClicked'");
    target.etBankName = Utils.castView(view, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBankName = Utils.findRequiredViewAsType(source, R.id.rl_bank_name, "field 'rlBankName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_bank_num, "field 'etBankNum' and method 'onViewClicked'");
    target.etBankNum = Utils.castView(view, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBankNum = Utils.findRequiredViewAsType(source, R.id.rl_bank_num, "field 'rlBankNum'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAccountCardActivity target = this.target;
    // Calling unbind a second time throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llMain = null;
    target.etName = null;
    target.rlName = null;
    target.etBankName = null;
    target.rlBankName = null;
    target.etBankNum = null;
    target.rlBankNum = null;
    target.tvSubmit = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
  }
}
