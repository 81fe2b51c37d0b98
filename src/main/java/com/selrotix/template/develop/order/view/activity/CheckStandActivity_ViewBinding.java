/*
 * Binds the cashier screen's views onto CheckStandActivity's fields and connects the clickable
 * rows and the submit button to a single handler. The constructor resolves every view under one
 * root view. unbind later nulls the activity's fields and detaches the five listeners, whose views
 * are kept in private fields for that purpose. Each binding can be unbound once; a second call
 * throws IllegalStateException.
 */
package com.selrotix.template.develop.order.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

/**
 * Binds the cashier views and routes the four payment choices and the submit button to
 * onViewClicked. Every lookup is required: a missing id or a view of another type throws.
 */
public class CheckStandActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses the null value to detect a second call.
   */
  private CheckStandActivity target;

  /**
   * Clickable views are kept here rather than read back from the activity, because unbind nulls
   * the activity's fields first and still needs these views to remove their listeners.
   */
  private View llWeixinSelectView;

  private View llAlipaySelectView;

  private View tvSubmitBottomView;

  private View llBankSelectView;

  private View llOtherSelectView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set or
   * every required lookup throws.
   */
  public CheckStandActivity_ViewBinding(CheckStandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call it. Each listener holds a reference to the
   * activity until unbind removes it.
   */
  public CheckStandActivity_ViewBinding(final CheckStandActivity target, View source) {
    this.target = target;

    View view;
    // The message string names the field in the exception thrown when the id is absent or the view
    // has the wrong type.
    target.ivWeixinImg = Utils.findRequiredViewAsType(source, R.id.iv_weixin_img, "field 'ivWeixinImg'", ImageView.class);
    // Clickable views take two steps: find the plain View, then cast it to the field's type, so
    // the same View object can also carry the listener.
    view = Utils.findRequiredView(source, R.id.ll_weixin_select, "field 'llWeixinSelect' and method 'onViewClicked'");
    target.llWeixinSelect = Utils.castView(view, R.id.ll_weixin_select, "field 'llWeixinSelect'", LinearLayout.class);
    llWeixinSelectView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method and pass the tapped view as the argument.
        target.onViewClicked(p0);
      }
    });
    target.ivAlipayImg = Utils.findRequiredViewAsType(source, R.id.iv_alipay_img, "field 'ivAlipayImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay_select, "field 'llAlipaySelect' and method 'onViewClicked'");
    target.llAlipaySelect = Utils.castView(view, R.id.ll_alipay_select, "field 'llAlipaySelect'", LinearLayout.class);
    llAlipaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvOrderPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_name, "field 'tvOrderPaymentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_bottom, "field 'tvSubmitBottom' and method 'onViewClicked'");
    target.tvSubmitBottom = Utils.castView(view, R.id.tv_submit_bottom, "field 'tvSubmitBottom'", TextView.class);
    tvSubmitBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrderCenter = Utils.findRequiredViewAsType(source, R.id.ll_order_center, "field 'llOrderCenter'", LinearLayout.class);
    target.ivBankImg = Utils.findRequiredViewAsType(source, R.id.iv_bank_img, "field 'ivBankImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_select, "field 'llBankSelect' and method 'onViewClicked'");
    target.llBankSelect = Utils.castView(view, R.id.ll_bank_select, "field 'llBankSelect'", LinearLayout.class);
    llBankSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOtherImg = Utils.findRequiredViewAsType(source, R.id.iv_other_img, "field 'ivOtherImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_other_select, "field 'llOtherSelect' and method 'onViewClicked'");
    target.llOtherSelect = Utils.castView(view, R.id.ll_other_select, "field 'llOtherSelect'", LinearLayout.class);
    llOtherSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view at R.id.toolbar must be a CommonToolBar or a subclass, or the type check throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.bottomNotice = Utils.findRequiredViewAsType(source, R.id.bottom_notice, "field 'bottomNotice'", LinearLayout.class);
    target.tvCheckDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.llTopLogo = Utils.findRequiredViewAsType(source, R.id.ll_top_logo, "field 'llTopLogo'", LinearLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckStandActivity target = this.target;
    // A second unbind fails fast instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer refers to the activity.
    this.target = null;

    target.ivWeixinImg = null;
    target.llWeixinSelect = null;
    target.ivAlipayImg = null;
    target.llAlipaySelect = null;
    target.tvPayAmount = null;
    target.tvOrderPaymentName = null;
    target.tvSubmitBottom = null;
    target.llOrderCenter = null;
    target.ivBankImg = null;
    target.llBankSelect = null;
    target.ivOtherImg = null;
    target.llOtherSelect = null;
    target.toolbar = null;
    target.bottomNotice = null;
    target.tvCheckDetail = null;
    target.rlMain = null;
    target.llTopLogo = null;
    target.tvLine = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which would
    // otherwise stay reachable from the views.
    llWeixinSelectView.setOnClickListener(null);
    llWeixinSelectView = null;
    llAlipaySelectView.setOnClickListener(null);
    llAlipaySelectView = null;
    tvSubmitBottomView.setOnClickListener(null);
    tvSubmitBottomView = null;
    llBankSelectView.setOnClickListener(null);
    llBankSelectView = null;
    llOtherSelectView.setOnClickListener(null);
    llOtherSelectView = null;
  }
}

