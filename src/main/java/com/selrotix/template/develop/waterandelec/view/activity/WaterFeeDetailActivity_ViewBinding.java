/*
 * Wires the bill-detail screen's views into WaterFeeDetailActivity's fields and sends clicks on
 * three of them to its onViewClicked method. The constructor finds each view by ID under a root
 * view, casts it and stores it on the target. The three clickable views are also kept in this
 * object so that unbind can detach their listeners. unbind undoes the binding once: it nulls every
 * field and listener, and a second call throws. The activity's layout must already be in place
 * when this object is built, because every lookup must succeed.
 */
package com.selrotix.template.develop.waterandelec.view.activity;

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

public class WaterFeeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, and that is how a repeated unbind is
   * detected.
   */
  private WaterFeeDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the bill image; the two view fields
   * below play the same role for their views.
   */
  private View billImgView;

  private View topInvoiceView;

  private View payBottomView;

  public WaterFeeDetailActivity_ViewBinding(WaterFeeDetailActivity target) {
    // Searches from the window's decor view, so every ID looked up below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public WaterFeeDetailActivity_ViewBinding(final WaterFeeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent or the view is not of the named type, and
    // the quoted description appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyNameValue = Utils.findRequiredViewAsType(source, R.id.tv_company_name_value, "field 'tvCompanyNameValue'", TextView.class);
    target.tvHomeNumber = Utils.findRequiredViewAsType(source, R.id.tv_home_number, "field 'tvHomeNumber'", TextView.class);
    target.tvHomeNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_home_number_value, "field 'tvHomeNumberValue'", TextView.class);
    target.tvOrderRecycleName = Utils.findRequiredViewAsType(source, R.id.tv_order_recycle_name, "field 'tvOrderRecycleName'", TextView.class);
    target.tvOrderRecycleNameValue = Utils.findRequiredViewAsType(source, R.id.tv_order_recycle_name_value, "field 'tvOrderRecycleNameValue'", TextView.class);
    target.tvAmountName = Utils.findRequiredViewAsType(source, R.id.tv_amount_name, "field 'tvAmountName'", TextView.class);
    target.tvAmountNameValue = Utils.findRequiredViewAsType(source, R.id.tv_amount_name_value, "field 'tvAmountNameValue'", TextView.class);
    target.tvDeadlineDateName = Utils.findRequiredViewAsType(source, R.id.tv_deadline_date_name, "field 'tvDeadlineDateName'", TextView.class);
    target.tvDeadlineDateNameValue = Utils.findRequiredViewAsType(source, R.id.tv_deadline_date_name_value, "field 'tvDeadlineDateNameValue'", TextView.class);
    target.tvBillDetailName = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_name, "field 'tvBillDetailName'", TextView.class);
    target.tvBillDetailNameValue = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_name_value, "field 'tvBillDetailNameValue'", TextView.class);
    target.tvApplyBill = Utils.findRequiredViewAsType(source, R.id.tv_apply_bill, "field 'tvApplyBill'", TextView.class);
    // Clickable views are found untyped first, so the same reference can be cast into the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_bill_img, "field 'ivBillImg' and method 'onViewClicked'");
    target.ivBillImg = Utils.castView(view, R.id.iv_bill_img, "field 'ivBillImg'", ImageView.class);
    billImgView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap calls onViewClicked once; the tapped view is passed along so the
    // activity can tell the three sources apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBillOrder = Utils.findRequiredViewAsType(source, R.id.rl_bill_order, "field 'rlBillOrder'", RelativeLayout.class);
    target.llNoticeFinish = Utils.findRequiredViewAsType(source, R.id.ll_notice_finish, "field 'llNoticeFinish'", LinearLayout.class);
    target.tvBillValue = Utils.findRequiredViewAsType(source, R.id.tv_bill_value, "field 'tvBillValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_invoice, "field 'llTopInvoice' and method 'onViewClicked'");
    target.llTopInvoice = Utils.castView(view, R.id.ll_top_invoice, "field 'llTopInvoice'", LinearLayout.class);
    topInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBillTop = Utils.findRequiredViewAsType(source, R.id.rl_bill_top, "field 'rlBillTop'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_bottom, "field 'tvPayBottom' and method 'onViewClicked'");
    target.tvPayBottom = Utils.castView(view, R.id.tv_pay_bottom, "field 'tvPayBottom'", TextView.class);
    payBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaterFeeDetailActivity target = this.target;
    // Checks and clears the target before touching any field, so a second call fails at once
    // instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.toolbar = null;
    target.tvTitle = null;
    target.tvCompanyName = null;
    target.tvCompanyNameValue = null;
    target.tvHomeNumber = null;
    target.tvHomeNumberValue = null;
    target.tvOrderRecycleName = null;
    target.tvOrderRecycleNameValue = null;
    target.tvAmountName = null;
    target.tvAmountNameValue = null;
    target.tvDeadlineDateName = null;
    target.tvDeadlineDateNameValue = null;
    target.tvBillDetailName = null;
    target.tvBillDetailNameValue = null;
    target.tvApplyBill = null;
    target.ivBillImg = null;
    target.rlBillOrder = null;
    target.llNoticeFinish = null;
    target.tvBillValue = null;
    target.llTopInvoice = null;
    target.rlBillTop = null;
    target.llMain = null;
    target.tvPayBottom = null;

    // The anonymous listeners capture the activity, so removing them breaks the views' reference
    // back to it.
    billImgView.setOnClickListener(null);
    billImgView = null;
    topInvoiceView.setOnClickListener(null);
    topInvoiceView = null;
    payBottomView.setOnClickListener(null);
    payBottomView = null;
  }
}
