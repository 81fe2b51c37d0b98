/*
 * Fills the toolbar and feedback-text fields of a FanKuiActivity from its layout and clears them
 * on unbind. Lookups start from the decor view unless a root view is passed in. A missing id or a
 * wrong view type makes the lookup throw, and unbind works only once per binding.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.EmoiiEditText;

public class FanKuiActivity_ViewBinding implements Unbinder {
  private FanKuiActivity target;

  public FanKuiActivity_ViewBinding(FanKuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FanKuiActivity_ViewBinding(FanKuiActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.unioneditEdEditment = Utils.findRequiredViewAsType(source, R.id.unionedit_ed_editment, "field 'unioneditEdEditment'", EmoiiEditText.class);
  }

  @Override
  public void unbind() {
    FanKuiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.unioneditEdEditment = null;
  }
}
