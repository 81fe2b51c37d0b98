/*
 * Looks up the child views of one order row by resource id and stores them in the fields of a
 * MyApplyOrderAdapter.MyOrderViewHolder, then clears those fields again when unbind is called. The
 * constructor and unbind share a single piece of state, the target reference, which the
 * constructor sets and unbind clears. Calls must come in that order: build the binding once for a
 * row view, then call unbind at most once. The lookups cover a header area, a block of views whose
 * names start with dingjin, nine numbered stages from One to Nine, a Last stage and two
 * call-related containers.
 */
package com.selrotix.template.develop.order.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

/**
 * Implements butterknife's Unbinder so the owner can drop every view reference through a single
 * unbind call. The constructor fills exactly the fields that unbind later sets to null.
 */
public class MyApplyOrderAdapter$MyOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields receive the views. It is non-null from construction until the first
   * unbind and is the only flag that unbind checks.
   */
  private MyApplyOrderAdapter.MyOrderViewHolder target;

  /**
   * Resolves every view from source, which must be the inflated row layout that contains all the
   * ids below. The holder's fields are assigned directly, so they must be visible from this
   * package.
   */
  public MyApplyOrderAdapter$MyOrderViewHolder_ViewBinding(MyApplyOrderAdapter.MyOrderViewHolder target, View source) {
    // Stored before any lookup runs. If a later lookup throws, the fields already assigned stay
    // set and the rest stay unassigned, because nothing rolls them back.
    this.target = target;

    // Utils.findRequiredViewAsType finds the view with the given id under source and casts it to
    // the given class. If the id is missing or the type does not match, it throws
    // IllegalStateException, and the quoted field name appears in the message. For example, a
    // layout without iv_title_background fails here, before any other field is touched.
    target.ivTitleBackground = Utils.findRequiredViewAsType(source, R.id.iv_title_background, "field 'ivTitleBackground'", ImageView.class);
    // Order state text and its extra line; these two TextViews are bound next to each other and
    // are cleared in the same order in unbind.
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderStateMore = Utils.findRequiredViewAsType(source, R.id.tv_order_state_more, "field 'tvOrderStateMore'", TextView.class);
    // Views whose names start with workOk: one image, four text fields for name, kind, content and
    // price, and a price-state text.
    target.ivWorkOkThing = Utils.findRequiredViewAsType(source, R.id.iv_work_ok_thing, "field 'ivWorkOkThing'", ImageView.class);
    target.workOkName = Utils.findRequiredViewAsType(source, R.id.work_ok_name, "field 'workOkName'", TextView.class);
    target.workOkKind = Utils.findRequiredViewAsType(source, R.id.work_ok_kind, "field 'workOkKind'", TextView.class);
    target.workOkCont = Utils.findRequiredViewAsType(source, R.id.work_ok_cont, "field 'workOkCont'", TextView.class);
    target.workOkPrice = Utils.findRequiredViewAsType(source, R.id.work_ok_price, "field 'workOkPrice'", TextView.class);
    target.workOkPriceState = Utils.findRequiredViewAsType(source, R.id.work_ok_price_state, "field 'workOkPriceState'", TextView.class);
    // This container is resolved as a RelativeLayout. A layout that declares rl_work_ok_05 with
    // any other view class makes the cast in findRequiredViewAsType fail.
    target.rlWorkOk05 = Utils.findRequiredViewAsType(source, R.id.rl_work_ok_05, "field 'rlWorkOk05'", RelativeLayout.class);
    // The dingjin block has nine views: a name, a price, a cancel text, three rv-prefixed texts,
    // two relogin texts and the RelativeLayout rlDingjin that holds them.
    target.tvDingjinName = Utils.findRequiredViewAsType(source, R.id.tv_dingjin_name, "field 'tvDingjinName'", TextView.class);
    target.tvDingjinPrice = Utils.findRequiredViewAsType(source, R.id.tv_dingjin_price, "field 'tvDingjinPrice'", TextView.class);
    target.tvOrderCancelDingjin = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_dingjin, "field 'tvOrderCancelDingjin'", TextView.class);
    // Despite the rv prefix, these fields are bound as TextView, so the layout must declare
    // rv_order_pay_dingjin and its finish and delete variants as TextView or a subclass of it.
    target.rvOrderPayDingjin = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_dingjin, "field 'rvOrderPayDingjin'", TextView.class);
    target.rvOrderPayDingjinFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_dingjin_finish, "field 'rvOrderPayDingjinFinish'", TextView.class);
    target.rvOrderPayDingjinDelete = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_dingjin_delete, "field 'rvOrderPayDingjinDelete'", TextView.class);
    target.tvOrderReloginDingjin = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_dingjin, "field 'tvOrderReloginDingjin'", TextView.class);
    target.tvOrderReloginDingjinFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_dingjin_finish, "field 'tvOrderReloginDingjinFinish'", TextView.class);
    // The second container bound as a RelativeLayout; the numbered stage containers below are all
    // bound as LinearLayout.
    target.rlDingjin = Utils.findRequiredViewAsType(source, R.id.rl_dingjin, "field 'rlDingjin'", RelativeLayout.class);
    // Stage One sets the pattern that each later stage repeats: name, pay value, state image, pay
    // text, relogin text, finished pay text, finished relogin text, revise reason and container.
    // Only the first field name differs here, tvOneNamePay instead of the tvXName form used from
    // Two onward.
    target.tvOneNamePay = Utils.findRequiredViewAsType(source, R.id.tv_one_name_pay, "field 'tvOneNamePay'", TextView.class);
    target.tvOnePayValue = Utils.findRequiredViewAsType(source, R.id.tv_one_pay_value, "field 'tvOnePayValue'", TextView.class);
    target.ivStateOne = Utils.findRequiredViewAsType(source, R.id.iv_state_one, "field 'ivStateOne'", ImageView.class);
    target.rvOrderPayOne = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_one, "field 'rvOrderPayOne'", TextView.class);
    target.tvOrderReloginOne = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_one, "field 'tvOrderReloginOne'", TextView.class);
    target.rvOrderPayOneFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_one_finish, "field 'rvOrderPayOneFinish'", TextView.class);
    target.rvOrderReloginOneFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_one_finish, "field 'rvOrderReloginOneFinish'", TextView.class);
    target.tvReviseReasonOne = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_one, "field 'tvReviseReasonOne'", TextView.class);
    // rlOne is bound as LinearLayout even though its prefix matches the RelativeLayout fields
    // above, so the cast follows this class argument and not the name.
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", LinearLayout.class);
    // Stage Two uses the same nine lookups as One, each with its own id suffix, so adding or
    // removing a stage means changing nine lines here and nine in unbind.
    target.tvTwoName = Utils.findRequiredViewAsType(source, R.id.tv_two_name, "field 'tvTwoName'", TextView.class);
    target.tvTwoPayValue = Utils.findRequiredViewAsType(source, R.id.tv_two_pay_value, "field 'tvTwoPayValue'", TextView.class);
    target.ivStateTwo = Utils.findRequiredViewAsType(source, R.id.iv_state_two, "field 'ivStateTwo'", ImageView.class);
    target.rvOrderPayTwo = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_two, "field 'rvOrderPayTwo'", TextView.class);
    target.tvOrderReloginTwo = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_two, "field 'tvOrderReloginTwo'", TextView.class);
    target.rvOrderPayTwoFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_two_finish, "field 'rvOrderPayTwoFinish'", TextView.class);
    target.rvOrderReloginTwoFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_two_finish, "field 'rvOrderReloginTwoFinish'", TextView.class);
    target.tvReviseReasonTwo = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_two, "field 'tvReviseReasonTwo'", TextView.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", LinearLayout.class);
    // Stage Three follows the same nine-view pattern.
    target.tvThreeName = Utils.findRequiredViewAsType(source, R.id.tv_three_name, "field 'tvThreeName'", TextView.class);
    target.tvThreePayValue = Utils.findRequiredViewAsType(source, R.id.tv_three_pay_value, "field 'tvThreePayValue'", TextView.class);
    target.ivStateThree = Utils.findRequiredViewAsType(source, R.id.iv_state_three, "field 'ivStateThree'", ImageView.class);
    target.rvOrderPayThree = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_three, "field 'rvOrderPayThree'", TextView.class);
    target.tvOrderReloginThree = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_three, "field 'tvOrderReloginThree'", TextView.class);
    target.rvOrderPayThreeFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_three_finish, "field 'rvOrderPayThreeFinish'", TextView.class);
    target.rvOrderReloginThreeFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_three_finish, "field 'rvOrderReloginThreeFinish'", TextView.class);
    target.tvReviseReasonThree = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_three, "field 'tvReviseReasonThree'", TextView.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", LinearLayout.class);
    // Stage Four follows the same nine-view pattern and ends with rlFour.
    target.tvFourName = Utils.findRequiredViewAsType(source, R.id.tv_four_name, "field 'tvFourName'", TextView.class);
    target.tvFourPayValue = Utils.findRequiredViewAsType(source, R.id.tv_four_pay_value, "field 'tvFourPayValue'", TextView.class);
    target.ivStateFour = Utils.findRequiredViewAsType(source, R.id.iv_state_four, "field 'ivStateFour'", ImageView.class);
    target.rvOrderPayFour = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_four, "field 'rvOrderPayFour'", TextView.class);
    target.tvOrderReloginFour = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_four, "field 'tvOrderReloginFour'", TextView.class);
    target.rvOrderPayFourFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_four_finish, "field 'rvOrderPayFourFinish'", TextView.class);
    target.rvOrderReloginFourFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_four_finish, "field 'rvOrderReloginFourFinish'", TextView.class);
    target.tvReviseReasonFour = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_four, "field 'tvReviseReasonFour'", TextView.class);
    target.rlFour = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rlFour'", LinearLayout.class);
    // textView13 is looked up by its raw layout id and sits between stages Four and Five. It is
    // still a required view, so the layout must contain it.
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    // Stage Five has the usual nine views, plus the extra linearLayout4 lookup placed before its
    // revise reason.
    target.tvFiveName = Utils.findRequiredViewAsType(source, R.id.tv_five_name, "field 'tvFiveName'", TextView.class);
    target.tvFivePayValue = Utils.findRequiredViewAsType(source, R.id.tv_five_pay_value, "field 'tvFivePayValue'", TextView.class);
    target.ivStateFive = Utils.findRequiredViewAsType(source, R.id.iv_state_five, "field 'ivStateFive'", ImageView.class);
    target.rvOrderPayFive = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_five, "field 'rvOrderPayFive'", TextView.class);
    target.tvOrderReloginFive = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_five, "field 'tvOrderReloginFive'", TextView.class);
    target.rvOrderPayFiveFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_five_finish, "field 'rvOrderPayFiveFinish'", TextView.class);
    target.rvOrderReloginFiveFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_five_finish, "field 'rvOrderReloginFiveFinish'", TextView.class);
    // linearLayout4 is the only extra view inside a numbered stage. If it is removed from the
    // layout, both this line and its null assignment in unbind must go too.
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
    target.tvReviseReasonFive = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_five, "field 'tvReviseReasonFive'", TextView.class);
    target.rlFive = Utils.findRequiredViewAsType(source, R.id.rl_five, "field 'rlFive'", LinearLayout.class);
    // Stage Six follows the same nine-view pattern.
    target.tvSixName = Utils.findRequiredViewAsType(source, R.id.tv_six_name, "field 'tvSixName'", TextView.class);
    target.tvSixPayValue = Utils.findRequiredViewAsType(source, R.id.tv_six_pay_value, "field 'tvSixPayValue'", TextView.class);
    target.ivStateSix = Utils.findRequiredViewAsType(source, R.id.iv_state_six, "field 'ivStateSix'", ImageView.class);
    target.rvOrderPaySix = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_six, "field 'rvOrderPaySix'", TextView.class);
    target.tvOrderReloginSix = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_six, "field 'tvOrderReloginSix'", TextView.class);
    target.rvOrderPaySixFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_six_finish, "field 'rvOrderPaySixFinish'", TextView.class);
    target.rvOrderReloginSixFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_six_finish, "field 'rvOrderReloginSixFinish'", TextView.class);
    target.tvReviseReasonSix = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_six, "field 'tvReviseReasonSix'", TextView.class);
    target.rlSix = Utils.findRequiredViewAsType(source, R.id.rl_six, "field 'rlSix'", LinearLayout.class);
    // Stages Seven, Eight and Nine follow the same pattern, one block each, ending with rlSeven,
    // rlEight and rlNine.
    target.tvSevenName = Utils.findRequiredViewAsType(source, R.id.tv_seven_name, "field 'tvSevenName'", TextView.class);
    target.tvSevenPayValue = Utils.findRequiredViewAsType(source, R.id.tv_seven_pay_value, "field 'tvSevenPayValue'", TextView.class);
    target.ivStateSeven = Utils.findRequiredViewAsType(source, R.id.iv_state_seven, "field 'ivStateSeven'", ImageView.class);
    target.rvOrderPaySeven = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_seven, "field 'rvOrderPaySeven'", TextView.class);
    target.tvOrderReloginSeven = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_seven, "field 'tvOrderReloginSeven'", TextView.class);
    target.rvOrderPaySevenFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_seven_finish, "field 'rvOrderPaySevenFinish'", TextView.class);
    target.rvOrderReloginSevenFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_seven_finish, "field 'rvOrderReloginSevenFinish'", TextView.class);
    target.tvReviseReasonSeven = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_seven, "field 'tvReviseReasonSeven'", TextView.class);
    target.rlSeven = Utils.findRequiredViewAsType(source, R.id.rl_seven, "field 'rlSeven'", LinearLayout.class);
    target.tvEightName = Utils.findRequiredViewAsType(source, R.id.tv_eight_name, "field 'tvEightName'", TextView.class);
    target.tvEightPayValue = Utils.findRequiredViewAsType(source, R.id.tv_eight_pay_value, "field 'tvEightPayValue'", TextView.class);
    target.ivStateEight = Utils.findRequiredViewAsType(source, R.id.iv_state_eight, "field 'ivStateEight'", ImageView.class);
    target.rvOrderPayEight = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_eight, "field 'rvOrderPayEight'", TextView.class);
    target.tvOrderReloginEight = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_eight, "field 'tvOrderReloginEight'", TextView.class);
    target.rvOrderPayEightFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_eight_finish, "field 'rvOrderPayEightFinish'", TextView.class);
    target.rvOrderReloginEightFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_eight_finish, "field 'rvOrderReloginEightFinish'", TextView.class);
    target.tvReviseReasonEight = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_eight, "field 'tvReviseReasonEight'", TextView.class);
    target.rlEight = Utils.findRequiredViewAsType(source, R.id.rl_eight, "field 'rlEight'", LinearLayout.class);
    target.tvNineName = Utils.findRequiredViewAsType(source, R.id.tv_nine_name, "field 'tvNineName'", TextView.class);
    target.tvNinePayValue = Utils.findRequiredViewAsType(source, R.id.tv_nine_pay_value, "field 'tvNinePayValue'", TextView.class);
    target.ivStateNine = Utils.findRequiredViewAsType(source, R.id.iv_state_nine, "field 'ivStateNine'", ImageView.class);
    target.rvOrderPayNine = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_nine, "field 'rvOrderPayNine'", TextView.class);
    target.tvOrderReloginNine = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_nine, "field 'tvOrderReloginNine'", TextView.class);
    target.rvOrderPayNineFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_nine_finish, "field 'rvOrderPayNineFinish'", TextView.class);
    target.rvOrderReloginNineFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_nine_finish, "field 'rvOrderReloginNineFinish'", TextView.class);
    target.tvReviseReasonNine = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_nine, "field 'tvReviseReasonNine'", TextView.class);
    target.rlNine = Utils.findRequiredViewAsType(source, R.id.rl_nine, "field 'rlNine'", LinearLayout.class);
    // The Last stage closes the sequence with the same nine views, each named with Last in place
    // of a number.
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tvLastName'", TextView.class);
    target.tvLastPayValue = Utils.findRequiredViewAsType(source, R.id.tv_last_pay_value, "field 'tvLastPayValue'", TextView.class);
    target.ivStateLast = Utils.findRequiredViewAsType(source, R.id.iv_state_last, "field 'ivStateLast'", ImageView.class);
    target.rvOrderPayLast = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_last, "field 'rvOrderPayLast'", TextView.class);
    target.tvOrderReloginLast = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_last, "field 'tvOrderReloginLast'", TextView.class);
    target.rvOrderPayLastFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_last_finish, "field 'rvOrderPayLastFinish'", TextView.class);
    target.rvOrderReloginLastFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_last_finish, "field 'rvOrderReloginLastFinish'", TextView.class);
    target.tvReviseReasonLast = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_last, "field 'tvReviseReasonLast'", TextView.class);
    target.rlLast = Utils.findRequiredViewAsType(source, R.id.rl_last, "field 'rlLast'", LinearLayout.class);
    // Two trailing LinearLayouts. The second field, llCallTotal, is bound to the id
    // ll_call_total_list, so its field name and resource id differ.
    target.llCallService = Utils.findRequiredViewAsType(source, R.id.ll_call_service, "field 'llCallService'", LinearLayout.class);
    target.llCallTotal = Utils.findRequiredViewAsType(source, R.id.ll_call_total_list, "field 'llCallTotal'", LinearLayout.class);
  }

  /**
   * Releases the holder's view references so the holder no longer points into the row's view tree.
   * A second call is rejected instead of being ignored.
   */
  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of the method can still reach
    // the holder after this.target is null.
    MyApplyOrderAdapter.MyOrderViewHolder target = this.target;
    // A null target means unbind already ran. It throws IllegalStateException instead of returning
    // quietly, so a double release shows up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so even if the holder is used again, this binding
    // cannot clear it a second time.
    this.target = null;

    // Sets every field assigned in the constructor back to null, in the same order. A field added
    // to the constructor without a matching line here keeps its view after unbind.
    target.ivTitleBackground = null;
    target.tvOrderState = null;
    target.tvOrderStateMore = null;
    target.ivWorkOkThing = null;
    target.workOkName = null;
    target.workOkKind = null;
    target.workOkCont = null;
    target.workOkPrice = null;
    target.workOkPriceState = null;
    target.rlWorkOk05 = null;
    // The dingjin block's nine fields, including the RelativeLayout rlDingjin, are cleared
    // together.
    target.tvDingjinName = null;
    target.tvDingjinPrice = null;
    target.tvOrderCancelDingjin = null;
    target.rvOrderPayDingjin = null;
    target.rvOrderPayDingjinFinish = null;
    target.rvOrderPayDingjinDelete = null;
    target.tvOrderReloginDingjin = null;
    target.tvOrderReloginDingjinFinish = null;
    target.rlDingjin = null;
    // The stage fields are cleared from One through Nine and then Last, nine per stage, matching
    // the lookup blocks above.
    target.tvOneNamePay = null;
    target.tvOnePayValue = null;
    target.ivStateOne = null;
    target.rvOrderPayOne = null;
    target.tvOrderReloginOne = null;
    target.rvOrderPayOneFinish = null;
    target.rvOrderReloginOneFinish = null;
    target.tvReviseReasonOne = null;
    target.rlOne = null;
    target.tvTwoName = null;
    target.tvTwoPayValue = null;
    target.ivStateTwo = null;
    target.rvOrderPayTwo = null;
    target.tvOrderReloginTwo = null;
    target.rvOrderPayTwoFinish = null;
    target.rvOrderReloginTwoFinish = null;
    target.tvReviseReasonTwo = null;
    target.rlTwo = null;
    target.tvThreeName = null;
    target.tvThreePayValue = null;
    target.ivStateThree = null;
    target.rvOrderPayThree = null;
    target.tvOrderReloginThree = null;
    target.rvOrderPayThreeFinish = null;
    target.rvOrderReloginThreeFinish = null;
    target.tvReviseReasonThree = null;
    target.rlThree = null;
    target.tvFourName = null;
    target.tvFourPayValue = null;
    target.ivStateFour = null;
    target.rvOrderPayFour = null;
    target.tvOrderReloginFour = null;
    target.rvOrderPayFourFinish = null;
    target.rvOrderReloginFourFinish = null;
    target.tvReviseReasonFour = null;
    target.rlFour = null;
    // textView13 and, a few lines below, linearLayout4 are cleared among the stage fields because
    // they were bound there.
    target.textView13 = null;
    target.tvFiveName = null;
    target.tvFivePayValue = null;
    target.ivStateFive = null;
    target.rvOrderPayFive = null;
    target.tvOrderReloginFive = null;
    target.rvOrderPayFiveFinish = null;
    target.rvOrderReloginFiveFinish = null;
    target.linearLayout4 = null;
    target.tvReviseReasonFive = null;
    target.rlFive = null;
    target.tvSixName = null;
    target.tvSixPayValue = null;
    target.ivStateSix = null;
    target.rvOrderPaySix = null;
    target.tvOrderReloginSix = null;
    target.rvOrderPaySixFinish = null;
    target.rvOrderReloginSixFinish = null;
    target.tvReviseReasonSix = null;
    target.rlSix = null;
    target.tvSevenName = null;
    target.tvSevenPayValue = null;
    target.ivStateSeven = null;
    target.rvOrderPaySeven = null;
    target.tvOrderReloginSeven = null;
    target.rvOrderPaySevenFinish = null;
    target.rvOrderReloginSevenFinish = null;
    target.tvReviseReasonSeven = null;
    target.rlSeven = null;
    target.tvEightName = null;
    target.tvEightPayValue = null;
    target.ivStateEight = null;
    target.rvOrderPayEight = null;
    target.tvOrderReloginEight = null;
    target.rvOrderPayEightFinish = null;
    target.rvOrderReloginEightFinish = null;
    target.tvReviseReasonEight = null;
    target.rlEight = null;
    target.tvNineName = null;
    target.tvNinePayValue = null;
    target.ivStateNine = null;
    target.rvOrderPayNine = null;
    target.tvOrderReloginNine = null;
    target.rvOrderPayNineFinish = null;
    target.rvOrderReloginNineFinish = null;
    target.tvReviseReasonNine = null;
    target.rlNine = null;
    // Last stage fields are cleared here, followed by the two call-related containers.
    target.tvLastName = null;
    target.tvLastPayValue = null;
    target.ivStateLast = null;
    target.rvOrderPayLast = null;
    target.tvOrderReloginLast = null;
    target.rvOrderPayLastFinish = null;
    target.rvOrderReloginLastFinish = null;
    target.tvReviseReasonLast = null;
    target.rlLast = null;
    target.llCallService = null;
    // llCallTotal is the final field cleared. After this the holder keeps no view references set
    // by this binding, and target stays null.
    target.llCallTotal = null;
  }
}
