/*
 * ButterKnife binding for QuickLoginActivity. The constructor looks up each annotated view by id
 * inside the given root, which is the window's decor view by default, and writes it into the
 * activity's field; it fails when a required view is absent. unbind clears every field so the
 * activity holds no views afterwards, and it can run only once.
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

public class QuickLoginActivity_ViewBinding implements Unbinder {
  private QuickLoginActivity target;

  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // Binding against the decor view finds views anywhere in the activity's window, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QuickLoginActivity_ViewBinding(QuickLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType casts to the given class; the text names the field in the error
    // raised when the id is missing or has another type.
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
    // vAnotherCode is a plain View, so it needs no cast.
    target.vAnotherCode = Utils.findRequiredView(source, R.id.v_another_code, "field 'vAnotherCode'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    QuickLoginActivity target = this.target;
    // target is nulled first, so a second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.toolbar = null;
  }
}
