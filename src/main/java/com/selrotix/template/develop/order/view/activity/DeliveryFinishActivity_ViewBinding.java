/*
 * Looks up DeliveryFinishActivity's toolbar and back-to-order text under a root view and attaches
 * a debounced click listener that forwards taps to the activity. unbind undoes both and may run
 * only once.
 */
package com.selrotix.template.develop.order.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

/**
 * Binds the toolbar and the back-to-order button of DeliveryFinishActivity; the button goes to
 * onViewClicked.
 */
public class DeliveryFinishActivity_ViewBinding implements Unbinder {
  private DeliveryFinishActivity target;

  /**
   * Kept so unbind can still detach the listener after the activity's tvBackToOrder field has been
   * nulled.
   */
  private View tvBackToOrderView;

  public DeliveryFinishActivity_ViewBinding(DeliveryFinishActivity target) {
    // The decor view works as the root only after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryFinishActivity_ViewBinding(final DeliveryFinishActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    view = Utils.findRequiredView(source, R.id.tv_back_to_order, "field 'tvBackToOrder' and method 'onViewClicked'");
    target.tvBackToOrder = Utils.castView(view, R.id.tv_back_to_order, "field 'tvBackToOrder'", TextView.class);
    tvBackToOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBackToOrder = null;

    // Detaching the listener releases its reference to the activity.
    tvBackToOrderView.setOnClickListener(null);
    tvBackToOrderView = null;
  }
}

