/*
 * Looks up the four views of WithDrawDetailActivity by id and stores them in the activity's
 * package-visible fields, then clears those fields again on unbind. The one-argument constructor
 * searches the activity's decor view, and findRequiredViewAsType throws if a view is missing or
 * has another type.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.xtablayout.XTabLayout;

public class WithDrawDetailActivity_ViewBinding implements Unbinder {
  private WithDrawDetailActivity target;

  @UiThread
  public WithDrawDetailActivity_ViewBinding(WithDrawDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawDetailActivity_ViewBinding(WithDrawDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.xtbWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.xtb_withdraw_record, "field 'xtbWithdrawRecord'", XTabLayout.class);
    target.vpWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.vp_withdraw_record, "field 'vpWithdrawRecord'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawDetailActivity target = this.target;
    // Bindings can be cleared only once; the first call sets target to null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.toolbar = null;
    target.llMain = null;
    target.xtbWithdrawRecord = null;
    target.vpWithdrawRecord = null;
  }
}
