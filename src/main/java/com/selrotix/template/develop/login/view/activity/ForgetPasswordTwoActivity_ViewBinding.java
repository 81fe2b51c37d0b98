/*
 * Binds ForgetPasswordTwoActivity's five views to its fields by id from a root view, and clears
 * them again in unbind.
 */
package com.selrotix.template.develop.login.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.ClearEditText;

public class ForgetPasswordTwoActivity_ViewBinding implements Unbinder {
  private ForgetPasswordTwoActivity target;

  public ForgetPasswordTwoActivity_ViewBinding(ForgetPasswordTwoActivity target) {
    // When only the activity is given, its decor view serves as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordTwoActivity_ViewBinding(ForgetPasswordTwoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", ClearEditText.class);
    target.forgetSurePassword = Utils.findRequiredViewAsType(source, R.id.forget_sure_password, "field 'forgetSurePassword'", ClearEditText.class);
    target.tvForgetLogin = Utils.findRequiredViewAsType(source, R.id.tv_forget_login, "field 'tvForgetLogin'", TextView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordTwoActivity target = this.target;
    // Calling unbind twice throws. The first call nulls target and every bound field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPassword = null;
    target.forgetSurePassword = null;
    target.tvForgetLogin = null;
    target.toolbarBack = null;
    target.toolbar = null;
  }
}
