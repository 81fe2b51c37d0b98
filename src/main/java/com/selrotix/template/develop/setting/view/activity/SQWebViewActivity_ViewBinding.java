/*
 * Butter Knife view binding for SQWebViewActivity: the constructor finds three views by id and
 * assigns them to the activity's fields, and unbind nulls them again. unbind may be called only
 * once per binding object.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.NewWebView;

public class SQWebViewActivity_ViewBinding implements Unbinder {
  private SQWebViewActivity target;

  @UiThread
  public SQWebViewActivity_ViewBinding(SQWebViewActivity target) {
    // Searches from the decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SQWebViewActivity_ViewBinding(SQWebViewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a LinearLayout; the quoted string names the field in
    // that error.
    target.llPerch = Utils.findRequiredViewAsType(source, R.id.ll_perch, "field 'llPerch'", LinearLayout.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", NewWebView.class);
    target.sq_test_content = Utils.findRequiredViewAsType(source, R.id.ll_sq_test_content, "field 'sq_test_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SQWebViewActivity target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPerch = null;
    target.web_view = null;
    target.sq_test_content = null;
  }
}
