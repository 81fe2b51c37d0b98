/*
 * Fills PayOnDeliveryResultActivity's toolbar, refusal time, refusal reason and pay button from a
 * root view. Pay-button taps reach onViewClicked through a debounced listener. unbind clears those
 * fields and the listener. The constructor must run after the layout is set, and unbind may run at
 * most once.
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
 * Binds the views of PayOnDeliveryResultActivity; the pay button goes to onViewClicked.
 */
public class PayOnDeliveryResultActivity_ViewBinding implements Unbinder {
  private PayOnDeliveryResultActivity target;

  /**
   * Kept apart from target.tvSubmit so the listener can still be removed after that field is
   * nulled.
   */
  private View tvSubmitView;

  public PayOnDeliveryResultActivity_ViewBinding(PayOnDeliveryResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayOnDeliveryResultActivity_ViewBinding(final PayOnDeliveryResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.tvRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tvRefuseTime'", TextView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    // Found as a plain View first, then cast, because the same View object also receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayOnDeliveryResultActivity target = this.target;
    // A binding that has already been cleared rejects any further unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvRefuseTime = null;
    target.tvRefuseReason = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}

