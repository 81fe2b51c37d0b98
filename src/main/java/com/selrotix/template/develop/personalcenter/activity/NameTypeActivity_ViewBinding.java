/*
 * Connects a NameTypeActivity's toolbar, text field and counter by resource id and clears those
 * fields on unbind. There are no listeners to detach. A missing or mistyped view throws while
 * binding, and a second unbind throws.
 */
package com.selrotix.template.develop.personalcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class NameTypeActivity_ViewBinding implements Unbinder {
  private NameTypeActivity target;

  public NameTypeActivity_ViewBinding(NameTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NameTypeActivity_ViewBinding(NameTypeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    NameTypeActivity target = this.target;
    // A null target marks bindings as already cleared, so calling unbind twice fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et = null;
    target.tvCount = null;
  }
}
