/*
 * Binds the after-sale screen's toolbar, record list, refresh layout and empty-state image into
 * CheckCustonServiceActivity fields, matching each by id and type. The activity uses the refresh
 * layout and the empty image together to switch between the list and the empty state. unbind nulls
 * all four fields and throws if called after the bindings are cleared.
 */
package com.selrotix.template.develop.order.orderdetail.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

/**
 * 查看售后
 */
public class CheckCustonServiceActivity_ViewBinding implements Unbinder {
  private CheckCustonServiceActivity target;

  public CheckCustonServiceActivity_ViewBinding(CheckCustonServiceActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public CheckCustonServiceActivity_ViewBinding(CheckCustonServiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvCustomService = Utils.findRequiredViewAsType(source, R.id.rv_custom_service, "field 'rvCustomService'", RecyclerView.class);
    target.twCustomService = Utils.findRequiredViewAsType(source, R.id.tw_custom_service, "field 'twCustomService'", TwinklingRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckCustonServiceActivity target = this.target;
    // Because the target is nulled just after this check, unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvCustomService = null;
    target.twCustomService = null;
    target.empty = null;
  }
}
