/*
 * Binds AccountIdentifyCodeActivity's view fields to layout views by id and sends clicks on the
 * send and confirm views to onViewClicked. unbind reverses this: it nulls the fields, removes the
 * two click listeners, and may be called only once.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.ClearEditText;
import com.selrotix.template.view.CommonToolBar;

public class AccountIdentifyCodeActivity_ViewBinding implements Unbinder {
  private AccountIdentifyCodeActivity target;

  /**
   * Keeps the send view so unbind can remove its click listener.
   */
  private View view2131297685;

  /**
   * Keeps the confirm view so unbind can remove its click listener.
   */
  private View view2131297687;

  /**
   * The root view is the window's decor view, so every id is looked up across the whole window.
   */
  public AccountIdentifyCodeActivity_ViewBinding(AccountIdentifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountIdentifyCodeActivity_ViewBinding(final AccountIdentifyCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.etChangePhone = Utils.findRequiredViewAsType(source, R.id.et_change_phone, "field 'etChangePhone'", TextView.class);
    // The send view is looked up once, then cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_change_getmss, "field 'tvChangeGetmss' and method 'onViewClicked'");
    target.tvChangeGetmss = Utils.castView(view, R.id.tv_change_getmss, "field 'tvChangeGetmss'", TextView.class);
    view2131297685 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlGetMesss = Utils.findRequiredViewAsType(source, R.id.rl_get_messs, "field 'rlGetMesss'", RelativeLayout.class);
    target.etChangeCode = Utils.findRequiredViewAsType(source, R.id.et_change_code, "field 'etChangeCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'tvChangePassword' and method 'onViewClicked'");
    target.tvChangePassword = Utils.castView(view, R.id.tv_change_password, "field 'tvChangePassword'", TextView.class);
    view2131297687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountIdentifyCodeActivity target = this.target;
    // Calling unbind a second time throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etChangePhone = null;
    target.tvChangeGetmss = null;
    target.rlGetMesss = null;
    target.etChangeCode = null;
    target.tvChangePassword = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131297687.setOnClickListener(null);
    view2131297687 = null;
  }
}
