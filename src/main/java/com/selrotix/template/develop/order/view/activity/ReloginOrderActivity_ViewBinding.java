/*
 * Connects ReloginOrderActivity's annotated fields and click methods to its views. The constructor
 * looks up each required view from a root view, casts it and stores it in the activity's field.
 * For the submit button, the delivery row and the agreement link it also sets listeners that call
 * onViewClicked or onAgreement. It keeps those three views so that unbind can detach their
 * listeners and clear every field; unbind throws if it is called a second time.
 */
package com.selrotix.template.develop.order.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class ReloginOrderActivity_ViewBinding implements Unbinder {
  private ReloginOrderActivity target;

  private View view2131298090;

  private View view2131297284;

  private View view2131297615;

  public ReloginOrderActivity_ViewBinding(ReloginOrderActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReloginOrderActivity_ViewBinding(final ReloginOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvRelogin = Utils.findRequiredViewAsType(source, R.id.rv_relogin, "field 'rvRelogin'", RecyclerView.class);
    // findRequiredView throws if the id is missing; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298090 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the pending one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_delivery_top, "field 'rlDeliveryTop' and method 'onViewClicked'");
    target.rlDeliveryTop = Utils.castView(view, R.id.rl_delivery_top, "field 'rlDeliveryTop'", RelativeLayout.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPayondeliverytip = Utils.findRequiredViewAsType(source, R.id.ll_payondeliverytip, "field 'llPayondeliverytip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onAgreement'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreement(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReloginOrderActivity target = this.target;
    // target is set to null on the first unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvRelogin = null;
    target.tvSubmit = null;
    target.rlMain = null;
    target.rlDeliveryTop = null;
    target.llPayondeliverytip = null;
    target.tvAgreement = null;

    // Detaching the listeners stops these views from keeping a reference to the activity after
    // unbind.
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
  }
}
