/*
 * Connects PartnerOrderFinishActivity to its layout: the toolbar and date text are plain field
 * lookups, while the my-power and back-to-order texts are both fields and click targets routed to
 * onViewClicked. unbind clears all four fields and both listeners and can run only once.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class PartnerOrderFinishActivity_ViewBinding implements Unbinder {
  private PartnerOrderFinishActivity target;

  /**
   * Kept so unbind can remove the click listeners from these views.
   */
  private View view7f09067b;

  private View view7f090566;

  @UiThread
  public PartnerOrderFinishActivity_ViewBinding(PartnerOrderFinishActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerOrderFinishActivity_ViewBinding(final PartnerOrderFinishActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.tvEnableDate = Utils.findRequiredViewAsType(source, R.id.tv_enable_date, "field 'tvEnableDate'", TextView.class);
    // One lookup serves both uses: the view is found once, then cast to TextView for the field; a
    // missing id or a wrong type throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_my_power, "field 'tvMyPower' and method 'onViewClicked'");
    target.tvMyPower = Utils.castView(view, R.id.tv_my_power, "field 'tvMyPower'", TextView.class);
    view7f09067b = view;
    // Repeat clicks in quick succession are dropped by the debouncing listener before reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_to_order, "field 'tvBackToOrder' and method 'onViewClicked'");
    target.tvBackToOrder = Utils.castView(view, R.id.tv_back_to_order, "field 'tvBackToOrder'", TextView.class);
    view7f090566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerOrderFinishActivity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvEnableDate = null;
    target.tvMyPower = null;
    target.tvBackToOrder = null;

    view7f09067b.setOnClickListener(null);
    view7f09067b = null;
    view7f090566.setOnClickListener(null);
    view7f090566 = null;
  }
}
