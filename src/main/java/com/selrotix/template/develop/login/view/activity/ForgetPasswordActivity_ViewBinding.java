/*
 * Binds the views of ForgetPasswordActivity's layout to its fields and clears them again. The
 * constructor looks up each id in the given root view and stores the result in the matching field,
 * and unbind reverses this once.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private ForgetPasswordActivity target;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as root, so every id is searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type, so layout and field types must agree.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llForgetAnotherCode = Utils.findRequiredViewAsType(source, R.id.ll_forget_another_code, "field 'llForgetAnotherCode'", LinearLayout.class);
    // The only field declared as a plain View, so it is looked up without a type check.
    target.vForgetAnotherCode = Utils.findRequiredView(source, R.id.v_forget_another_code, "field 'vForgetAnotherCode'");
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second call to unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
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
    target.toolbar = null;
    target.llForgetAnotherCode = null;
    target.vForgetAnotherCode = null;
  }
}
