/*
 * Binds the order detail activity's view fields to the views of its layout and later releases
 * them, through the Unbinder contract. The constructor looks up each view by resource id inside a
 * source view and assigns it, cast to the expected class, straight into the activity's fields.
 * unbind() reverses this by setting every one of those same fields to null. The binding must be
 * created after the layout is in place, and unbind() may run only once per binding.
 */
package com.selrotix.template.develop.order.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.StickyScrollViewList;

public class MyAllPartOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled in; it stays set until unbind() clears it, and
     * null here is how a second unbind() call is detected.
     */
    private MyAllPartOrderDetailActivity target;

    /**
     * Uses the window's decor view as the lookup root, so it works only after the activity has set
     * its content view; before that, the required lookups find nothing and throw.
     */
    public MyAllPartOrderDetailActivity_ViewBinding(MyAllPartOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns directly to the activity's fields, so those fields must not be private; any view
     * root that contains all the ids below can serve as the source.
     */
    public MyAllPartOrderDetailActivity_ViewBinding(MyAllPartOrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType searches the source tree by id and casts the result to the given
        // class; a missing id or a view of another class throws IllegalStateException, with the
        // quoted field description in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvDesState = Utils.findRequiredViewAsType(source, R.id.tv_des_state, "field 'tvDesState'", TextView.class);
        target.tvCountTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_count_time_desc, "field 'tvCountTimeDesc'", TextView.class);
        // The countdown widget comes from an external library, so the layout entry for this id
        // must use that exact view class or the cast check fails.
        target.cdTimeView = Utils.findRequiredViewAsType(source, R.id.cd_time_view, "field 'cdTimeView'", CountdownView.class);
        target.llCountTime = Utils.findRequiredViewAsType(source, R.id.ll_count_time, "field 'llCountTime'", LinearLayout.class);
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
        target.ivPartnerImg = Utils.findRequiredViewAsType(source, R.id.iv_partner_img, "field 'ivPartnerImg'", ImageView.class);
        target.llPartPrice = Utils.findRequiredViewAsType(source, R.id.ll_part_price, "field 'llPartPrice'", LinearLayout.class);
        target.tvAssemble = Utils.findRequiredViewAsType(source, R.id.tv_assemble, "field 'tvAssemble'", TextView.class);
        // The field name and the resource id differ here (tvCountOrder against tv_count); only the
        // id decides which view is found, and the quoted string only labels error messages.
        target.tvCountOrder = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCountOrder'", TextView.class);
        target.rlWorkOk05 = Utils.findRequiredViewAsType(source, R.id.rl_work_ok_05, "field 'rlWorkOk05'", RelativeLayout.class);
        target.tvCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_cash_price, "field 'tvCashPrice'", TextView.class);
        target.rlCashPrice = Utils.findRequiredViewAsType(source, R.id.rl_cash_price, "field 'rlCashPrice'", RelativeLayout.class);
        target.tvFavourMoney = Utils.findRequiredViewAsType(source, R.id.tv_favour_money, "field 'tvFavourMoney'", TextView.class);
        target.rlYouHui = Utils.findRequiredViewAsType(source, R.id.rl_youhui, "field 'rlYouHui'", RelativeLayout.class);
        target.tvTotalName = Utils.findRequiredViewAsType(source, R.id.tv_total_name, "field 'tvTotalName'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvPageCreatOrder = Utils.findRequiredViewAsType(source, R.id.tv_page_creat_order, "field 'tvPageCreatOrder'", TextView.class);
        target.tvPageCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_page_create_time, "field 'tvPageCreateTime'", TextView.class);
        target.tvPagePayTime = Utils.findRequiredViewAsType(source, R.id.tv_page_pay_time, "field 'tvPagePayTime'", TextView.class);
        target.tvPageFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_page_finish_time, "field 'tvPageFinishTime'", TextView.class);
        // A custom scroll container from the app's own view package; like the rest, it is fetched
        // by id, and the cast to the given class fails if the layout holds another class under
        // this id.
        target.stickscroll = Utils.findRequiredViewAsType(source, R.id.stickscroll, "field 'stickscroll'", StickyScrollViewList.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.tvPartnerContentDate = Utils.findRequiredViewAsType(source, R.id.tv_partner_content_date, "field 'tvPartnerContentDate'", TextView.class);
        target.llPartnerContentDesc = Utils.findRequiredViewAsType(source, R.id.ll_partner_content_desc, "field 'llPartnerContentDesc'", LinearLayout.class);
        target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
        target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
        target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
        target.tvApplyBill = Utils.findRequiredViewAsType(source, R.id.tv_apply_bill, "field 'tvApplyBill'", TextView.class);
        // Another case where field and id names differ (tvApplyBillDetail against
        // tv_order_bill_detail); changing the id in the layout requires changing it here too.
        target.tvApplyBillDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_bill_detail, "field 'tvApplyBillDetail'", TextView.class);
        // The class argument fixes the returned type, so this field must be declared as TextView
        // or a supertype of it; with a narrower type the assignment would not compile.
        target.rvOrderReturnDetail = Utils.findRequiredViewAsType(source, R.id.rv_order_return_detail, "field 'rvOrderReturnDetail'", TextView.class);
        target.tvOrderRelogin = Utils.findRequiredViewAsType(source, R.id.tv_order_relogin, "field 'tvOrderRelogin'", TextView.class);
        target.tvOrderPayFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_finish, "field 'tvOrderPayFinish'", TextView.class);
        target.rvOrderReloginFinish = Utils.findRequiredViewAsType(source, R.id.rv_order_relogin_finish, "field 'rvOrderReloginFinish'", TextView.class);
        target.tvContractCheck = Utils.findRequiredViewAsType(source, R.id.tv_contract_check, "field 'tvContractCheck'", TextView.class);
        target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
        // The last lookup; because each lookup throws on failure, an error partway through leaves
        // the earlier fields assigned and the later ones untouched.
        target.llBottomFunc = Utils.findRequiredViewAsType(source, R.id.ll_bottom_func, "field 'llBottomFunc'", LinearLayout.class);
    }

    /**
     * Releases the view references held by the activity, typically when it is destroyed, so that
     * its fields no longer keep the view hierarchy reachable.
     */
    @Override
    public void unbind() {
        // The target is copied to a local variable because the field itself is cleared next, yet
        // the activity is still needed to null its fields.
        MyAllPartOrderDetailActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind each binding
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before nulling the views means a failed or repeated call cannot run
        // the clearing twice.
        this.target = null;

        // Every field that the constructor assigned is set back to null here; any activity code
        // that touches these views after unbind() will get null and must handle it.
        target.toolbar = null;
        target.tvState = null;
        target.tvDesState = null;
        target.tvCountTimeDesc = null;
        target.cdTimeView = null;
        target.llCountTime = null;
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
        target.ivPartnerImg = null;
        target.llPartPrice = null;
        target.tvAssemble = null;
        target.tvCountOrder = null;
        target.rlWorkOk05 = null;
        target.tvCashPrice = null;
        target.rlCashPrice = null;
        target.tvFavourMoney = null;
        target.rlYouHui = null;
        target.tvTotalName = null;
        target.tvTotalMoney = null;
        target.tvPageCreatOrder = null;
        target.tvPageCreateTime = null;
        target.tvPagePayTime = null;
        target.tvPageFinishTime = null;
        target.stickscroll = null;
        target.llMain = null;
        target.tvPartnerContentDate = null;
        target.llPartnerContentDesc = null;
        target.tvCancelOrder = null;
        target.tvReceiveMoney = null;
        target.tvDeleteOrder = null;
        target.tvApplyBill = null;
        target.tvApplyBillDetail = null;
        target.rvOrderReturnDetail = null;
        target.tvOrderRelogin = null;
        target.tvOrderPayFinish = null;
        target.rvOrderReloginFinish = null;
        target.tvContractCheck = null;
        target.tvOrderPay = null;
        target.llBottomFunc = null;
    }
}
