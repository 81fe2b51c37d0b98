/*
 * Binds the activity's annotated fields to views found by id under a root view and wires two click
 * handlers. Construction looks up each required view and fails if an id is missing or has the
 * wrong type. The two clickable views are kept in fields so unbind can detach their listeners.
 * unbind clears every bound field once, and a second call throws.
 */
package com.selrotix.template.develop.purchase.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.PurchaseChooseView;

public class PurchaseChildListActivity_ViewBinding implements Unbinder {
  private PurchaseChildListActivity target;

  /**
   * The view bound to R.id.empty, kept so unbind can remove its click listener.
   */
  private View view7f090122;

  /**
   * The view bound to R.id.rl_allclassify, kept for the same reason.
   */
  private View view7f0903e1;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window content.
   */
  public PurchaseChildListActivity_ViewBinding(PurchaseChildListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseChildListActivity_ViewBinding(final PurchaseChildListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onEmpty'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", RelativeLayout.class);
    view7f090122 = view;
    // The debouncing listener drops rapid repeat taps before calling onEmpty.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmpty();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", CommonToolBar.class);
    target.rcvHorcalssify = Utils.findRequiredViewAsType(source, R.id.rcv_horclassify, "field 'rcvHorcalssify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_allclassify, "field 'rlAllclassify' and method 'showAllClassify'");
    target.rlAllclassify = Utils.castView(view, R.id.rl_allclassify, "field 'rlAllclassify'", RelativeLayout.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllClassify();
      }
    });
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.chooseView = Utils.findRequiredViewAsType(source, R.id.chooseview, "field 'chooseView'", PurchaseChooseView.class);
  }

  @Override
  public void unbind() {
    PurchaseChildListActivity target = this.target;
    // target is nulled just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.empty = null;
    target.toolBar = null;
    target.rcvHorcalssify = null;
    target.rlAllclassify = null;
    target.rlContainer = null;
    target.refreshLayout = null;
    target.rcvContent = null;
    target.chooseView = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
  }
}
