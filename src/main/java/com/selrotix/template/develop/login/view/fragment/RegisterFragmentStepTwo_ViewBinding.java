/*
 * Binds the six view fields of RegisterFragmentStepTwo and releases them later. The constructor
 * looks up each field by ID in the source view and casts it to the field's type, and unbind sets
 * the same fields back to null. The field descriptions passed to the lookups name the missing
 * field when an ID is absent from the layout.
 */
package com.selrotix.template.develop.login.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.ClearEditText;

public class RegisterFragmentStepTwo_ViewBinding implements Unbinder {
  private RegisterFragmentStepTwo target;

  public RegisterFragmentStepTwo_ViewBinding(RegisterFragmentStepTwo target, View source) {
    this.target = target;

    target.registerName = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'registerName'", ClearEditText.class);
    target.registerPwd = Utils.findRequiredViewAsType(source, R.id.register_pwd, "field 'registerPwd'", ClearEditText.class);
    target.registerUserXieyi = Utils.findRequiredViewAsType(source, R.id.register_user_xieyi, "field 'registerUserXieyi'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register_next, "field 'tvRegister'", TextView.class);
    target.tvAddUserIfo = Utils.findRequiredViewAsType(source, R.id.tv_add_user_info, "field 'tvAddUserIfo'", TextView.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterFragmentStepTwo target = this.target;
    // target is cleared right after this check, so a second unbind call throws
    // IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerName = null;
    target.registerPwd = null;
    target.registerUserXieyi = null;
    target.tvRegister = null;
    target.tvAddUserIfo = null;
    target.llProtocol = null;
  }
}
