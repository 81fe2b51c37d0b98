/*
 * Binds GoodProductActivity's toolbar, perch, back button, refresh layout and list to their views,
 * and sends back-button clicks to onBack(). The click listener comes from the
 * DebouncingOnClickListener class. The back view is kept so unbind() can remove its listener and
 * clear every field, and a second unbind() call throws.
 */
package com.selrotix.template.develop.goodproduct.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;

public class GoodProductActivity_ViewBinding implements Unbinder {
  private GoodProductActivity target;

  private View backClickView;

  public GoodProductActivity_ViewBinding(GoodProductActivity target) {
    // For an activity, the lookups search the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public GoodProductActivity_ViewBinding(final GoodProductActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.perch = Utils.findRequiredView(source, R.id.perch, "field 'perch'");
    View view;
    // The back button view is looked up once. It is used both for the ivBack field and as the
    // click source, so the error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Keeping this reference is what lets unbind() remove the click listener after the target's
    // fields are cleared.
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.perch = null;
    target.ivBack = null;
    target.srlRefresh = null;
    target.rcvContent = null;

    // Removing the listener stops a later click from reaching the activity through the anonymous
    // class, which still holds a reference to the target.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
