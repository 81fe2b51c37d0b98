/*
 * Binds forty views of a layout to the fields of a DecorationCancelActivity and later clears them.
 * A constructor looks up each view by resource id under a root view, checks its type and stores it
 * straight into the matching activity field, so those fields cannot be private and the layout must
 * contain every id. The activity uses the fields between binding and unbind. unbind then sets them
 * all to null and drops its own reference, so a binding can be cleared only once.
 */
package com.selrotix.template.develop.order.orderdetail.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.RoundImageView;
import com.selrotix.template.view.StickyScrollViewList;

public class DecorationCancelActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. The constructor sets it and unbind nulls it, and
   * unbind treats null as the sign that the binding was already cleared.
   */
  private DecorationCancelActivity target;

  /**
   * Uses the window's decor view as the root for every lookup, so it should run only after the
   * activity's content view is set. Before that the required ids are not in the tree and the first
   * lookup throws.
   */
  @UiThread
  public DecorationCancelActivity_ViewBinding(DecorationCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches the given root and runs on the UI thread. Lookups run in field order and stop at the
   * first failure, which leaves earlier fields set and later ones untouched.
   */
  @UiThread
  public DecorationCancelActivity_ViewBinding(DecorationCancelActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. If the id is
    // absent or the view has another type, ButterKnife throws IllegalStateException with the
    // quoted field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.tvReceiveState = Utils.findRequiredViewAsType(source, R.id.tv_receive_state, "field 'tvReceiveState'", TextView.class);
    target.tvReceivePrice = Utils.findRequiredViewAsType(source, R.id.tv_receive_price, "field 'tvReceivePrice'", TextView.class);
    target.tvDetailDescription = Utils.findRequiredViewAsType(source, R.id.tv_detail_description, "field 'tvDetailDescription'", TextView.class);
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivWorkOkThing = Utils.findRequiredViewAsType(source, R.id.iv_work_ok_thing, "field 'ivWorkOkThing'", ImageView.class);
    target.workOkName = Utils.findRequiredViewAsType(source, R.id.work_ok_name, "field 'workOkName'", TextView.class);
    target.workOkKind = Utils.findRequiredViewAsType(source, R.id.work_ok_kind, "field 'workOkKind'", TextView.class);
    target.workOkCont = Utils.findRequiredViewAsType(source, R.id.work_ok_cont, "field 'workOkCont'", TextView.class);
    target.workOkPrice = Utils.findRequiredViewAsType(source, R.id.work_ok_price, "field 'workOkPrice'", TextView.class);
    target.workOkPriceState = Utils.findRequiredViewAsType(source, R.id.work_ok_price_state, "field 'workOkPriceState'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    // Field names mirror the layout ids, for example rl_work_ok_05 is stored in rlWorkOk05. The
    // quoted name only feeds the error message, so the lookup depends on the id alone.
    target.rlWorkOk05 = Utils.findRequiredViewAsType(source, R.id.rl_work_ok_05, "field 'rlWorkOk05'", RelativeLayout.class);
    target.tvApplyFirst = Utils.findRequiredViewAsType(source, R.id.tv_apply_first, "field 'tvApplyFirst'", TextView.class);
    target.rivApplyFirst = Utils.findRequiredViewAsType(source, R.id.riv_apply_first, "field 'rivApplyFirst'", RoundImageView.class);
    target.llApplyFirst = Utils.findRequiredViewAsType(source, R.id.ll_apply_first, "field 'llApplyFirst'", LinearLayout.class);
    target.rivApplyTwo = Utils.findRequiredViewAsType(source, R.id.riv_apply_two, "field 'rivApplyTwo'", RoundImageView.class);
    target.tvApplyTwo = Utils.findRequiredViewAsType(source, R.id.tv_apply_two, "field 'tvApplyTwo'", TextView.class);
    target.llApplyTwo = Utils.findRequiredViewAsType(source, R.id.ll_apply_two, "field 'llApplyTwo'", LinearLayout.class);
    target.tvResultFirst = Utils.findRequiredViewAsType(source, R.id.tv_result_first, "field 'tvResultFirst'", TextView.class);
    target.rivResultFirst = Utils.findRequiredViewAsType(source, R.id.riv_result_first, "field 'rivResultFirst'", RoundImageView.class);
    target.llResultFirst = Utils.findRequiredViewAsType(source, R.id.ll_result_first, "field 'llResultFirst'", LinearLayout.class);
    target.tvResultTwo = Utils.findRequiredViewAsType(source, R.id.tv_result_two, "field 'tvResultTwo'", TextView.class);
    target.rivResultTwo = Utils.findRequiredViewAsType(source, R.id.riv_result_two, "field 'rivResultTwo'", RoundImageView.class);
    target.llResultTwo = Utils.findRequiredViewAsType(source, R.id.ll_result_two, "field 'llResultTwo'", LinearLayout.class);
    target.tvRefundBottomMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_bottom_money, "field 'tvRefundBottomMoney'", TextView.class);
    target.tvRefundBottomReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_bottom_reason, "field 'tvRefundBottomReason'", TextView.class);
    target.tvRefundBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_bottom_desc, "field 'tvRefundBottomDesc'", TextView.class);
    target.llRefundBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_refund_bottom_container, "field 'llRefundBottomContainer'", LinearLayout.class);
    target.stickscroll = Utils.findRequiredViewAsType(source, R.id.stickscroll, "field 'stickscroll'", StickyScrollViewList.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvCancelReceiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_cancel_receive_btn, "field 'tvCancelReceiveBtn'", TextView.class);
    target.tvAssemble = Utils.findRequiredViewAsType(source, R.id.tv_assemble, "field 'tvAssemble'", TextView.class);
    // The countdown view's exact class is checked here at bind time. A layout element that is not
    // a CountdownView fails during construction rather than when the activity first uses the
    // field.
    target.cdTimeView = Utils.findRequiredViewAsType(source, R.id.cd_time_view, "field 'cdTimeView'", CountdownView.class);
    target.llRefundBottomDesc = Utils.findRequiredViewAsType(source, R.id.ll_refund_bottom_desc, "field 'llRefundBottomDesc'", LinearLayout.class);
    target.llRefundBottomCertificate = Utils.findRequiredViewAsType(source, R.id.ll_refund_bottom_certificate, "field 'llRefundBottomCertificate'", LinearLayout.class);
    target.tvResultFour = Utils.findRequiredViewAsType(source, R.id.tv_result_four, "field 'tvResultFour'", TextView.class);
    target.rivResultFour = Utils.findRequiredViewAsType(source, R.id.riv_result_four, "field 'rivResultFour'", RoundImageView.class);
    target.llResultFour = Utils.findRequiredViewAsType(source, R.id.ll_result_four, "field 'llResultFour'", LinearLayout.class);
  }

  /**
   * Clears the binding, and CallSuper means any override must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first so the field can be nulled before the views are released.
    // A second call finds null and throws IllegalStateException instead of quietly doing nothing.
    DecorationCancelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer holds the view tree after unbinding. Any
    // code that reads these fields afterwards gets null.
    target.toolbar = null;
    target.tvReceiveState = null;
    target.tvReceivePrice = null;
    target.tvDetailDescription = null;
    target.llReceive = null;
    target.llContainer = null;
    target.ivWorkOkThing = null;
    target.workOkName = null;
    target.workOkKind = null;
    target.workOkCont = null;
    target.workOkPrice = null;
    target.workOkPriceState = null;
    target.tvProductNum = null;
    target.rlWorkOk05 = null;
    target.tvApplyFirst = null;
    target.rivApplyFirst = null;
    target.llApplyFirst = null;
    target.rivApplyTwo = null;
    target.tvApplyTwo = null;
    target.llApplyTwo = null;
    target.tvResultFirst = null;
    target.rivResultFirst = null;
    target.llResultFirst = null;
    target.tvResultTwo = null;
    target.rivResultTwo = null;
    target.llResultTwo = null;
    target.tvRefundBottomMoney = null;
    target.tvRefundBottomReason = null;
    target.tvRefundBottomDesc = null;
    target.llRefundBottomContainer = null;
    target.stickscroll = null;
    target.llMain = null;
    target.tvCancelReceiveBtn = null;
    target.tvAssemble = null;
    target.cdTimeView = null;
    target.llRefundBottomDesc = null;
    target.llRefundBottomCertificate = null;
    target.tvResultFour = null;
    target.rivResultFour = null;
    target.llResultFour = null;
  }
}
