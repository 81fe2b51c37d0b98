/*
 * Connects MyDecorationOrderListActivity's five view fields to views looked up by id, and clears
 * them again on unbind. Each lookup uses findRequiredViewAsType, which throws an exception naming
 * the field if the id is absent or the view has another type. A second unbind throws because
 * target is already null.
 */
package com.selrotix.template.develop.order.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class MyDecorationOrderListActivity_ViewBinding implements Unbinder {
  private MyDecorationOrderListActivity target;

  public MyDecorationOrderListActivity_ViewBinding(MyDecorationOrderListActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyDecorationOrderListActivity_ViewBinding(MyDecorationOrderListActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvDecoOrder = Utils.findRequiredViewAsType(source, R.id.rv_deco_order, "field 'rvDecoOrder'", RecyclerView.class);
    target.twDecoOrder = Utils.findRequiredViewAsType(source, R.id.tw_deco_order, "field 'twDecoOrder'", TwinklingRefreshLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyDecorationOrderListActivity target = this.target;
    // target doubles as the bound flag; nulling it first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvDecoOrder = null;
    target.twDecoOrder = null;
    target.llMain = null;
    target.empty = null;
  }
}
