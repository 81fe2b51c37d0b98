/*
 * Ties MyFragment's view fields to the layout found under source and hands back an Unbinder that
 * undoes it. The constructor looks up each clickable entry, casts it, and stores it both on target
 * and in a private View field. It then gives that view a debounced listener that forwards to
 * target.onViewClicked. Display-only text views are stored on target alone. unbind may run once;
 * after it, target's bound fields are null and no listener set here remains on the views.
 */
package com.selrotix.template.develop.main.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.ImageView.CircleImageView;

/**
 * Binds the views of the "my" tab and routes every clickable entry to onViewClicked. Every lookup
 * is required: a missing id or a view of another type throws when the fragment is bound.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which reads null here as already cleared and
   * throws on a second call.
   */
  private MyFragment target;

  /**
   * This and the other private View fields keep the clickable views themselves, so unbind can
   * still remove their listeners after target's typed fields have been nulled.
   */
  private View llInfoView;

  private View myUserImgView;

  private View cslOrderCgView;

  private View cslOrderZxView;

  private View cslOrderCsView;

  private View cslOrderZscqView;

  private View cslOrderAgView;

  private View llInviteCodeView;

  private View llCompanyInfoView;

  private View llSettingView;

  private View clCouponView;

  private View clIntegralView;

  private View llInvitationcodeView;

  private View llInvoiceView;

  private View llAdsView;

  private View llClientView;

  private View llPaymentCodeView;

  private View llUnloginView;

  private View llCashBackView;

  private View tvInfoRightView;

  private View llWaterpayView;

  /**
   * The one clickable view with no field on target; this reference is the only handle unbind has
   * to clear its listener.
   */
  private View llMeetingInfoView;

  /**
   * Fields of target are written directly from this class, so they must not be private; source is
   * the view tree searched for every id.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; each value is copied into its own View field before the
    // next lookup overwrites it.
    View view;
    // The description string goes only into the exception message thrown when R.id.ll_info is
    // absent, so it names both the field and the handler that needed the view.
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onViewClicked'");
    // castView throws IllegalStateException rather than ClassCastException when the view is not a
    // LinearLayout, with a message naming the field.
    target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    llInfoView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs on the
    // main thread. That flag is shared by all such listeners, so two quick taps, even on different
    // entries here, reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged; all entries share this one method, so the
        // handler has to tell them apart from the view it gets.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_img, "field 'myUserImg' and method 'onViewClicked'");
    // Checked against the project's CircleImageView, so replacing the layout's avatar with a plain
    // ImageView fails at bind time, not at first use.
    target.myUserImg = Utils.castView(view, R.id.my_user_img, "field 'myUserImg'", CircleImageView.class);
    myUserImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // call. They get no listener and no View field, since unbind only has to null the target
    // field.
    target.myUserName = Utils.findRequiredViewAsType(source, R.id.my_user_name, "field 'myUserName'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvCouponcount = Utils.findRequiredViewAsType(source, R.id.tv_couponcount, "field 'tvCouponcount'", TextView.class);
    target.tvCompanyInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_company_info_num, "field 'tvCompanyInfoNum'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    // castView returns the type passed in, so target's field must accept a ConstraintLayout or
    // this assignment would not compile.
    view = Utils.findRequiredView(source, R.id.csl_order_cg, "field 'cslOrderCg' and method 'onViewClicked'");
    target.cslOrderCg = Utils.castView(view, R.id.csl_order_cg, "field 'cslOrderCg'", ConstraintLayout.class);
    cslOrderCgView = view;
    // Each order entry gets its own listener instance, though every one forwards to the same
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_order_zx, "field 'cslOrderZx' and method 'onViewClicked'");
    target.cslOrderZx = Utils.castView(view, R.id.csl_order_zx, "field 'cslOrderZx'", ConstraintLayout.class);
    cslOrderZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_order_cs, "field 'cslOrderCs' and method 'onViewClicked'");
    target.cslOrderCs = Utils.castView(view, R.id.csl_order_cs, "field 'cslOrderCs'", ConstraintLayout.class);
    cslOrderCsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_order_zscq, "field 'cslOrderZscq' and method 'onViewClicked'");
    target.cslOrderZscq = Utils.castView(view, R.id.csl_order_zscq, "field 'cslOrderZscq'", ConstraintLayout.class);
    cslOrderZscqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_order_ag, "field 'cslOrderAg' and method 'onViewClicked'");
    target.cslOrderAg = Utils.castView(view, R.id.csl_order_ag, "field 'cslOrderAg'", ConstraintLayout.class);
    cslOrderAgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields are set in this order, which matters when a lookup throws: the constructor then
    // fails, and fields assigned before that point stay set on target with no binding returned to
    // clear them.
    target.icCouponPoint = Utils.findRequiredViewAsType(source, R.id.ic_coupon_point, "field 'icCouponPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invite_code, "field 'llInviteCode' and method 'onViewClicked'");
    target.llInviteCode = Utils.castView(view, R.id.ll_invite_code, "field 'llInviteCode'", LinearLayout.class);
    llInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_info, "field 'llCompanyInfo' and method 'onViewClicked'");
    target.llCompanyInfo = Utils.castView(view, R.id.ll_company_info, "field 'llCompanyInfo'", LinearLayout.class);
    llCompanyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views whose names pair with the order entries above (Cg, Zscq, Ag, Zx, Cs); none of
    // them gets a listener.
    target.tvCgBordge = Utils.findRequiredViewAsType(source, R.id.tv_cg_bordge, "field 'tvCgBordge'", TextView.class);
    target.tvZscqBordge = Utils.findRequiredViewAsType(source, R.id.tv_zscq_bordge, "field 'tvZscqBordge'", TextView.class);
    target.tvAgBordge = Utils.findRequiredViewAsType(source, R.id.tv_ag_bordge, "field 'tvAgBordge'", TextView.class);
    target.tvZxBordge = Utils.findRequiredViewAsType(source, R.id.tv_zx_bordge, "field 'tvZxBordge'", TextView.class);
    target.tvCsBordge = Utils.findRequiredViewAsType(source, R.id.tv_cs_bordge, "field 'tvCsBordge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_coupon, "field 'clCoupon' and method 'onViewClicked'");
    target.clCoupon = Utils.castView(view, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
    clCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_integral, "field 'clIntegral' and method 'onViewClicked'");
    target.clIntegral = Utils.castView(view, R.id.cl_integral, "field 'clIntegral'", ConstraintLayout.class);
    clIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_invitationcode and ll_invite_code are separate ids bound to separate fields,
    // llInvitationcode and llInviteCode.
    view = Utils.findRequiredView(source, R.id.ll_invitationcode, "field 'llInvitationcode' and method 'onViewClicked'");
    target.llInvitationcode = Utils.castView(view, R.id.ll_invitationcode, "field 'llInvitationcode'", LinearLayout.class);
    llInvitationcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvJF and tvPark are required like the rest, so a layout variant that drops either one fails
    // the whole binding.
    target.tvJF = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJF'", TextView.class);
    target.tvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'tvPark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onViewClicked'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    llInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ads, "field 'llAds' and method 'onViewClicked'");
    target.llAds = Utils.castView(view, R.id.ll_ads, "field 'llAds'", LinearLayout.class);
    llAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client, "field 'llClient' and method 'onViewClicked'");
    target.llClient = Utils.castView(view, R.id.ll_client, "field 'llClient'", LinearLayout.class);
    llClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment_code, "field 'llPaymentCode' and method 'onViewClicked'");
    target.llPaymentCode = Utils.castView(view, R.id.ll_payment_code, "field 'llPaymentCode'", LinearLayout.class);
    llPaymentCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is llUnlogin but the id is ll_unlogin_user_name; renaming either side means
    // keeping this lookup in step.
    view = Utils.findRequiredView(source, R.id.ll_unlogin_user_name, "field 'llUnlogin' and method 'onViewClicked'");
    target.llUnlogin = Utils.castView(view, R.id.ll_unlogin_user_name, "field 'llUnlogin'", LinearLayout.class);
    llUnloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash_back, "field 'llCashBack' and method 'onViewClicked'");
    target.llCashBack = Utils.castView(view, R.id.ll_cash_back, "field 'llCashBack'", LinearLayout.class);
    llCashBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView accepts any TextView subclass, such as a Button, because its check is an instance
    // test.
    view = Utils.findRequiredView(source, R.id.tv_info_right, "field 'tvInfoRight' and method 'onViewClicked'");
    target.tvInfoRight = Utils.castView(view, R.id.tv_info_right, "field 'tvInfoRight'", TextView.class);
    tvInfoRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_waterpay, "field 'llWaterpay' and method 'onViewClicked'");
    target.llWaterpay = Utils.castView(view, R.id.ll_waterpay, "field 'llWaterpay'", LinearLayout.class);
    llWaterpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, since no field is assigned; the view is still
    // required, so its absence throws.
    view = Utils.findRequiredView(source, R.id.ll_meeting_info, "method 'onViewClicked'");
    llMeetingInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is nulled, so the clears below still reach the fragment.
    MyFragment target = this.target;
    // A second unbind throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call even if a step below throws.
    this.target = null;

    // Nulling the fragment's view fields lets it outlive its views without holding them;
    // MyFragment code that reads these fields after unbind sees null.
    target.llInfo = null;
    target.myUserImg = null;
    target.myUserName = null;
    target.tvPoint = null;
    target.tvCouponcount = null;
    target.tvCompanyInfoNum = null;
    target.tvInviteCode = null;
    target.cslOrderCg = null;
    target.cslOrderZx = null;
    target.cslOrderCs = null;
    target.cslOrderZscq = null;
    target.cslOrderAg = null;
    target.icCouponPoint = null;
    target.llInviteCode = null;
    target.llCompanyInfo = null;
    target.tvCgBordge = null;
    target.tvZscqBordge = null;
    target.tvAgBordge = null;
    target.tvZxBordge = null;
    target.tvCsBordge = null;
    target.llSetting = null;
    target.clCoupon = null;
    target.clIntegral = null;
    target.llInvitationcode = null;
    target.tvJF = null;
    target.tvPark = null;
    target.llInvoice = null;
    target.llAds = null;
    target.llClient = null;
    target.llPaymentCode = null;
    target.llUnlogin = null;
    target.llCashBack = null;
    target.tvInfoRight = null;
    target.llWaterpay = null;

    // Each listener holds target, so removing it cuts the path from a view that stays alive back
    // to the fragment; the View field is then nulled so this binding holds no views either.
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    myUserImgView.setOnClickListener(null);
    myUserImgView = null;
    cslOrderCgView.setOnClickListener(null);
    cslOrderCgView = null;
    cslOrderZxView.setOnClickListener(null);
    cslOrderZxView = null;
    cslOrderCsView.setOnClickListener(null);
    cslOrderCsView = null;
    cslOrderZscqView.setOnClickListener(null);
    cslOrderZscqView = null;
    cslOrderAgView.setOnClickListener(null);
    cslOrderAgView = null;
    llInviteCodeView.setOnClickListener(null);
    llInviteCodeView = null;
    llCompanyInfoView.setOnClickListener(null);
    llCompanyInfoView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    clCouponView.setOnClickListener(null);
    clCouponView = null;
    clIntegralView.setOnClickListener(null);
    clIntegralView = null;
    llInvitationcodeView.setOnClickListener(null);
    llInvitationcodeView = null;
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;
    llAdsView.setOnClickListener(null);
    llAdsView = null;
    llClientView.setOnClickListener(null);
    llClientView = null;
    llPaymentCodeView.setOnClickListener(null);
    llPaymentCodeView = null;
    llUnloginView.setOnClickListener(null);
    llUnloginView = null;
    llCashBackView.setOnClickListener(null);
    llCashBackView = null;
    tvInfoRightView.setOnClickListener(null);
    tvInfoRightView = null;
    llWaterpayView.setOnClickListener(null);
    llWaterpayView = null;
    // Cleared like the others, even though it had no target field to null above.
    llMeetingInfoView.setOnClickListener(null);
    llMeetingInfoView = null;
  }
}

