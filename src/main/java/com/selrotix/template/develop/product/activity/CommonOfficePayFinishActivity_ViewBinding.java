/*
 * Connects a CommonOfficePayFinishActivity to its layout. The constructor looks up six views by
 * id, stores them in the activity's fields, and routes clicks on the two back text views to the
 * activity's onViewClicked. unbind reverses this by clearing the fields and detaching both click
 * listeners, and it can succeed only once.
 */
package com.selrotix.template.develop.product.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class CommonOfficePayFinishActivity_ViewBinding implements Unbinder {
  private CommonOfficePayFinishActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back-to-home view; the
   * back-to-order view is held the same way in the next field.
   */
  private View view7f090565;

  private View view7f090566;

  @UiThread
  public CommonOfficePayFinishActivity_ViewBinding(CommonOfficePayFinishActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonOfficePayFinishActivity_ViewBinding(final CommonOfficePayFinishActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View first because the same reference is needed both for the typed
    // field and for the listener. A missing id throws instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_back_to_home, "field 'tvBackToHome' and method 'onViewClicked'");
    target.tvBackToHome = Utils.castView(view, R.id.tv_back_to_home, "field 'tvBackToHome'", TextView.class);
    view7f090565 = view;
    // Both listeners call the same onViewClicked, so the activity must tell the two buttons apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_to_order, "field 'tvBackToOrder' and method 'onViewClicked'");
    target.tvBackToOrder = Utils.castView(view, R.id.tv_back_to_order, "field 'tvBackToOrder'", TextView.class);
    view7f090566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.rcvCouponlist = Utils.findRequiredViewAsType(source, R.id.rcv_couponlist, "field 'rcvCouponlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonOfficePayFinishActivity target = this.target;
    // A null target means unbind already ran. Clearing the target before the fields makes a
    // repeated call fail here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvBackToHome = null;
    target.tvBackToOrder = null;
    target.llMain = null;
    target.rcvCouponlist = null;

    view7f090565.setOnClickListener(null);
    view7f090565 = null;
    view7f090566.setOnClickListener(null);
    view7f090566 = null;
  }
}
