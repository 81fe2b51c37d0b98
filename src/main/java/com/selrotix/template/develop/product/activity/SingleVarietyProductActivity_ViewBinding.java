/*
 * Looks up the toolbar, refresh layout, banner and product list of SingleVarietyProductActivity by
 * id under the given root and stores them into its fields, throwing if any of them is missing or
 * of the wrong type. unbind nulls the same four fields and may be called only once.
 */
package com.selrotix.template.develop.product.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;
import com.youth.banner.Banner;

public class SingleVarietyProductActivity_ViewBinding implements Unbinder {
  private SingleVarietyProductActivity target;

  public SingleVarietyProductActivity_ViewBinding(SingleVarietyProductActivity target) {
    // The decor view serves as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SingleVarietyProductActivity_ViewBinding(SingleVarietyProductActivity target,
      View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", CommonToolBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvcContent = Utils.findRequiredViewAsType(source, R.id.rvc_content, "field 'rvcContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleVarietyProductActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.refreshLayout = null;
    target.banner = null;
    target.rvcContent = null;
  }
}
