/*
 * Connects a ChangePwdTwoActivity to three views of its layout and later releases them. The
 * one-argument constructor searches from the window's decor view, the two-argument one from any
 * given root. Both fill the activity's toolbar, password field and completed label, and unbind
 * empties those fields again, which may happen once per binding.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.ClearEditText;
import com.selrotix.template.view.CommonToolBar;

public class ChangePwdTwoActivity_ViewBinding implements Unbinder {
  private ChangePwdTwoActivity target;

  public ChangePwdTwoActivity_ViewBinding(ChangePwdTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdTwoActivity_ViewBinding(ChangePwdTwoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.etChtwoPassword = Utils.findRequiredViewAsType(source, R.id.et_chtwo_password, "field 'etChtwoPassword'", ClearEditText.class);
    target.tvChtwoCompleted = Utils.findRequiredViewAsType(source, R.id.tv_chtwo_completed, "field 'tvChtwoCompleted'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePwdTwoActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etChtwoPassword = null;
    target.tvChtwoCompleted = null;
  }
}
