/*
 * Binds the order-list activity's toolbar, RecyclerView, SmartRefreshLayout, main LinearLayout and
 * empty-state ImageView to its fields through ButterKnife's Unbinder contract. The constructor
 * fills every field from one root view, and unbind clears them once the views should no longer be
 * held.
 */
package com.selrotix.template.develop.order.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class OfficeProcirementOrderListActivity_ViewBinding implements Unbinder {
  private OfficeProcirementOrderListActivity target;

  public OfficeProcirementOrderListActivity_ViewBinding(OfficeProcirementOrderListActivity target) {
    // Searches the activity's whole decor view, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public OfficeProcirementOrderListActivity_ViewBinding(OfficeProcirementOrderListActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvAllPartOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_part_order, "field 'rvAllPartOrder'", RecyclerView.class);
    target.twAllPartOrder = Utils.findRequiredViewAsType(source, R.id.tw_all_part_order, "field 'twAllPartOrder'", SmartRefreshLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    OfficeProcirementOrderListActivity target = this.target;
    // Reading target into a local and clearing this.target first makes a second unbind throw
    // rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvAllPartOrder = null;
    target.twAllPartOrder = null;
    target.llMain = null;
    target.empty = null;
  }
}
