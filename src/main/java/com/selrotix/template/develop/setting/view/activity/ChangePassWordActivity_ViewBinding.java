/*
 * Binds the six view fields of ChangePassWordActivity and routes clicks on tv_change_getmss and
 * tv_change_password to the same onViewClicked, which tells them apart by view id. The two
 * clickable views are kept in view2131297685 and view2131297687 so unbind can remove their
 * listeners after clearing the target's fields. Any lookup whose id is absent or whose view is of
 * the wrong class throws.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.ClearEditText;
import com.selrotix.template.view.CommonToolBar;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  private ChangePassWordActivity target;

  private View view2131297685;

  private View view2131297687;

  @UiThread
  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.etChangePhone = Utils.findRequiredViewAsType(source, R.id.et_change_phone, "field 'etChangePhone'", TextView.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needs it.
    view = Utils.findRequiredView(source, R.id.tv_change_getmss, "field 'tvChangeGetmss' and method 'onViewClicked'");
    target.tvChangeGetmss = Utils.castView(view, R.id.tv_change_getmss, "field 'tvChangeGetmss'", TextView.class);
    this.view2131297685 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the previous one, adding
    // to the activity's own disabling of the code button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etChangeCode = Utils.findRequiredViewAsType(source, R.id.et_change_code, "field 'etChangeCode'", ClearEditText.class);
    target.etChangeNewCode = Utils.findRequiredViewAsType(source, R.id.et_change_new_code, "field 'etChangeNewCode'", ClearEditText.class);
    // The confirm button goes to the same onViewClicked; the switch there separates it by id.
    view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'tvChangePassword' and method 'onViewClicked'");
    target.tvChangePassword = Utils.castView(view, R.id.tv_change_password, "field 'tvChangePassword'", TextView.class);
    this.view2131297687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws instead of clearing twice.
    this.target = null;

    target.toolbar = null;
    target.etChangePhone = null;
    target.tvChangeGetmss = null;
    target.etChangeCode = null;
    target.etChangeNewCode = null;
    target.tvChangePassword = null;

    // Listeners are removed so the views no longer call into the activity.
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131297687.setOnClickListener(null);
    view2131297687 = null;
  }
}
