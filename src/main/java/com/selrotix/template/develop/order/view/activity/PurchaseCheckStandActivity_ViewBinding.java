/*
 * Wires PurchaseCheckStandActivity's layout into its fields and click handling. The constructor
 * looks up each required view by id in the source view, casts it and stores it on the target. It
 * fails at the first view that is missing or of the wrong type. Five views get a debouncing click
 * listener that forwards to target.onViewClicked: the four payment rows and the bottom submit
 * text. unbind must be called at most once. It clears the target's fields, then detaches the five
 * listeners through the references held here.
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

public class PurchaseCheckStandActivity_ViewBinding implements Unbinder {
  private PurchaseCheckStandActivity target;

  /**
   * These five copies of the clickable views stay here because unbind nulls the target's fields
   * first and still needs these references to remove the listeners.
   */
  private View llAlipaySelectView;
  private View llWeixinSelectView;
  private View llBankSelectView;
  private View llOtherSelectView;
  private View tvSubmitBottomView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The content view must already be set, or the required lookups fail.
   */
  public PurchaseCheckStandActivity_ViewBinding(PurchaseCheckStandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseCheckStandActivity_ViewBinding(final PurchaseCheckStandActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has
    // another type. The message is built from the quoted field description, which points to the
    // field that failed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.llTopLogo = Utils.findRequiredViewAsType(source, R.id.ll_top_logo, "field 'llTopLogo'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvOrderPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_name, "field 'tvOrderPaymentName'", TextView.class);
    target.llOrderCenter = Utils.findRequiredViewAsType(source, R.id.ll_order_center, "field 'llOrderCenter'", LinearLayout.class);
    target.ivAlipayImg = Utils.findRequiredViewAsType(source, R.id.iv_alipay_img, "field 'ivAlipayImg'", ImageView.class);
    // A clickable view is first fetched as a plain View and only then cast. The same object can
    // then receive the listener and be saved for unbind, not only stored on the target.
    view = Utils.findRequiredView(source, R.id.ll_alipay_select, "field 'llAlipaySelect' and method 'onViewClicked'");
    target.llAlipaySelect = Utils.castView(view, R.id.ll_alipay_select, "field 'llAlipaySelect'", LinearLayout.class);
    llAlipaySelectView = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled. A quick double tap on a payment row reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target method with the tapped view, so onViewClicked
        // must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivWeixinImg = Utils.findRequiredViewAsType(source, R.id.iv_weixin_img, "field 'ivWeixinImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixin_select, "field 'llWeixinSelect' and method 'onViewClicked'");
    target.llWeixinSelect = Utils.castView(view, R.id.ll_weixin_select, "field 'llWeixinSelect'", LinearLayout.class);
    llWeixinSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.bottomNotice = Utils.findRequiredViewAsType(source, R.id.bottom_notice, "field 'bottomNotice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_bottom, "field 'tvSubmitBottom' and method 'onViewClicked'");
    target.tvSubmitBottom = Utils.castView(view, R.id.tv_submit_bottom, "field 'tvSubmitBottom'", TextView.class);
    tvSubmitBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If any earlier view was missing, the constructor threw before
    // reaching here and the target is left with only some fields set.
    target.tvCheckDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the clearing below still has
    // the activity to work on.
    PurchaseCheckStandActivity target = this.target;
    // A second call to unbind throws here instead of acting on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before any other work, so a later call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.llTopLogo = null;
    target.rlMain = null;
    target.tvLine = null;
    target.tvPayAmount = null;
    target.tvOrderPaymentName = null;
    target.llOrderCenter = null;
    target.ivAlipayImg = null;
    target.llAlipaySelect = null;
    target.ivWeixinImg = null;
    target.llWeixinSelect = null;
    target.ivBankImg = null;
    target.llBankSelect = null;
    target.ivOtherImg = null;
    target.llOtherSelect = null;
    target.bottomNotice = null;
    target.tvSubmitBottom = null;
    target.tvCheckDetail = null;

    // Removing each listener drops the anonymous instance that captured the target. Nulling the
    // field then releases the view itself.
    llAlipaySelectView.setOnClickListener(null);
    llAlipaySelectView = null;
    llWeixinSelectView.setOnClickListener(null);
    llWeixinSelectView = null;
    llBankSelectView.setOnClickListener(null);
    llBankSelectView = null;
    llOtherSelectView.setOnClickListener(null);
    llOtherSelectView = null;
    tvSubmitBottomView.setOnClickListener(null);
    tvSubmitBottomView = null;
  }
}
