/*
 * Binds the unpaid-bill list screen's five views into WaterFeeUnPayListActivity's fields and nulls
 * them in unbind. The activity sets the bottom button's click handler itself, so no listener is
 * attached or removed here. Each lookup is required, so a layout missing any of these IDs fails at
 * bind time.
 */
package com.selrotix.template.develop.waterandelec.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class WaterFeeUnPayListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second call then throws IllegalStateException.
   */
  private WaterFeeUnPayListActivity target;

  public WaterFeeUnPayListActivity_ViewBinding(WaterFeeUnPayListActivity target) {
    // Uses the decor view as root, so it can only run after the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public WaterFeeUnPayListActivity_ViewBinding(WaterFeeUnPayListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
    target.twFresh = Utils.findRequiredViewAsType(source, R.id.tw_fresh, "field 'twFresh'", TwinklingRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.tvBottomSubmit = Utils.findRequiredViewAsType(source, R.id.tv_bottom_submit, "field 'tvBottomSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    WaterFeeUnPayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvAll = null;
    target.twFresh = null;
    target.empty = null;
    target.tvBottomSubmit = null;
  }
}
