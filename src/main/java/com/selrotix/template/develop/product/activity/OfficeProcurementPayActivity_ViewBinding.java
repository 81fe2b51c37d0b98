/*
 * Connects the order-payment screen's layout to OfficeProcurementPayActivity: the constructor
 * looks up every required view by id, stores it into the activity's fields, and attaches debounced
 * click listeners that all forward to the single onViewClicked method. The listener-bearing views
 * are also kept in this object's own fields, so unbind can detach their listeners after nulling
 * the activity's fields. The expected order is construct once after the layout is inflated, then
 * unbind once when the views are no longer used.
 */
package com.selrotix.template.develop.product.activity;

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
import com.selrotix.template.view.PriceView;

public class OfficeProcurementPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private OfficeProcurementPayActivity target;

  /**
   * This field and the five below hold each view that received a click listener, so unbind can
   * remove it; they are not exposed to the activity apart from the fields also set on it.
   */
  private View viewRlWorkOkAddress;

  private View viewBtnSubmitDingjin;

  private View viewTvContract;

  private View viewRlChoseContract;

  private View viewIvPointpaySwitch;

  private View viewLlCoupon;

  public OfficeProcurementPayActivity_ViewBinding(OfficeProcurementPayActivity target) {
    // Searches the whole window, so it only works once the activity's layout has been set; any
    // missing id throws rather than leaving a null field.
    this(target, target.getWindow().getDecorView());
  }

  public OfficeProcurementPayActivity_ViewBinding(final OfficeProcurementPayActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result until it is cast, stored and
    // given its listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent or the view has a different type, so a layout change shows up at bind time, not as a
    // later NullPointerException.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.tvDizhiAdd = Utils.findRequiredViewAsType(source, R.id.tv_dizhi_add, "field 'tvDizhiAdd'", TextView.class);
    target.llConfirmOrderAdsBlank = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_ads_blank, "field 'llConfirmOrderAdsBlank'", LinearLayout.class);
    target.addressNameWork = Utils.findRequiredViewAsType(source, R.id.address_name_work, "field 'addressNameWork'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
    target.addressWork = Utils.findRequiredViewAsType(source, R.id.address_work, "field 'addressWork'", TextView.class);
    target.llConfirmOrderAds = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_ads, "field 'llConfirmOrderAds'", LinearLayout.class);
    // Clickable views are looked up untyped first because the same view serves both the field and
    // the listener; castView then checks the type, and the description names both the field and
    // the method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_work_ok_address, "field 'rlWorkOkAddress' and method 'onViewClicked'");
    target.rlWorkOkAddress = Utils.castView(view, R.id.rl_work_ok_address, "field 'rlWorkOkAddress'", RelativeLayout.class);
    viewRlWorkOkAddress = view;
    // The anonymous listener captures the final target, so the view holds a reference to the
    // activity until unbind clears it; the debouncing base class filters rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view on this screen funnels into the same method, which receives the
        // clicked view and must tell them apart, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.etMarks = Utils.findRequiredViewAsType(source, R.id.et_marks, "field 'etMarks'", EditText.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalBottomCount = Utils.findRequiredViewAsType(source, R.id.tv_total_bottom_count, "field 'tvTotalBottomCount'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.tvTotalDingjin = Utils.findRequiredViewAsType(source, R.id.tv_total_dingjin, "field 'tvTotalDingjin'", TextView.class);
    target.llContainerBottom = Utils.findRequiredViewAsType(source, R.id.ll_container_bottom, "field 'llContainerBottom'", LinearLayout.class);
    // Bound as the custom PriceView rather than a TextView; if the layout declares another type at
    // this id, the cast check throws.
    target.tvTotalPariceBottom = Utils.findRequiredViewAsType(source, R.id.tv_total_parice_bottom, "field 'tvTotalPariceBottom'", PriceView.class);
    target.tvTotalNeetpoint = Utils.findRequiredViewAsType(source, R.id.tv_total_neetpoint, "field 'tvTotalNeetpoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_dingjin, "field 'btnSubmitDingjin' and method 'onViewClicked'");
    target.btnSubmitDingjin = Utils.castView(view, R.id.btn_submit_dingjin, "field 'btnSubmitDingjin'", TextView.class);
    viewBtnSubmitDingjin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.rvCanChose = Utils.findRequiredViewAsType(source, R.id.rv_can_chose, "field 'rvCanChose'", RecyclerView.class);
    target.llContainerTop = Utils.findRequiredViewAsType(source, R.id.ll_container_top, "field 'llContainerTop'", LinearLayout.class);
    target.rvNotChose = Utils.findRequiredViewAsType(source, R.id.rv_not_chose, "field 'rvNotChose'", RecyclerView.class);
    target.llSubmitBottom = Utils.findRequiredViewAsType(source, R.id.ll_submit_bottom, "field 'llSubmitBottom'", LinearLayout.class);
    target.ivChoseContract = Utils.findRequiredViewAsType(source, R.id.iv_chose_contract, "field 'ivChoseContract'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onViewClicked'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    viewTvContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_chose_contract, "field 'rlChoseContract' and method 'onViewClicked'");
    target.rlChoseContract = Utils.castView(view, R.id.rl_chose_contract, "field 'rlChoseContract'", RelativeLayout.class);
    viewRlChoseContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDicountsInfo = Utils.findRequiredViewAsType(source, R.id.ll_dicounts_info, "field 'llDicountsInfo'", LinearLayout.class);
    target.tvOrderinfoTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_orderinfo_totalprice, "field 'tvOrderinfoTotalprice'", TextView.class);
    target.tvCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_info, "field 'tvCouponInfo'", TextView.class);
    target.tvPointTip = Utils.findRequiredViewAsType(source, R.id.tv_point_tip, "field 'tvPointTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pointpay_switch, "field 'ivPointpaySwitch' and method 'onViewClicked'");
    target.ivPointpaySwitch = Utils.castView(view, R.id.iv_pointpay_switch, "field 'ivPointpaySwitch'", ImageView.class);
    viewIvPointpaySwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.llPresentPoint = Utils.findRequiredViewAsType(source, R.id.ll_presentPoint, "field 'llPresentPoint'", LinearLayout.class);
    // ll_coupon is only a click source with no activity field, so its view is remembered solely in
    // viewLlCoupon for later listener removal.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OfficeProcurementPayActivity target = this.target;
    // Guards against a second unbind, which would otherwise throw a NullPointerException on the
    // already cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so that the state change happens even if one of the later
    // steps throws.
    this.target = null;

    // Nulls every activity field this binding set, so code that touches them after unbind sees
    // null rather than views of a released layout.
    target.toolbar = null;
    target.tvDizhiAdd = null;
    target.llConfirmOrderAdsBlank = null;
    target.addressNameWork = null;
    target.addressPhone = null;
    target.addressWork = null;
    target.llConfirmOrderAds = null;
    target.rlWorkOkAddress = null;
    target.etMarks = null;
    target.tvTotalCount = null;
    target.tvTotalBottomCount = null;
    target.tvPriceTitle = null;
    target.tvTotalDingjin = null;
    target.llContainerBottom = null;
    target.tvTotalPariceBottom = null;
    target.tvTotalNeetpoint = null;
    target.btnSubmitDingjin = null;
    target.rlMain = null;
    target.rvCanChose = null;
    target.llContainerTop = null;
    target.rvNotChose = null;
    target.llSubmitBottom = null;
    target.ivChoseContract = null;
    target.tvContract = null;
    target.llContract = null;
    target.llBottomContainer = null;
    target.rlChoseContract = null;
    target.llDicountsInfo = null;
    target.tvOrderinfoTotalprice = null;
    target.tvCouponInfo = null;
    target.tvPointTip = null;
    target.ivPointpaySwitch = null;
    target.tvPoint = null;
    target.llPresentPoint = null;

    // Detaching each listener drops the view's reference to the anonymous listener and thus to the
    // activity; the view fields are then nulled so this object holds no views either.
    viewRlWorkOkAddress.setOnClickListener(null);
    viewRlWorkOkAddress = null;
    viewBtnSubmitDingjin.setOnClickListener(null);
    viewBtnSubmitDingjin = null;
    viewTvContract.setOnClickListener(null);
    viewTvContract = null;
    viewRlChoseContract.setOnClickListener(null);
    viewRlChoseContract = null;
    viewIvPointpaySwitch.setOnClickListener(null);
    viewIvPointpaySwitch = null;
    // The coupon row is cleared here even though no activity field exists for it, since its
    // listener was attached in the same way as the others.
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
  }
}
