/*
 * Binds the refund-application screen's views into the fields of an ApplyRefundActivity and later
 * releases them. The constructor finds each required view by id and type under a root view and
 * stores it on the activity. It also attaches debounced click listeners to the refund-reason row
 * and the bottom submit view, and both listeners call the activity's onViewClicked. unbind is
 * meant to run once after construction: it nulls every bound field, detaches both listeners, and
 * throws if the bindings are already cleared.
 */
package com.selrotix.template.develop.order.orderdetail.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

/**
 * 申请退款
 */
public class ApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ApplyRefundActivity target;

  /**
   * Holds the two clickable views separately so unbind can still remove their listeners after it
   * has nulled the activity's matching fields.
   */
  private View rlRefundReasonView;
  private View tvSubmitBottomView;

  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error that includes the quoted field description when the id is
   * missing or the view has another type, so a layout change is caught at bind time.
   */
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.ivWorkOkThing = Utils.findRequiredViewAsType(source, R.id.iv_work_ok_thing, "field 'ivWorkOkThing'", ImageView.class);
    target.workOkName = Utils.findRequiredViewAsType(source, R.id.work_ok_name, "field 'workOkName'", TextView.class);
    target.workOkKind = Utils.findRequiredViewAsType(source, R.id.work_ok_kind, "field 'workOkKind'", TextView.class);
    target.workOkCont = Utils.findRequiredViewAsType(source, R.id.work_ok_cont, "field 'workOkCont'", TextView.class);
    target.workOkPrice = Utils.findRequiredViewAsType(source, R.id.work_ok_price, "field 'workOkPrice'", TextView.class);
    target.workOkPriceState = Utils.findRequiredViewAsType(source, R.id.work_ok_price_state, "field 'workOkPriceState'", TextView.class);
    target.rlWorkOk05 = Utils.findRequiredViewAsType(source, R.id.rl_work_ok_05, "field 'rlWorkOk05'", RelativeLayout.class);
    target.ivArrowRefund = Utils.findRequiredViewAsType(source, R.id.iv_arrow_refund, "field 'ivArrowRefund'", ImageView.class);
    // This view is fetched untyped first and then cast, so the raw View can be kept for the
    // listener while the field gets the typed RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_refund_reason, "field 'rlRefundReason' and method 'onViewClicked'");
    target.rlRefundReason = Utils.castView(view, R.id.rl_refund_reason, "field 'rlRefundReason'", RelativeLayout.class);
    rlRefundReasonView = view;
    // The debouncing listener drops repeated rapid taps, so a quick double tap does not open the
    // reason choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRefundMoney = Utils.findRequiredViewAsType(source, R.id.et_refund_money, "field 'etRefundMoney'", EditText.class);
    target.etRefundMark = Utils.findRequiredViewAsType(source, R.id.et_refund_mark, "field 'etRefundMark'", EditText.class);
    target.rvRefund = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'rvRefund'", RecyclerView.class);
    // The submit view shares onViewClicked with the reason row, so the activity must tell the two
    // apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_submit_bottom, "field 'tvSubmitBottom' and method 'onViewClicked'");
    target.tvSubmitBottom = Utils.castView(view, R.id.tv_submit_bottom, "field 'tvSubmitBottom'", TextView.class);
    tvSubmitBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvAssemble = Utils.findRequiredViewAsType(source, R.id.tv_assemble, "field 'tvAssemble'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind fails here instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivWorkOkThing = null;
    target.workOkName = null;
    target.workOkKind = null;
    target.workOkCont = null;
    target.workOkPrice = null;
    target.workOkPriceState = null;
    target.rlWorkOk05 = null;
    target.ivArrowRefund = null;
    target.rlRefundReason = null;
    target.etRefundMoney = null;
    target.etRefundMark = null;
    target.rvRefund = null;
    target.tvSubmitBottom = null;
    target.rlMain = null;
    target.tvRefundReason = null;
    target.llContainer = null;
    target.tvProductNum = null;
    target.tvAssemble = null;

    // The listeners are removed through the saved views because the activity's fields were nulled
    // above.
    rlRefundReasonView.setOnClickListener(null);
    rlRefundReasonView = null;
    tvSubmitBottomView.setOnClickListener(null);
    tvSubmitBottomView = null;
  }
}
