/*
 * Wires the procurement order detail activity to its layout through ButterKnife's Unbinder
 * contract. The two-argument constructor looks up each required view under one root and assigns it
 * to a field of the activity. It also attaches a debounced click listener to the point icon that
 * forwards to the activity's onClickPointTip. unbind reverses this: it nulls every bound field and
 * detaches that listener, and it may run only once per binding.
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

import cn.iwgang.countdownview.CountdownView;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.StickyScrollViewList;

public class OfficeProcurementOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null value is what marks the binding as already
   * cleared.
   */
  private OfficeProcurementOrderDetailActivity target;

  /**
   * Holds the point icon separately from target.ivPoint so its click listener can still be removed
   * after unbind has nulled the activity's fields.
   */
  private View ivPointView;

  public OfficeProcurementOrderDetailActivity_ViewBinding(OfficeProcurementOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public OfficeProcurementOrderDetailActivity_ViewBinding(final OfficeProcurementOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused only for the point icon, the one view here that needs both a field and a click
    // handler.
    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class. The
    // quoted description names the field in that error, so a layout change surfaces at bind time
    // instead of as a later null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvPeoplePhone = Utils.findRequiredViewAsType(source, R.id.tv_people_phone, "field 'tvPeoplePhone'", TextView.class);
    target.tvAddressValue = Utils.findRequiredViewAsType(source, R.id.tv_address_value, "field 'tvAddressValue'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.rlYouHui = Utils.findRequiredViewAsType(source, R.id.rl_youhui, "field 'rlYouHui'", RelativeLayout.class);
    target.tvFavourMoney = Utils.findRequiredViewAsType(source, R.id.tv_favour_money, "field 'tvFavourMoney'", TextView.class);
    target.tvPageCreatOrder = Utils.findRequiredViewAsType(source, R.id.tv_page_creat_order, "field 'tvPageCreatOrder'", TextView.class);
    target.tvPageCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_page_create_time, "field 'tvPageCreateTime'", TextView.class);
    target.tvPagePayTime = Utils.findRequiredViewAsType(source, R.id.tv_page_pay_time, "field 'tvPagePayTime'", TextView.class);
    target.rlReturnpoint = Utils.findRequiredViewAsType(source, R.id.rl_returnpoint, "field 'rlReturnpoint'", RelativeLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvReturnpointstatus = Utils.findRequiredViewAsType(source, R.id.tv_returnpointstatus, "field 'tvReturnpointstatus'", TextView.class);
    // The lookup is split into findRequiredView and castView because the uncast View is needed for
    // the listener. The description names both the field and the method, so a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.iv_point, "field 'ivPoint' and method 'onClickPointTip'");
    target.ivPoint = Utils.castView(view, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    ivPointView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before an earlier one has been
    // handled, so a fast double tap calls onClickPointTip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is declared final in the constructor so this anonymous listener can capture it.
        // The listener therefore keeps the activity reachable until unbind removes it.
        target.onClickPointTip(v);
      }
    });
    target.rlDiscounts = Utils.findRequiredViewAsType(source, R.id.rl_discounts, "field 'rlDiscounts'", RelativeLayout.class);
    target.tvPageFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_page_finish_time, "field 'tvPageFinishTime'", TextView.class);
    target.stickscroll = Utils.findRequiredViewAsType(source, R.id.stickscroll, "field 'stickscroll'", StickyScrollViewList.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvApplyBill = Utils.findRequiredViewAsType(source, R.id.tv_apply_bill, "field 'tvApplyBill'", TextView.class);
    target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    target.tvOrderRelogin = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin, "field 'tvOrderRelogin'", TextView.class);
    target.tvOrderPayFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_finish, "field 'tvOrderPayFinish'", TextView.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    target.rvOrderReloginFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_finish, "field 'rvOrderReloginFinish'", TextView.class);
    target.llBottomFunc = Utils.findRequiredViewAsType(source, R.id.ll_bottom_func, "field 'llBottomFunc'", LinearLayout.class);
    target.tvTotalName = Utils.findRequiredViewAsType(source, R.id.tv_total_name, "field 'tvTotalName'", TextView.class);
    // The id and the field name differ here (tv_order_bill_detail to tvApplyBillDetail), and
    // likewise for bottom_notice to llBottomNotice. Renaming either side means editing this line.
    target.tvApplyBillDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_bill_detail, "field 'tvApplyBillDetail'", TextView.class);
    target.rvOrderReturnDetail = Utils.findRequiredViewAsType(source, R.id.rv_order_return_detail, "field 'rvOrderReturnDetail'", TextView.class);
    target.tvMarkName = Utils.findRequiredViewAsType(source, R.id.tv_mark_name, "field 'tvMarkName'", TextView.class);
    target.tvMarkValue = Utils.findRequiredViewAsType(source, R.id.tv_mark_value, "field 'tvMarkValue'", TextView.class);
    target.llMark = Utils.findRequiredViewAsType(source, R.id.ll_mark, "field 'llMark'", LinearLayout.class);
    target.tvDesState = Utils.findRequiredViewAsType(source, R.id.tv_des_state, "field 'tvDesState'", TextView.class);
    target.tvCountTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_count_time_desc, "field 'tvCountTimeDesc'", TextView.class);
    // The countdown view comes from the external countdownview library. It is bound like any other
    // view; its timing is left to the activity.
    target.cdTimeView = Utils.findRequiredViewAsType(source, R.id.cd_time_view, "field 'cdTimeView'", CountdownView.class);
    target.llCountTime = Utils.findRequiredViewAsType(source, R.id.ll_count_time, "field 'llCountTime'", LinearLayout.class);
    target.tvTotalprices = Utils.findRequiredViewAsType(source, R.id.tv_totalprices, "field 'tvTotalprices'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvFavourablePrice = Utils.findRequiredViewAsType(source, R.id.tv_favourable_price, "field 'tvFavourablePrice'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_cash_price, "field 'tvCashPrice'", TextView.class);
    target.rlCashPrice = Utils.findRequiredViewAsType(source, R.id.rl_cash_price, "field 'rlCashPrice'", RelativeLayout.class);
    target.tvPartnerContentDate = Utils.findRequiredViewAsType(source, R.id.tv_partner_content_date, "field 'tvPartnerContentDate'", TextView.class);
    target.llPartnerContentDesc = Utils.findRequiredViewAsType(source, R.id.ll_partner_content_desc, "field 'llPartnerContentDesc'", LinearLayout.class);
    target.tvPageShippingTime = Utils.findRequiredViewAsType(source, R.id.tv_page_shipping_time, "field 'tvPageShippingTime'", TextView.class);
    target.tvCheckLogistics = Utils.findRequiredViewAsType(source, R.id.tv_check_logistics, "field 'tvCheckLogistics'", TextView.class);
    target.tvConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.tv_confirm_receipt, "field 'tvConfirmReceipt'", TextView.class);
    target.llStateToLogistic = Utils.findRequiredViewAsType(source, R.id.ll_state_to_logistic, "field 'llStateToLogistic'", LinearLayout.class);
    target.rlStateDetail = Utils.findRequiredViewAsType(source, R.id.rl_state_detail, "field 'rlStateDetail'", RelativeLayout.class);
    target.llBottomNotice = Utils.findRequiredViewAsType(source, R.id.bottom_notice, "field 'llBottomNotice'", LinearLayout.class);
    target.tvBottomNotice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_notice, "field 'tvBottomNotice'", TextView.class);
    target.tvCheckDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    OfficeProcurementOrderDetailActivity target = this.target;
    // Because this check comes before everything else, a repeated call throws here and never
    // reaches ivPointView, which is already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views from the activity. Any later code that reads them
    // must expect null after unbind.
    target.toolbar = null;
    target.tvState = null;
    target.tvPeopleName = null;
    target.tvPeoplePhone = null;
    target.tvAddressValue = null;
    target.llContainer = null;
    target.rlYouHui = null;
    target.tvFavourMoney = null;
    target.tvPageCreatOrder = null;
    target.tvPageCreateTime = null;
    target.tvPagePayTime = null;
    target.rlReturnpoint = null;
    target.tvPoint = null;
    target.tvReturnpointstatus = null;
    target.ivPoint = null;
    target.rlDiscounts = null;
    target.tvPageFinishTime = null;
    target.stickscroll = null;
    target.llMain = null;
    target.tvApplyBill = null;
    target.tvReceiveMoney = null;
    target.tvCancelOrder = null;
    target.tvOrderPay = null;
    target.tvOrderRelogin = null;
    target.tvOrderPayFinish = null;
    target.tvDeleteOrder = null;
    target.rvOrderReloginFinish = null;
    target.llBottomFunc = null;
    target.tvTotalName = null;
    target.tvApplyBillDetail = null;
    target.rvOrderReturnDetail = null;
    target.tvMarkName = null;
    target.tvMarkValue = null;
    target.llMark = null;
    target.tvDesState = null;
    target.tvCountTimeDesc = null;
    target.cdTimeView = null;
    target.llCountTime = null;
    target.tvTotalprices = null;
    target.rlCoupon = null;
    target.tvFavourablePrice = null;
    target.tvTotalMoney = null;
    target.tvCashPrice = null;
    target.rlCashPrice = null;
    target.tvPartnerContentDate = null;
    target.llPartnerContentDesc = null;
    target.tvPageShippingTime = null;
    target.tvCheckLogistics = null;
    target.tvConfirmReceipt = null;
    target.llStateToLogistic = null;
    target.rlStateDetail = null;
    target.llBottomNotice = null;
    target.tvBottomNotice = null;
    target.tvCheckDetail = null;

    // The listener is removed last through the saved view, since target.ivPoint was cleared above.
    // Without this step the icon would keep a reference to the activity through the captured
    // target.
    ivPointView.setOnClickListener(null);
    ivPointView = null;
  }
}
