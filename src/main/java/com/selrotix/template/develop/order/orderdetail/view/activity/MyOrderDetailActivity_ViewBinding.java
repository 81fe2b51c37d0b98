/*
 * Looks up every view this order-detail screen uses by resource id, stores each one in a field of
 * a MyOrderDetailActivity, and wires two of those views to the activity's click handler. All
 * lookups run in one pass inside the constructor, so the activity's fields are filled as soon as
 * the binding object exists. The binding keeps the activity and the two clickable views until
 * unbind, which sets every field it filled back to null and detaches both listeners. Call unbind
 * once, after the constructor: a second call throws.
 */
package com.selrotix.template.develop.order.orderdetail.view.activity;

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

/**
 * Links one MyOrderDetailActivity to its views. Construction fills the activity's fields, and
 * unbind empties them again. As an Unbinder, it is the one object the activity needs to keep in
 * order to release its views later, usually in its own teardown.
 */
public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from the constructor until unbind, and unbind uses
   * null here to detect and reject a second call.
   */
  private MyOrderDetailActivity target;

  /**
   * Keeps the invoice view in this binding as well as on the activity, so unbind can remove its
   * click listener even though the activity's own field has already been set to null.
   */
  private View viewApplyInvoice;

  /**
   * Keeps the customer-service view for the same reason as viewApplyInvoice: unbind needs it to
   * detach the listener after the activity field is cleared.
   */
  private View viewApplyCustomService;

  /**
   * Binds against the whole window, so any view in the activity's content can be found by id.
   */
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // getDecorView returns the window's root, but the ids are found only if the activity has
    // already set its content view. Called before that, the first required lookup throws an
    // IllegalStateException naming 'llPerch'.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills each view field of target from the views under source, then attaches click listeners to
   * the invoice and customer-service views. source may be any root that contains every id used
   * here, which lets the binding run against an inflated view instead of the window. Each lookup
   * is required, so a single missing id or wrong type aborts the constructor part-way. The fields
   * set before the failure stay filled, the rest stay unset, and no listener is attached if the
   * failure comes before the invoice lookup.
   */
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    // Reused by both clickable lookups so the same found view can be cast, stored and given a
    // listener without a second search.
    View view;
    // findRequiredViewAsType searches source for the id and casts the result to the given class.
    // If the id is absent, or the view is not of that class, it throws an IllegalStateException.
    // That message includes the quoted description, here "field 'llPerch'", so it tells which
    // field could not be filled.
    target.llPerch = Utils.findRequiredViewAsType(source, R.id.perch, "field 'llPerch'", LinearLayout.class);
    // CommonToolBar is this app's own view type. The layout must place that class, or a subclass
    // of it, at R.id.toolbar or the cast fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDesState = Utils.findRequiredViewAsType(source, R.id.tv_des_state, "field 'tvDesState'", TextView.class);
    target.tvCountTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_count_time_desc, "field 'tvCountTimeDesc'", TextView.class);
    // The countdown widget comes from the iwgang countdownview library. If the layout uses a plain
    // view at this id, binding fails here rather than when the countdown starts.
    target.cdTimeView = Utils.findRequiredViewAsType(source, R.id.cd_time_view, "field 'cdTimeView'", CountdownView.class);
    target.llCountTime = Utils.findRequiredViewAsType(source, R.id.ll_count_time, "field 'llCountTime'", LinearLayout.class);
    target.ivStateOrderShow = Utils.findRequiredViewAsType(source, R.id.iv_state_order_show, "field 'ivStateOrderShow'", ImageView.class);
    target.rlPaystateImage = Utils.findRequiredViewAsType(source, R.id.rl_paystate_image, "field 'rlPaystateImage'", RelativeLayout.class);
    target.tvOrderStateLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_state_left, "field 'tvOrderStateLeft'", TextView.class);
    target.tvOrderStateCenter = Utils.findRequiredViewAsType(source, R.id.tv_order_state_center, "field 'tvOrderStateCenter'", TextView.class);
    target.tvOrderStateRight = Utils.findRequiredViewAsType(source, R.id.tv_order_state_right, "field 'tvOrderStateRight'", TextView.class);
    // The declared type is RelativeLayout whatever the field's prefix suggests. The layout must
    // use a RelativeLayout, or a subclass of it, at ll_paystate_text.
    target.llPaystateText = Utils.findRequiredViewAsType(source, R.id.ll_paystate_text, "field 'llPaystateText'", RelativeLayout.class);
    target.rlTopStateDesc = Utils.findRequiredViewAsType(source, R.id.rl_top_state_desc, "field 'rlTopStateDesc'", RelativeLayout.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvPeoplePhone = Utils.findRequiredViewAsType(source, R.id.tv_people_phone, "field 'tvPeoplePhone'", TextView.class);
    target.tvAddressValue = Utils.findRequiredViewAsType(source, R.id.tv_address_value, "field 'tvAddressValue'", TextView.class);
    target.tvMarkName = Utils.findRequiredViewAsType(source, R.id.tv_mark_name, "field 'tvMarkName'", TextView.class);
    target.tvMarkValue = Utils.findRequiredViewAsType(source, R.id.tv_mark_value, "field 'tvMarkValue'", TextView.class);
    target.llMark = Utils.findRequiredViewAsType(source, R.id.ll_mark, "field 'llMark'", LinearLayout.class);
    target.ivWorkOkThing = Utils.findRequiredViewAsType(source, R.id.iv_work_ok_thing, "field 'ivWorkOkThing'", ImageView.class);
    target.workOkName = Utils.findRequiredViewAsType(source, R.id.work_ok_name, "field 'workOkName'", TextView.class);
    target.workOkKind = Utils.findRequiredViewAsType(source, R.id.work_ok_kind, "field 'workOkKind'", TextView.class);
    target.workOkCont = Utils.findRequiredViewAsType(source, R.id.work_ok_cont, "field 'workOkCont'", TextView.class);
    target.workOkPrice = Utils.findRequiredViewAsType(source, R.id.work_ok_price, "field 'workOkPrice'", TextView.class);
    target.workOkPriceState = Utils.findRequiredViewAsType(source, R.id.work_ok_price_state, "field 'workOkPriceState'", TextView.class);
    // Bound as a RelativeLayout. Code that changes this container's layout params must use
    // RelativeLayout.LayoutParams.
    target.rlWorkOk05 = Utils.findRequiredViewAsType(source, R.id.rl_work_ok_05, "field 'rlWorkOk05'", RelativeLayout.class);
    target.tvDingjinName = Utils.findRequiredViewAsType(source, R.id.tv_dingjin_name, "field 'tvDingjinName'", TextView.class);
    target.tvDingjinPrice = Utils.findRequiredViewAsType(source, R.id.tv_dingjin_price, "field 'tvDingjinPrice'", TextView.class);
    target.tvOrderCancelDingjin = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_dingjin, "field 'tvOrderCancelDingjin'", TextView.class);
    // Bound as a TextView despite its prefix, as are the other rvOrderPay and rvOrderRelogin
    // fields below. Swapping any of them for a list widget in the layout would break the cast.
    target.rvOrderPayDingjin = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_dingjin, "field 'rvOrderPayDingjin'", TextView.class);
    target.rvOrderPayDingjinFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_dingjin_finish, "field 'rvOrderPayDingjinFinish'", TextView.class);
    target.rvOrderPayDingjinDelete = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_dingjin_delete, "field 'rvOrderPayDingjinDelete'", TextView.class);
    target.tvOrderReloginDingjin = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_dingjin, "field 'tvOrderReloginDingjin'", TextView.class);
    target.tvOrderReloginDingjinFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_dingjin_finish, "field 'tvOrderReloginDingjinFinish'", TextView.class);
    // Closes the first block, which covers the name and price views plus six action views. The
    // same action ids appear again with a _bottom suffix further down, so each action has two
    // separately bound views that the activity must keep consistent.
    target.rlDingjin = Utils.findRequiredViewAsType(source, R.id.rl_dingjin, "field 'rlDingjin'", RelativeLayout.class);
    // From here to rlLast the same seven-view group repeats for the steps one to nine and last.
    // Each group has a name and a pay value, pay and relogin texts each with a Finish variant, and
    // an enclosing LinearLayout. Adding a step means adding all seven ids to the layout and seven
    // lines here and in unbind.
    target.tvOneNamePay = Utils.findRequiredViewAsType(source, R.id.tv_one_name_pay, "field 'tvOneNamePay'", TextView.class);
    target.tvOnePayValue = Utils.findRequiredViewAsType(source, R.id.tv_one_pay_value, "field 'tvOnePayValue'", TextView.class);
    target.rvOrderPayOne = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_one, "field 'rvOrderPayOne'", TextView.class);
    target.tvOrderReloginOne = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_one, "field 'tvOrderReloginOne'", TextView.class);
    target.rvOrderPayOneFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_one_finish, "field 'rvOrderPayOneFinish'", TextView.class);
    target.rvOrderReloginOneFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_one_finish, "field 'rvOrderReloginOneFinish'", TextView.class);
    // The per-step containers are LinearLayouts, while the block container rlDingjin above is a
    // RelativeLayout. Layout parameters set on them have to match the type.
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", LinearLayout.class);
    target.tvTwoName = Utils.findRequiredViewAsType(source, R.id.tv_two_name, "field 'tvTwoName'", TextView.class);
    target.tvTwoPayValue = Utils.findRequiredViewAsType(source, R.id.tv_two_pay_value, "field 'tvTwoPayValue'", TextView.class);
    target.rvOrderPayTwo = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_two, "field 'rvOrderPayTwo'", TextView.class);
    target.tvOrderReloginTwo = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_two, "field 'tvOrderReloginTwo'", TextView.class);
    target.rvOrderPayTwoFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_two_finish, "field 'rvOrderPayTwoFinish'", TextView.class);
    target.rvOrderReloginTwoFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_two_finish, "field 'rvOrderReloginTwoFinish'", TextView.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", LinearLayout.class);
    target.tvThreeName = Utils.findRequiredViewAsType(source, R.id.tv_three_name, "field 'tvThreeName'", TextView.class);
    target.tvThreePayValue = Utils.findRequiredViewAsType(source, R.id.tv_three_pay_value, "field 'tvThreePayValue'", TextView.class);
    target.rvOrderPayThree = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_three, "field 'rvOrderPayThree'", TextView.class);
    target.tvOrderReloginThree = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_three, "field 'tvOrderReloginThree'", TextView.class);
    target.rvOrderPayThreeFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_three_finish, "field 'rvOrderPayThreeFinish'", TextView.class);
    target.rvOrderReloginThreeFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_three_finish, "field 'rvOrderReloginThreeFinish'", TextView.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", LinearLayout.class);
    target.tvFourName = Utils.findRequiredViewAsType(source, R.id.tv_four_name, "field 'tvFourName'", TextView.class);
    target.tvFourPayValue = Utils.findRequiredViewAsType(source, R.id.tv_four_pay_value, "field 'tvFourPayValue'", TextView.class);
    target.rvOrderPayFour = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_four, "field 'rvOrderPayFour'", TextView.class);
    target.tvOrderReloginFour = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_four, "field 'tvOrderReloginFour'", TextView.class);
    target.rvOrderPayFourFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_four_finish, "field 'rvOrderPayFourFinish'", TextView.class);
    target.rvOrderReloginFourFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_four_finish, "field 'rvOrderReloginFourFinish'", TextView.class);
    target.rlFour = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rlFour'", LinearLayout.class);
    target.tvFiveName = Utils.findRequiredViewAsType(source, R.id.tv_five_name, "field 'tvFiveName'", TextView.class);
    target.tvFivePayValue = Utils.findRequiredViewAsType(source, R.id.tv_five_pay_value, "field 'tvFivePayValue'", TextView.class);
    target.rvOrderPayFive = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_five, "field 'rvOrderPayFive'", TextView.class);
    target.tvOrderReloginFive = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_five, "field 'tvOrderReloginFive'", TextView.class);
    target.rvOrderPayFiveFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_five_finish, "field 'rvOrderPayFiveFinish'", TextView.class);
    target.rvOrderReloginFiveFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_five_finish, "field 'rvOrderReloginFiveFinish'", TextView.class);
    target.rlFive = Utils.findRequiredViewAsType(source, R.id.rl_five, "field 'rlFive'", LinearLayout.class);
    target.tvSixName = Utils.findRequiredViewAsType(source, R.id.tv_six_name, "field 'tvSixName'", TextView.class);
    target.tvSixPayValue = Utils.findRequiredViewAsType(source, R.id.tv_six_pay_value, "field 'tvSixPayValue'", TextView.class);
    target.rvOrderPaySix = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_six, "field 'rvOrderPaySix'", TextView.class);
    target.tvOrderReloginSix = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_six, "field 'tvOrderReloginSix'", TextView.class);
    target.rvOrderPaySixFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_six_finish, "field 'rvOrderPaySixFinish'", TextView.class);
    target.rvOrderReloginSixFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_six_finish, "field 'rvOrderReloginSixFinish'", TextView.class);
    target.rlSix = Utils.findRequiredViewAsType(source, R.id.rl_six, "field 'rlSix'", LinearLayout.class);
    target.tvSevenName = Utils.findRequiredViewAsType(source, R.id.tv_seven_name, "field 'tvSevenName'", TextView.class);
    target.tvSevenPayValue = Utils.findRequiredViewAsType(source, R.id.tv_seven_pay_value, "field 'tvSevenPayValue'", TextView.class);
    target.rvOrderPaySeven = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_seven, "field 'rvOrderPaySeven'", TextView.class);
    target.tvOrderReloginSeven = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_seven, "field 'tvOrderReloginSeven'", TextView.class);
    target.rvOrderPaySevenFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_seven_finish, "field 'rvOrderPaySevenFinish'", TextView.class);
    target.rvOrderReloginSevenFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_seven_finish, "field 'rvOrderReloginSevenFinish'", TextView.class);
    target.rlSeven = Utils.findRequiredViewAsType(source, R.id.rl_seven, "field 'rlSeven'", LinearLayout.class);
    target.tvEightName = Utils.findRequiredViewAsType(source, R.id.tv_eight_name, "field 'tvEightName'", TextView.class);
    target.tvEightPayValue = Utils.findRequiredViewAsType(source, R.id.tv_eight_pay_value, "field 'tvEightPayValue'", TextView.class);
    target.rvOrderPayEight = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_eight, "field 'rvOrderPayEight'", TextView.class);
    target.tvOrderReloginEight = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_eight, "field 'tvOrderReloginEight'", TextView.class);
    target.rvOrderPayEightFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_eight_finish, "field 'rvOrderPayEightFinish'", TextView.class);
    target.rvOrderReloginEightFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_eight_finish, "field 'rvOrderReloginEightFinish'", TextView.class);
    target.rlEight = Utils.findRequiredViewAsType(source, R.id.rl_eight, "field 'rlEight'", LinearLayout.class);
    target.tvNineName = Utils.findRequiredViewAsType(source, R.id.tv_nine_name, "field 'tvNineName'", TextView.class);
    target.tvNinePayValue = Utils.findRequiredViewAsType(source, R.id.tv_nine_pay_value, "field 'tvNinePayValue'", TextView.class);
    target.rvOrderPayNine = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_nine, "field 'rvOrderPayNine'", TextView.class);
    target.tvOrderReloginNine = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_nine, "field 'tvOrderReloginNine'", TextView.class);
    target.rvOrderPayNineFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_nine_finish, "field 'rvOrderPayNineFinish'", TextView.class);
    target.rvOrderReloginNineFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_nine_finish, "field 'rvOrderReloginNineFinish'", TextView.class);
    target.rlNine = Utils.findRequiredViewAsType(source, R.id.rl_nine, "field 'rlNine'", LinearLayout.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tvLastName'", TextView.class);
    target.tvLastPayValue = Utils.findRequiredViewAsType(source, R.id.tv_last_pay_value, "field 'tvLastPayValue'", TextView.class);
    target.rvOrderPayLast = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_last, "field 'rvOrderPayLast'", TextView.class);
    target.tvOrderReloginLast = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_last, "field 'tvOrderReloginLast'", TextView.class);
    target.rvOrderPayLastFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_last_finish, "field 'rvOrderPayLastFinish'", TextView.class);
    target.rvOrderReloginLastFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_last_finish, "field 'rvOrderReloginLastFinish'", TextView.class);
    // The last step is bound under its own ids and not as a tenth numbered group. Code that loops
    // over the numbered steps has to handle it separately.
    target.rlLast = Utils.findRequiredViewAsType(source, R.id.rl_last, "field 'rlLast'", LinearLayout.class);
    // The id is camel-case pageOne, unlike the snake-case ids around it. Renaming it in the layout
    // must be matched here, or binding throws.
    target.pageOne = Utils.findRequiredViewAsType(source, R.id.pageOne, "field 'pageOne'", LinearLayout.class);
    target.tvPageCreatOrder = Utils.findRequiredViewAsType(source, R.id.tv_page_creat_order, "field 'tvPageCreatOrder'", TextView.class);
    target.tvPageCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_page_create_time, "field 'tvPageCreateTime'", TextView.class);
    target.tvPagePayTime = Utils.findRequiredViewAsType(source, R.id.tv_page_pay_time, "field 'tvPagePayTime'", TextView.class);
    target.tvPageFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_page_finish_time, "field 'tvPageFinishTime'", TextView.class);
    // These bottom variants mirror the top block's cancel, pay, finish, delete and relogin views
    // one for one. The activity gets two sets of fields for the same actions.
    target.tvOrderCancelDingjinBottom = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_dingjin_bottom, "field 'tvOrderCancelDingjinBottom'", TextView.class);
    target.rvOrderPayDingjinBottom = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_dingjin_bottom, "field 'rvOrderPayDingjinBottom'", TextView.class);
    target.rvOrderPayDingjinFinishBottom = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_dingjin_finish_bottom, "field 'rvOrderPayDingjinFinishBottom'", TextView.class);
    target.rvOrderPayDingjinDeleteBottom = Utils.findRequiredViewAsType(source, R.id.rv_order_pay_dingjin_delete_bottom, "field 'rvOrderPayDingjinDeleteBottom'", TextView.class);
    target.tvOrderReloginDingjinBottom = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_dingjin_bottom, "field 'tvOrderReloginDingjinBottom'", TextView.class);
    target.tvOrderReloginDingjinFinishBottom = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin_dingjin_finish_bottom, "field 'tvOrderReloginDingjinFinishBottom'", TextView.class);
    target.tvDingjinCancelFirst = Utils.findRequiredViewAsType(source, R.id.tv_dingjin_cancel_first, "field 'tvDingjinCancelFirst'", TextView.class);
    target.tvDingjinCancelDetail = Utils.findRequiredViewAsType(source, R.id.tv_dingjin_cancel_detail, "field 'tvDingjinCancelDetail'", TextView.class);
    target.llDingjinBottom = Utils.findRequiredViewAsType(source, R.id.ll_dingjin_bottom, "field 'llDingjinBottom'", LinearLayout.class);
    target.tvCheckContract = Utils.findRequiredViewAsType(source, R.id.tv_check_contract, "field 'tvCheckContract'", TextView.class);
    target.tvDownloadContract = Utils.findRequiredViewAsType(source, R.id.tv_download_contract, "field 'tvDownloadContract'", TextView.class);
    // This lookup uses findRequiredView and then castView instead of the single combined call. The
    // untyped view stays available for attaching the listener, and the description names both the
    // field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_apply_invoice, "field 'tvApplyInvoice' and method 'onViewClicked'");
    // castView throws an IllegalStateException if the found view is not a TextView. The listener
    // below is then never attached.
    target.tvApplyInvoice = Utils.castView(view, R.id.tv_apply_invoice, "field 'tvApplyInvoice'", TextView.class);
    // Stored before the listener is set, so unbind always has the exact view that carries it.
    viewApplyInvoice = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending re-enable on the main thread. The check uses one flag shared by all such
    // listeners, so tapping the invoice and customer-service views in the same frame delivers only
    // the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same method. onViewClicked has to tell them apart, for
        // example by v.getId() matching R.id.tv_apply_invoice or R.id.tv_apply_custom_service.
        // target is the final constructor parameter, so this listener holds the activity until it
        // is removed.
        target.onViewClicked(v);
      }
    });
    // Follows the same pattern as the invoice view: a required untyped lookup, then a cast,
    // storage and a listener. The description again names the method for failures.
    view = Utils.findRequiredView(source, R.id.tv_apply_custom_service, "field 'tvApplyCustomService' and method 'onViewClicked'");
    target.tvApplyCustomService = Utils.castView(view, R.id.tv_apply_custom_service, "field 'tvApplyCustomService'", TextView.class);
    // Kept so unbind can detach this listener; without it the view would keep a route back to the
    // activity.
    viewApplyCustomService = view;
    // Debounced through the same shared flag as the invoice listener, so the two cannot both fire
    // in one frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the same onViewClicked as the invoice view, so the handler must branch on the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    // The remaining bindings have no listeners. Any click handling on these views has to be set up
    // by the activity itself.
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // The resource id is spelled rl_dingjn_new_center while the field is rlDingjinNewCenter.
    // Renaming one without the other breaks the lookup.
    target.rlDingjinNewCenter = Utils.findRequiredViewAsType(source, R.id.rl_dingjn_new_center, "field 'rlDingjinNewCenter'", RelativeLayout.class);
    target.tvDingjinNewMoney = Utils.findRequiredViewAsType(source, R.id.tv_dingjin_new_money, "field 'tvDingjinNewMoney'", TextView.class);
    target.tvTotalName = Utils.findRequiredViewAsType(source, R.id.tv_total_name, "field 'tvTotalName'", TextView.class);
    // From here to tvReviseReasonLast each step is paired with a state ImageView and a
    // revise-reason TextView. The groups run one to nine plus last, matching the step groups
    // above.
    target.ivStateOne = Utils.findRequiredViewAsType(source, R.id.iv_state_one, "field 'ivStateOne'", ImageView.class);
    target.tvReviseReasonOne = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_one, "field 'tvReviseReasonOne'", TextView.class);
    target.ivStateTwo = Utils.findRequiredViewAsType(source, R.id.iv_state_two, "field 'ivStateTwo'", ImageView.class);
    target.tvReviseReasonTwo = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_two, "field 'tvReviseReasonTwo'", TextView.class);
    target.ivStateThree = Utils.findRequiredViewAsType(source, R.id.iv_state_three, "field 'ivStateThree'", ImageView.class);
    target.tvReviseReasonThree = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_three, "field 'tvReviseReasonThree'", TextView.class);
    target.ivStateFour = Utils.findRequiredViewAsType(source, R.id.iv_state_four, "field 'ivStateFour'", ImageView.class);
    target.tvReviseReasonFour = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_four, "field 'tvReviseReasonFour'", TextView.class);
    target.ivStateFive = Utils.findRequiredViewAsType(source, R.id.iv_state_five, "field 'ivStateFive'", ImageView.class);
    target.tvReviseReasonFive = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_five, "field 'tvReviseReasonFive'", TextView.class);
    target.ivStateSix = Utils.findRequiredViewAsType(source, R.id.iv_state_six, "field 'ivStateSix'", ImageView.class);
    target.tvReviseReasonSix = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_six, "field 'tvReviseReasonSix'", TextView.class);
    target.ivStateSeven = Utils.findRequiredViewAsType(source, R.id.iv_state_seven, "field 'ivStateSeven'", ImageView.class);
    target.tvReviseReasonSeven = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_seven, "field 'tvReviseReasonSeven'", TextView.class);
    target.ivStateEight = Utils.findRequiredViewAsType(source, R.id.iv_state_eight, "field 'ivStateEight'", ImageView.class);
    target.tvReviseReasonEight = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_eight, "field 'tvReviseReasonEight'", TextView.class);
    target.ivStateNine = Utils.findRequiredViewAsType(source, R.id.iv_state_nine, "field 'ivStateNine'", ImageView.class);
    target.tvReviseReasonNine = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_nine, "field 'tvReviseReasonNine'", TextView.class);
    target.ivStateLast = Utils.findRequiredViewAsType(source, R.id.iv_state_last, "field 'ivStateLast'", ImageView.class);
    target.tvReviseReasonLast = Utils.findRequiredViewAsType(source, R.id.tv_revise_reason_last, "field 'tvReviseReasonLast'", TextView.class);
    // The field is tvDetailChangeDate but the next one is tvDeatilChangeReason; both are bound
    // under exactly those spellings. Code that uses them must use the names as written.
    target.tvDetailChangeDate = Utils.findRequiredViewAsType(source, R.id.tv_detail_change_date, "field 'tvDetailChangeDate'", TextView.class);
    target.tvDeatilChangeReason = Utils.findRequiredViewAsType(source, R.id.tv_deatil_change_reason, "field 'tvDeatilChangeReason'", TextView.class);
    target.llChangeReason = Utils.findRequiredViewAsType(source, R.id.ll_change_reason, "field 'llChangeReason'", LinearLayout.class);
    // A RelativeLayout at rl_bottom_together is required. Binding fails if the bottom area is
    // removed from the layout, even when the screen would not show it.
    target.rlBottomTogether = Utils.findRequiredViewAsType(source, R.id.rl_bottom_together, "field 'rlBottomTogether'", RelativeLayout.class);
    target.tvCenterDingjinCancelDetail = Utils.findRequiredViewAsType(source, R.id.tv_center_dingjin_cancel_detail, "field 'tvCenterDingjinCancelDetail'", TextView.class);
    // This is the last required lookup. The constructor returns normally only once every id above
    // has been found and cast.
    target.tvBottomDingjinCancelDetail = Utils.findRequiredViewAsType(source, R.id.tv_bottom_dingjin_cancel_detail, "field 'tvBottomDingjinCancelDetail'", TextView.class);
  }

  /**
   * Releases the activity's views and this binding's hold on the activity. After it returns, every
   * view field on that activity that this binding filled is null.
   */
  @Override
  public void unbind() {
    // Read into a local so the field can be cleared first while the local is still used to null
    // the activity's fields.
    MyOrderDetailActivity target = this.target;
    // A second call finds the field already null and throws. Callers must invoke this exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a repeated call is rejected as soon as this line has
    // run.
    this.target = null;

    // Each field is set back to null in the order it was bound. Activity code that runs after
    // unbind and uses one of these fields without a null check throws a NullPointerException.
    target.llPerch = null;
    target.toolbar = null;
    target.tvState = null;
    target.tvDesState = null;
    target.tvCountTimeDesc = null;
    target.cdTimeView = null;
    target.llCountTime = null;
    target.ivStateOrderShow = null;
    target.rlPaystateImage = null;
    target.tvOrderStateLeft = null;
    target.tvOrderStateCenter = null;
    target.tvOrderStateRight = null;
    target.llPaystateText = null;
    target.rlTopStateDesc = null;
    target.tvPeopleName = null;
    target.tvPeoplePhone = null;
    target.tvAddressValue = null;
    target.tvMarkName = null;
    target.tvMarkValue = null;
    target.llMark = null;
    target.ivWorkOkThing = null;
    target.workOkName = null;
    target.workOkKind = null;
    target.workOkCont = null;
    target.workOkPrice = null;
    target.workOkPriceState = null;
    target.rlWorkOk05 = null;
    target.tvDingjinName = null;
    target.tvDingjinPrice = null;
    target.tvOrderCancelDingjin = null;
    target.rvOrderPayDingjin = null;
    target.rvOrderPayDingjinFinish = null;
    target.rvOrderPayDingjinDelete = null;
    target.tvOrderReloginDingjin = null;
    target.tvOrderReloginDingjinFinish = null;
    target.rlDingjin = null;
    target.tvOneNamePay = null;
    target.tvOnePayValue = null;
    target.rvOrderPayOne = null;
    target.tvOrderReloginOne = null;
    target.rvOrderPayOneFinish = null;
    target.rvOrderReloginOneFinish = null;
    target.rlOne = null;
    target.tvTwoName = null;
    target.tvTwoPayValue = null;
    target.rvOrderPayTwo = null;
    target.tvOrderReloginTwo = null;
    target.rvOrderPayTwoFinish = null;
    target.rvOrderReloginTwoFinish = null;
    target.rlTwo = null;
    target.tvThreeName = null;
    target.tvThreePayValue = null;
    target.rvOrderPayThree = null;
    target.tvOrderReloginThree = null;
    target.rvOrderPayThreeFinish = null;
    target.rvOrderReloginThreeFinish = null;
    target.rlThree = null;
    target.tvFourName = null;
    target.tvFourPayValue = null;
    target.rvOrderPayFour = null;
    target.tvOrderReloginFour = null;
    target.rvOrderPayFourFinish = null;
    target.rvOrderReloginFourFinish = null;
    target.rlFour = null;
    target.tvFiveName = null;
    target.tvFivePayValue = null;
    target.rvOrderPayFive = null;
    target.tvOrderReloginFive = null;
    target.rvOrderPayFiveFinish = null;
    target.rvOrderReloginFiveFinish = null;
    target.rlFive = null;
    target.tvSixName = null;
    target.tvSixPayValue = null;
    target.rvOrderPaySix = null;
    target.tvOrderReloginSix = null;
    target.rvOrderPaySixFinish = null;
    target.rvOrderReloginSixFinish = null;
    target.rlSix = null;
    target.tvSevenName = null;
    target.tvSevenPayValue = null;
    target.rvOrderPaySeven = null;
    target.tvOrderReloginSeven = null;
    target.rvOrderPaySevenFinish = null;
    target.rvOrderReloginSevenFinish = null;
    target.rlSeven = null;
    target.tvEightName = null;
    target.tvEightPayValue = null;
    target.rvOrderPayEight = null;
    target.tvOrderReloginEight = null;
    target.rvOrderPayEightFinish = null;
    target.rvOrderReloginEightFinish = null;
    target.rlEight = null;
    target.tvNineName = null;
    target.tvNinePayValue = null;
    target.rvOrderPayNine = null;
    target.tvOrderReloginNine = null;
    target.rvOrderPayNineFinish = null;
    target.rvOrderReloginNineFinish = null;
    target.rlNine = null;
    target.tvLastName = null;
    target.tvLastPayValue = null;
    target.rvOrderPayLast = null;
    target.tvOrderReloginLast = null;
    target.rvOrderPayLastFinish = null;
    target.rvOrderReloginLastFinish = null;
    target.rlLast = null;
    target.pageOne = null;
    target.tvPageCreatOrder = null;
    target.tvPageCreateTime = null;
    target.tvPagePayTime = null;
    target.tvPageFinishTime = null;
    target.tvOrderCancelDingjinBottom = null;
    target.rvOrderPayDingjinBottom = null;
    target.rvOrderPayDingjinFinishBottom = null;
    target.rvOrderPayDingjinDeleteBottom = null;
    target.tvOrderReloginDingjinBottom = null;
    target.tvOrderReloginDingjinFinishBottom = null;
    target.tvDingjinCancelFirst = null;
    target.tvDingjinCancelDetail = null;
    target.llDingjinBottom = null;
    target.tvCheckContract = null;
    target.tvDownloadContract = null;
    // The activity's fields for the two clickable views are cleared here. Their listeners stay
    // attached until the end of this method, where the binding's own references are used.
    target.tvApplyInvoice = null;
    target.tvApplyCustomService = null;
    target.llContact = null;
    target.container = null;
    target.llMain = null;
    target.rlDingjinNewCenter = null;
    target.tvDingjinNewMoney = null;
    target.tvTotalName = null;
    target.ivStateOne = null;
    target.tvReviseReasonOne = null;
    target.ivStateTwo = null;
    target.tvReviseReasonTwo = null;
    target.ivStateThree = null;
    target.tvReviseReasonThree = null;
    target.ivStateFour = null;
    target.tvReviseReasonFour = null;
    target.ivStateFive = null;
    target.tvReviseReasonFive = null;
    target.ivStateSix = null;
    target.tvReviseReasonSix = null;
    target.ivStateSeven = null;
    target.tvReviseReasonSeven = null;
    target.ivStateEight = null;
    target.tvReviseReasonEight = null;
    target.ivStateNine = null;
    target.tvReviseReasonNine = null;
    target.ivStateLast = null;
    target.tvReviseReasonLast = null;
    target.tvDetailChangeDate = null;
    target.tvDeatilChangeReason = null;
    target.llChangeReason = null;
    target.rlBottomTogether = null;
    target.tvCenterDingjinCancelDetail = null;
    target.tvBottomDingjinCancelDetail = null;

    // Removing the listener breaks the link from the view to the activity held by the listener.
    // Without it, a view kept alive elsewhere would also keep the activity alive.
    viewApplyInvoice.setOnClickListener(null);
    // Dropped so this binding no longer holds the view once it is unbound.
    viewApplyInvoice = null;
    // Same as for the invoice view: detach this view's listener, then drop the reference to the
    // view.
    viewApplyCustomService.setOnClickListener(null);
    viewApplyCustomService = null;
  }
}
