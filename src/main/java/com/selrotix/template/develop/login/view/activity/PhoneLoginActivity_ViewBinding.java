/*
 * Binds PhoneLoginActivity's view fields to views found by id under a root view, and clears them
 * again on unbind. The constructor looks up each id with Butter Knife's required-view helpers,
 * which throw if a view is missing or of the wrong type, and puts the result in the matching
 * field. unbind nulls every field once and refuses a second call.
 */
package com.selrotix.template.develop.login.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.ClearEditText;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; null after unbind, which marks the bindings as
   * cleared.
   */
  private PhoneLoginActivity target;

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
    this.target = target;

    // The quoted field name goes only into the exception message when the id is absent or the view
    // has another type.
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", ClearEditText.class);
    target.registerAnotherCode = Utils.findRequiredViewAsType(source, R.id.register_another_code, "field 'registerAnotherCode'", ClearEditText.class);
    target.tvRegisGetAnotherCode = Utils.findRequiredViewAsType(source, R.id.tv_regis_get_another_code, "field 'tvRegisGetAnotherCode'", TextView.class);
    target.ivRegisGetAnotherCode = Utils.findRequiredViewAsType(source, R.id.iv_regis_get_another_code, "field 'ivRegisGetAnotherCode'", ImageView.class);
    target.rlGetAnotherCode = Utils.findRequiredViewAsType(source, R.id.rl_get_another_code, "field 'rlGetAnotherCode'", RelativeLayout.class);
    target.registerMss = Utils.findRequiredViewAsType(source, R.id.register_mss, "field 'registerMss'", ClearEditText.class);
    target.tvRegisGetmss = Utils.findRequiredViewAsType(source, R.id.tv_regis_getmss, "field 'tvRegisGetmss'", TextView.class);
    target.rlGetMesss = Utils.findRequiredViewAsType(source, R.id.rl_get_messs, "field 'rlGetMesss'", RelativeLayout.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.llAnotherCode = Utils.findRequiredViewAsType(source, R.id.ll_another_code, "field 'llAnotherCode'", LinearLayout.class);
    // Plain findRequiredView with no cast, so this field is bound as a bare View.
    target.vAnotherCode = Utils.findRequiredView(source, R.id.v_another_code, "field 'vAnotherCode'");
    target.userLogin = Utils.findRequiredViewAsType(source, R.id.user_login, "field 'userLogin'", TextView.class);
    target.forgetPsw = Utils.findRequiredViewAsType(source, R.id.forget_psw, "field 'forgetPsw'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind hits the check above even though
    // the fields are already null.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.toolbarSubtitle = null;
    target.registerPhone = null;
    target.registerAnotherCode = null;
    target.tvRegisGetAnotherCode = null;
    target.ivRegisGetAnotherCode = null;
    target.rlGetAnotherCode = null;
    target.registerMss = null;
    target.tvRegisGetmss = null;
    target.rlGetMesss = null;
    target.tvRegister = null;
    target.toolbarBack = null;
    target.llAnotherCode = null;
    target.vAnotherCode = null;
    target.userLogin = null;
    target.forgetPsw = null;
    target.toolbar = null;
  }
}
