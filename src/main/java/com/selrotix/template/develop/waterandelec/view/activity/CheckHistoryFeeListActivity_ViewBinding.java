/*
 * Assigns the activity's view fields by looking up each view id under a root view, and sets them
 * back to null on unbind.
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

public class CheckHistoryFeeListActivity_ViewBinding implements Unbinder {
  private CheckHistoryFeeListActivity target;

  public CheckHistoryFeeListActivity_ViewBinding(CheckHistoryFeeListActivity target) {
    // With no root given, the activity window's decor view is searched, so every id must exist in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CheckHistoryFeeListActivity_ViewBinding(CheckHistoryFeeListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
    target.twFresh = Utils.findRequiredViewAsType(source, R.id.tw_fresh, "field 'twFresh'", TwinklingRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.tvBottomSubmit = Utils.findRequiredViewAsType(source, R.id.tv_bottom_submit, "field 'tvBottomSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckHistoryFeeListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvAll = null;
    target.twFresh = null;
    target.empty = null;
    target.tvBottomSubmit = null;
  }
}
