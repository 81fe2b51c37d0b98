/*
 * Connects a CommonProductCatalogActivity to its layout by looking up eight required views from a
 * root view and storing them in the activity's fields; unbind clears those fields again. No click
 * listeners are attached here, so the activity sets up its own handlers on these views after
 * binding.
 */
package com.selrotix.template.develop.product.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class CommonProductCatalogActivity_ViewBinding implements Unbinder {
  private CommonProductCatalogActivity target;

  @UiThread
  public CommonProductCatalogActivity_ViewBinding(CommonProductCatalogActivity target) {
    // The single-argument form searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProductCatalogActivity_ViewBinding(CommonProductCatalogActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so a layout mismatch
    // shows up when binding instead of as a null later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
    target.rvOfficeDecoration = Utils.findRequiredViewAsType(source, R.id.rv_office_decoration, "field 'rvOfficeDecoration'", RecyclerView.class);
    target.trRefresh = Utils.findRequiredViewAsType(source, R.id.tr_refresh, "field 'trRefresh'", TwinklingRefreshLayout.class);
    target.ivCommonOfficeEmpty = Utils.findRequiredViewAsType(source, R.id.iv_common_office_empty, "field 'ivCommonOfficeEmpty'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivRedTop = Utils.findRequiredViewAsType(source, R.id.iv_red_top, "field 'ivRedTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProductCatalogActivity target = this.target;
    // A null target means unbind already ran. Clearing it before nulling the fields makes a
    // repeated call fail here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.expandList = null;
    target.rvOfficeDecoration = null;
    target.trRefresh = null;
    target.ivCommonOfficeEmpty = null;
    target.llMain = null;
    target.tvTitleRight = null;
    target.ivRedTop = null;
  }
}
