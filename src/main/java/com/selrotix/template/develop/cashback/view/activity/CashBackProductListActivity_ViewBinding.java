/*
 * Finds the toolbar, main layout, tab strip and pager of a CashBackProductListActivity in a view
 * tree and stores them in its fields, then nulls them again in unbind. The one-argument
 * constructor searches the activity window's decor view. Once unbind has run, a second call
 * throws.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.xtablayout.XTabLayout;

public class CashBackProductListActivity_ViewBinding implements Unbinder {
  /**
   * Holds a value only between binding and unbind. Null marks the bindings as cleared, which
   * unbind checks.
   */
  private CashBackProductListActivity target;

  @UiThread
  public CashBackProductListActivity_ViewBinding(CashBackProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashBackProductListActivity_ViewBinding(CashBackProductListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.xtbWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.xtb_withdraw_record, "field 'xtbWithdrawRecord'", XTabLayout.class);
    target.vpWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.vp_withdraw_record, "field 'vpWithdrawRecord'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CashBackProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind hits the check above instead of running
    // again.
    this.target = null;

    target.toolbar = null;
    target.llMain = null;
    target.xtbWithdrawRecord = null;
    target.vpWithdrawRecord = null;
  }
}
