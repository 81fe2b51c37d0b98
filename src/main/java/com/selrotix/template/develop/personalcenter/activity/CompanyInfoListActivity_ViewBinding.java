/*
 * Connects a CompanyInfoListActivity to its toolbar, list, refresh layout, add button, empty image
 * and main container by resource id. Only the add button gets a click listener, which sends taps
 * to onViewClicked. unbind nulls the fields, then detaches that listener, and it may run only
 * once.
 */
package com.selrotix.template.develop.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class CompanyInfoListActivity_ViewBinding implements Unbinder {
  private CompanyInfoListActivity target;

  /**
   * This keeps the add button's raw view so its listener can be removed after the target field has
   * been cleared.
   */
  private View tvBillAddView;

  public CompanyInfoListActivity_ViewBinding(CompanyInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyInfoListActivity_ViewBinding(final CompanyInfoListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvBill = Utils.findRequiredViewAsType(source, R.id.rv_bill, "field 'rvBill'", SwipeMenuRecyclerView.class);
    target.twBill = Utils.findRequiredViewAsType(source, R.id.tw_bill, "field 'twBill'", SmartRefreshLayout.class);
    // The add button is looked up uncast first so the same View can be stored and given the
    // debouncing click listener.
    view = Utils.findRequiredView(source, R.id.tv_bill_add, "field 'tvBillAdd' and method 'onViewClicked'");
    target.tvBillAdd = Utils.castView(view, R.id.tv_bill_add, "field 'tvBillAdd'", TextView.class);
    tvBillAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyInfoListActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvBill = null;
    target.twBill = null;
    target.tvBillAdd = null;
    target.empty = null;
    target.rlMain = null;

    // The stored view is used here because target.tvBillAdd was set to null above.
    tvBillAddView.setOnClickListener(null);
    tvBillAddView = null;
  }
}
