/*
 * Assigns LogisticInfoActivity's toolbar, RecyclerView and empty view from a root view and nulls
 * them on unbind. There are no click handlers, so unbind has no listeners to remove.
 */
package com.selrotix.template.develop.order.view.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonEmptyView;
import com.selrotix.template.view.CommonToolBar;

/**
 * Binds the toolbar, the tracking list and the empty notice of LogisticInfoActivity.
 */
public class LogisticInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, so a second unbind throws.
   */
  private LogisticInfoActivity target;

  public LogisticInfoActivity_ViewBinding(LogisticInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is not of the field's class, and the
   * message names the field.
   */
  public LogisticInfoActivity_ViewBinding(final LogisticInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvLogisticInfo = Utils.findRequiredViewAsType(source, R.id.rv_logistic_info, "field 'rvLogisticInfo'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    LogisticInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvLogisticInfo = null;
    target.empty = null;
  }
}

