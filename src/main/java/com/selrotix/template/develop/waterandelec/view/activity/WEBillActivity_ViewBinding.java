/*
 * Assigns WEBillActivity's toolbar, tab layout and pager fields from views found by id, and sets
 * them back to null on unbind.
 */
package com.selrotix.template.develop.waterandelec.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.xtablayout.XTabLayout;

public class WEBillActivity_ViewBinding implements Unbinder {
  private WEBillActivity target;

  public WEBillActivity_ViewBinding(WEBillActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WEBillActivity_ViewBinding(WEBillActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.xtbBill = Utils.findRequiredViewAsType(source, R.id.xtb_bill, "field 'xtbBill'", XTabLayout.class);
    target.vpBill = Utils.findRequiredViewAsType(source, R.id.vp_bill, "field 'vpBill'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WEBillActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.xtbBill = null;
    target.vpBill = null;
  }
}
