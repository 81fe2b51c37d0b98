/*
 * Assigns the four view fields of AppVersionDetailActivity from the layout and clears them in
 * unbind. Unlike the other bindings here, it attaches no click listener, since the activity
 * registers its own on tvVersion.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class AppVersionDetailActivity_ViewBinding implements Unbinder {
  private AppVersionDetailActivity target;

  @UiThread
  public AppVersionDetailActivity_ViewBinding(AppVersionDetailActivity target) {
    // With no explicit root, views are searched in the activity's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppVersionDetailActivity_ViewBinding(AppVersionDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the stated class, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.ivVersionNew = Utils.findRequiredViewAsType(source, R.id.iv_version_new, "field 'ivVersionNew'", ImageView.class);
    target.tvHistoryVersion = Utils.findRequiredViewAsType(source, R.id.tv_history_version, "field 'tvHistoryVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppVersionDetailActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvVersion = null;
    target.ivVersionNew = null;
    target.tvHistoryVersion = null;
  }
}
