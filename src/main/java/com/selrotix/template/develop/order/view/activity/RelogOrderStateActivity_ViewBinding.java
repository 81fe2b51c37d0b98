/*
 * Binds RelogOrderStateActivity's toolbar, resubmit button and two rejection text views from a
 * source view. Taps on the resubmit button go through a debouncing listener to
 * target.onViewClicked. unbind can run only once; it clears the four fields and detaches that
 * listener.
 */
package com.selrotix.template.develop.order.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class RelogOrderStateActivity_ViewBinding implements Unbinder {
  private RelogOrderStateActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after nulling that
   * field.
   */
  private View tvReloginSubmitView;

  /**
   * Searches the window's decor view, so the activity's content view must be set before binding.
   */
  public RelogOrderStateActivity_ViewBinding(RelogOrderStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelogOrderStateActivity_ViewBinding(final RelogOrderStateActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    // A missing view or a view of the wrong type throws IllegalStateException naming the quoted
    // field and method.
    view = Utils.findRequiredView(source, R.id.tv_relogin_submit, "field 'tvReloginSubmit' and method 'onViewClicked'");
    target.tvReloginSubmit = Utils.castView(view, R.id.tv_relogin_submit, "field 'tvReloginSubmit'", TextView.class);
    tvReloginSubmitView = view;
    // A rapid second tap is dropped before it reaches onViewClicked, so a quick double tap cannot
    // start two resubmit screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tvRefuseTime'", TextView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
  }

  @Override
  public void unbind() {
    RelogOrderStateActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvReloginSubmit = null;
    target.tvRefuseTime = null;
    target.tvRefuseReason = null;

    // Detaching the listener drops the captured target before the view reference itself is
    // released.
    tvReloginSubmitView.setOnClickListener(null);
    tvReloginSubmitView = null;
  }
}
