/*
 * Looks up the activity's toolbar, list, refresh layout and add button by id and stores them in
 * its fields, and sends add-button clicks to onViewClicked through a debouncing listener. unbind
 * clears those fields and removes that listener.
 */
package com.selrotix.template.develop.bill.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class BillTopActivity_ViewBinding implements Unbinder {
  private BillTopActivity target;

  private View tvAddTopView;

  public BillTopActivity_ViewBinding(BillTopActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BillTopActivity_ViewBinding(final BillTopActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvBillTop = Utils.findRequiredViewAsType(source, R.id.rv_bill_top, "field 'rvBillTop'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.tw_bill_top, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_top, "field 'tvAddTop' and method 'onViewClicked'");
    target.tvAddTop = Utils.castView(view, R.id.tv_add_top, "field 'tvAddTop'", TextView.class);
    // Kept so that unbind can remove the click listener.
    tvAddTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BillTopActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes any later unbind fail fast.
    this.target = null;

    target.toolbar = null;
    target.rvBillTop = null;
    target.srlRefresh = null;
    target.tvAddTop = null;

    tvAddTopView.setOnClickListener(null);
    tvAddTopView = null;
  }
}
