/*
 * Connects the view fields of CommonOfficeListActivity to views found by ID, and clears them again
 * through unbind. The two-argument constructor looks up every required view in the given root and
 * assigns it to the matching field; unbind nulls the same fields and drops the target. A binding
 * can be unbound only once.
 */
package com.selrotix.template.develop.product.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.PurchaseChooseView;

public class CommonOfficeListActivity_ViewBinding implements Unbinder {
  private CommonOfficeListActivity target;

  public CommonOfficeListActivity_ViewBinding(CommonOfficeListActivity target) {
    // Uses the window's decor view as the search root, so the IDs are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public CommonOfficeListActivity_ViewBinding(CommonOfficeListActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails for a missing ID or a wrong view type, and its message
    // names the field.
    target.rvOfficeDecoration = Utils.findRequiredViewAsType(source, R.id.rv_office_decoration, "field 'rvOfficeDecoration'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llOfficeDecoration = Utils.findRequiredViewAsType(source, R.id.ll_office_decoration, "field 'llOfficeDecoration'", LinearLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_common_office_empty, "field 'ivEmpty'", ImageView.class);
    target.ivRedTop = Utils.findRequiredViewAsType(source, R.id.iv_red_top, "field 'ivRedTop'", ImageView.class);
    target.toolbarLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbarLogo'", ImageView.class);
    target.chooseView = Utils.findRequiredViewAsType(source, R.id.chooseview, "field 'chooseView'", PurchaseChooseView.class);
  }

  @Override
  public void unbind() {
    CommonOfficeListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because the target is cleared
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOfficeDecoration = null;
    target.refreshLayout = null;
    target.llOfficeDecoration = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.ivEmpty = null;
    target.ivRedTop = null;
    target.toolbarLogo = null;
    target.chooseView = null;
  }
}
