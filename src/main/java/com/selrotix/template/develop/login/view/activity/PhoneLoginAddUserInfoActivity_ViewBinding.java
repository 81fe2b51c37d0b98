/*
 * Binds PhoneLoginAddUserInfoActivity's six view fields to views found by id under a root view,
 * and nulls them on unbind. Each lookup uses a required-view helper that throws if the id is
 * missing or the view has another type; unbind may run only once.
 */
package com.selrotix.template.develop.login.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.ClearEditText;

public class PhoneLoginAddUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, after which it signals that the bindings were
   * cleared.
   */
  private PhoneLoginAddUserInfoActivity target;

  public PhoneLoginAddUserInfoActivity_ViewBinding(PhoneLoginAddUserInfoActivity target) {
    // Searches from the window's decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginAddUserInfoActivity_ViewBinding(PhoneLoginAddUserInfoActivity target,
      View source) {
    this.target = target;

    target.registerName = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'registerName'", ClearEditText.class);
    target.registerPwd = Utils.findRequiredViewAsType(source, R.id.register_pwd, "field 'registerPwd'", ClearEditText.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register_next, "field 'tvRegister'", TextView.class);
    target.cetInviteCode = Utils.findRequiredViewAsType(source, R.id.cet_register_add_user_info_invite_code, "field 'cetInviteCode'", ClearEditText.class);
    target.llAddUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_register_add_user_info, "field 'llAddUserInfo'", LinearLayout.class);
    // Bound without a type cast, so this field is a plain View.
    target.vAddUserInfo = Utils.findRequiredView(source, R.id.v_register_add_user_info, "field 'vAddUserInfo'");
  }

  @Override
  public void unbind() {
    PhoneLoginAddUserInfoActivity target = this.target;
    // Calling unbind twice throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerName = null;
    target.registerPwd = null;
    target.tvRegister = null;
    target.cetInviteCode = null;
    target.llAddUserInfo = null;
    target.vAddUserInfo = null;
  }
}
