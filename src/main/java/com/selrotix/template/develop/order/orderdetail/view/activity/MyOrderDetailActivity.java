/*
 * Shows one order's details and lets the user act on it. initView reads the order number from the
 * launching Intent, and initData fetches the order through HttpReleaseManager; the response drives
 * initShow, initOrderState and initAddress, which fill in the bound views and show or hide them.
 * The order's status string ("1" to "5") picks the layout. For status "4", each entry of the
 * payment list is mapped onto a fixed row of views, and setState, setDingjinState and payClick
 * give each row its buttons. Cancelling, deleting, paying, refunding, invoicing and downloading
 * the contract either call the server again or start another screen. A successful cancel, the end
 * of the countdown and any activity result all call initData again, so the page is redrawn from
 * fresh server data.
 */
package com.selrotix.template.develop.order.orderdetail.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.iwgang.countdownview.CountdownView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.LogUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.order.model.DecorationOrderItemDetail;
import com.selrotix.template.develop.order.orderdetail.model.NullObjectModel;
import com.selrotix.template.develop.order.view.activity.ApplyAllInvoiceDetailActivity;
import com.selrotix.template.develop.order.view.activity.CheckStandActivity;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.popwindow.CancelOrderPopWindow;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.utils.StatusBarUtil;
import com.selrotix.template.view.CommonToolBar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Overrides the getLayoutId and initView hooks of HttpActivity and uses its bindRecycler and
 * loadingFinished in every request made below.
 */
public class MyOrderDetailActivity extends HttpActivity {
    /**
     * Not referenced by any code in this class.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1210;
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    /**
     * Status description line; initShow hides it while the payment countdown row is showing and
     * fills it with a per-status message otherwise.
     */
    @BindView(R.id.tv_des_state)
    TextView tvDesState;
    /**
     * Short status title such as 待付款 (awaiting payment) or 已完成 (finished), set in each status
     * branch of initShow.
     */
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * The three receiver fields are filled only by initAddress, and only when the response carries
     * an address.
     */
    @BindView(R.id.tv_people_name)
    TextView tvPeopleName;
    @BindView(R.id.tv_people_phone)
    TextView tvPeoplePhone;
    @BindView(R.id.tv_address_value)
    TextView tvAddressValue;
    /**
     * Product block: name and property come from the first SKU, and the price comes from the order
     * itself.
     */
    @BindView(R.id.work_ok_name)
    TextView workOkName;
    @BindView(R.id.work_ok_kind)
    TextView workOkKind;
    @BindView(R.id.work_ok_cont)
    TextView workOkCont;
    @BindView(R.id.work_ok_price)
    TextView workOkPrice;
    /**
     * Price-state label that initShow shows only for statuses "1", "2" and "3".
     */
    @BindView(R.id.work_ok_price_state)
    TextView workOkPriceState;
    /**
     * Background swapped by initOrderState between the three payment-phase images, according to
     * how far the payments have progressed.
     */
    @BindView(R.id.iv_state_order_show)
    ImageView ivStateOrderShow;
    /**
     * Row for the first payment (index 0), used by statuses "4" and "5"; statuses "1" to "3" hide
     * it and use rlDingjinNewCenter instead.
     */
    @BindView(R.id.rl_dingjin)
    RelativeLayout rlDingjin;
    /**
     * Receives the same first-payment amount as tvDingjinNewMoney, so whichever of the two layouts
     * is visible shows it.
     */
    @BindView(R.id.tv_dingjin_price)
    TextView tvDingjinPrice;
    /**
     * Order number, creation time, payment time and finish time rows; each status branch fills
     * only the times that apply to it.
     */
    @BindView(R.id.tv_page_creat_order)
    TextView tvPageCreatOrder;
    @BindView(R.id.tv_page_create_time)
    TextView tvPageCreateTime;
    @BindView(R.id.tv_page_pay_time)
    TextView tvPagePayTime;
    @BindView(R.id.tv_page_finish_time)
    TextView tvPageFinishTime;
    /**
     * Remarks row; initShow hides it only when the remark is exactly an empty string.
     */
    @BindView(R.id.tv_mark_name)
    TextView tvMarkName;
    @BindView(R.id.tv_mark_value)
    TextView tvMarkValue;
    @BindView(R.id.ll_mark)
    LinearLayout llMark;
    /**
     * The three progress labels, left to right, are written by initOrderState and turn orange
     * (#f39800) as the matching phase becomes paid.
     */
    @BindView(R.id.tv_order_state_left)
    TextView tvOrderStateLeft;
    @BindView(R.id.tv_order_state_center)
    TextView tvOrderStateCenter;
    @BindView(R.id.tv_order_state_right)
    TextView tvOrderStateRight;
    /**
     * Progress description, image and texts, shown by initOrderState only for status "3" and
     * hidden for "1" and "2".
     */
    @BindView(R.id.rl_top_state_desc)
    RelativeLayout rlTopStateDesc;
    @BindView(R.id.rl_paystate_image)
    RelativeLayout rlPaystateImage;
    @BindView(R.id.ll_paystate_text)
    RelativeLayout llPaystateText;
    /**
     * Each staged row One to Nine and Last has the same parts: tvXPayValue holds the amount,
     * rvOrderPayX is the pay button, tvOrderReloginX and rvOrderReloginXFinish are the secondary
     * and review labels, rvOrderPayXFinish is the paid or closed label, and rlX is the whole row.
     * setState drives the four labels of one row.
     */
    @BindView(R.id.tv_one_name_pay)
    TextView tvOneNamePay;
    @BindView(R.id.tv_one_pay_value)
    TextView tvOnePayValue;
    @BindView(R.id.rv_order_pay_one)
    TextView rvOrderPayOne;
    @BindView(R.id.rl_one)
    LinearLayout rlOne;
    @BindView(R.id.tv_two_pay_value)
    TextView tvTwoPayValue;
    @BindView(R.id.rv_order_pay_two)
    TextView rvOrderPayTwo;
    @BindView(R.id.rl_two)
    LinearLayout rlTwo;
    @BindView(R.id.tv_three_pay_value)
    TextView tvThreePayValue;
    @BindView(R.id.rv_order_pay_three)
    TextView rvOrderPayThree;
    @BindView(R.id.rl_three)
    LinearLayout rlThree;
    @BindView(R.id.tv_four_pay_value)
    TextView tvFourPayValue;
    @BindView(R.id.rv_order_pay_four)
    TextView rvOrderPayFour;
    @BindView(R.id.rl_four)
    LinearLayout rlFour;
    @BindView(R.id.tv_five_pay_value)
    TextView tvFivePayValue;
    @BindView(R.id.rv_order_pay_five)
    TextView rvOrderPayFive;
    @BindView(R.id.rl_five)
    LinearLayout rlFive;
    @BindView(R.id.tv_six_pay_value)
    TextView tvSixPayValue;
    @BindView(R.id.rv_order_pay_six)
    TextView rvOrderPaySix;
    @BindView(R.id.rl_six)
    LinearLayout rlSix;
    @BindView(R.id.tv_seven_pay_value)
    TextView tvSevenPayValue;
    @BindView(R.id.rv_order_pay_seven)
    TextView rvOrderPaySeven;
    @BindView(R.id.rl_seven)
    LinearLayout rlSeven;
    @BindView(R.id.tv_eight_pay_value)
    TextView tvEightPayValue;
    @BindView(R.id.rv_order_pay_eight)
    TextView rvOrderPayEight;
    @BindView(R.id.rl_eight)
    LinearLayout rlEight;
    @BindView(R.id.tv_nine_pay_value)
    TextView tvNinePayValue;
    @BindView(R.id.rv_order_pay_nine)
    TextView rvOrderPayNine;
    @BindView(R.id.rl_nine)
    LinearLayout rlNine;
    /**
     * Holds the amount of the final entry in the payment list, whatever the list's size, because
     * the last payment is always mapped to the Last row.
     */
    @BindView(R.id.tv_last_pay_value)
    TextView tvLastPayValue;
    /**
     * Bottom bar holding the first payment on its own; it is visible for statuses "1" to "3" and
     * hidden for "4" and "5".
     */
    @BindView(R.id.ll_dingjin_bottom)
    LinearLayout llDingjinBottom;
    @BindView(R.id.tv_dingjin_name)
    TextView tvDingjinName;
    @BindView(R.id.tv_last_name)
    TextView tvLastName;
    @BindView(R.id.tv_four_name)
    TextView tvFourName;
    @BindView(R.id.tv_five_name)
    TextView tvFiveName;
    @BindView(R.id.tv_six_name)
    TextView tvSixName;
    @BindView(R.id.tv_seven_name)
    TextView tvSevenName;
    @BindView(R.id.tv_two_name)
    TextView tvTwoName;
    @BindView(R.id.tv_three_name)
    TextView tvThreeName;
    @BindView(R.id.tv_nine_name)
    TextView tvNineName;
    @BindView(R.id.tv_eight_name)
    TextView tvEightName;
    @BindView(R.id.tv_total_name)
    TextView tvTotalName;
    @BindView(R.id.tv_revise_reason_one)
    TextView tvReviseReasonOne;
    @BindView(R.id.tv_revise_reason_two)
    TextView tvReviseReasonTwo;
    @BindView(R.id.tv_revise_reason_three)
    TextView tvReviseReasonThree;
    @BindView(R.id.tv_revise_reason_four)
    TextView tvReviseReasonFour;
    @BindView(R.id.tv_revise_reason_five)
    TextView tvReviseReasonFive;
    @BindView(R.id.tv_revise_reason_six)
    TextView tvReviseReasonSix;
    @BindView(R.id.tv_revise_reason_seven)
    TextView tvReviseReasonSeven;
    @BindView(R.id.tv_revise_reason_eight)
    TextView tvReviseReasonEight;
    @BindView(R.id.tv_revise_reason_nine)
    TextView tvReviseReasonNine;
    @BindView(R.id.tv_revise_reason_last)
    TextView tvReviseReasonLast;
    /**
     * Button set of the first-payment row inside rlDingjin; setDingjinState sets it for status
     * "4", and status "5" fixes it to the paid label.
     */
    @BindView(R.id.rv_order_pay_dingjin)
    TextView rvOrderPayDingjin;
    @BindView(R.id.tv_order_cancel_dingjin)
    TextView tvOrderCancelDingjin;
    @BindView(R.id.tv_order_relogin_dingjin)
    TextView tvOrderReloginDingjin;
    @BindView(R.id.rv_order_pay_dingjin_finish)
    TextView rvOrderPayDingjinFinish;
    @BindView(R.id.tv_order_relogin_dingjin_finish)
    TextView tvOrderReloginDingjinFinish;
    /**
     * Bottom-bar buttons for statuses "1" to "3": cancel, relogin, pay, the finished label and
     * delete.
     */
    @BindView(R.id.tv_order_cancel_dingjin_bottom)
    TextView tvOrderCancelDingjinBottom;
    @BindView(R.id.tv_order_relogin_dingjin_bottom)
    TextView tvOrderReloginDingjinBottom;
    @BindView(R.id.rv_order_pay_dingjin_bottom)
    TextView rvOrderPayDingjinBottom;
    @BindView(R.id.rv_order_relogin_one_finish)
    TextView rvOrderReloginOneFinish;
    @BindView(R.id.tv_order_relogin_one)
    TextView tvOrderReloginOne;
    @BindView(R.id.rv_order_pay_one_finish)
    TextView rvOrderPayOneFinish;
    @BindView(R.id.rv_order_relogin_two_finish)
    TextView rvOrderReloginTwoFinish;
    @BindView(R.id.tv_order_relogin_two)
    TextView tvOrderReloginTwo;
    @BindView(R.id.rv_order_pay_two_finish)
    TextView rvOrderPayTwoFinish;
    @BindView(R.id.rv_order_relogin_three_finish)
    TextView rvOrderReloginThreeFinish;
    @BindView(R.id.tv_order_relogin_three)
    TextView tvOrderReloginThree;
    @BindView(R.id.rv_order_pay_three_finish)
    TextView rvOrderPayThreeFinish;
    @BindView(R.id.rv_order_relogin_four_finish)
    TextView rvOrderReloginFourFinish;
    @BindView(R.id.tv_order_relogin_four)
    TextView tvOrderReloginFour;
    @BindView(R.id.rv_order_pay_four_finish)
    TextView rvOrderPayFourFinish;
    @BindView(R.id.rv_order_relogin_five_finish)
    TextView rvOrderReloginFiveFinish;
    @BindView(R.id.tv_order_relogin_five)
    TextView tvOrderReloginFive;
    @BindView(R.id.rv_order_pay_five_finish)
    TextView rvOrderPayFiveFinish;
    @BindView(R.id.rv_order_relogin_six_finish)
    TextView rvOrderReloginSixFinish;
    @BindView(R.id.tv_order_relogin_six)
    TextView tvOrderReloginSix;
    @BindView(R.id.rv_order_pay_six_finish)
    TextView rvOrderPaySixFinish;
    @BindView(R.id.rv_order_relogin_seven_finish)
    TextView rvOrderReloginSevenFinish;
    @BindView(R.id.tv_order_relogin_seven)
    TextView tvOrderReloginSeven;
    @BindView(R.id.rv_order_pay_seven_finish)
    TextView rvOrderPaySevenFinish;
    @BindView(R.id.rv_order_relogin_eight_finish)
    TextView rvOrderReloginEightFinish;
    @BindView(R.id.tv_order_relogin_eight)
    TextView tvOrderReloginEight;
    @BindView(R.id.rv_order_pay_eight_finish)
    TextView rvOrderPayEightFinish;
    @BindView(R.id.rv_order_relogin_nine_finish)
    TextView rvOrderReloginNineFinish;
    @BindView(R.id.tv_order_relogin_nine)
    TextView tvOrderReloginNine;
    @BindView(R.id.rv_order_pay_nine_finish)
    TextView rvOrderPayNineFinish;
    @BindView(R.id.rv_order_relogin_last_finish)
    TextView rvOrderReloginLastFinish;
    @BindView(R.id.tv_order_relogin_last)
    TextView tvOrderReloginLast;
    @BindView(R.id.rv_order_pay_last_finish)
    TextView rvOrderPayLastFinish;
    @BindView(R.id.rv_order_pay_last)
    TextView rvOrderPayLast;
    @BindView(R.id.rl_last)
    LinearLayout rlLast;
    /**
     * Countdown row; initShow shows it instead of tvDesState for orders still waiting on the first
     * payment, and the countdown listeners hide it at zero.
     */
    @BindView(R.id.ll_count_time)
    LinearLayout llCountTime;
    /**
     * Text rebuilt on every countdown tick by the interval listener set in initView.
     */
    @BindView(R.id.tv_count_time_desc)
    TextView tvCountTimeDesc;
    /**
     * CountdownView from the cn.iwgang library, started with the millisecond value of expireDate;
     * its end and interval listeners are set once in initView.
     */
    @BindView(R.id.cd_time_view)
    CountdownView cdTimeView;
    /**
     * Centre block for the first payment used by statuses "1" to "3"; status "4" and "5" hide it
     * in favour of rlDingjin.
     */
    @BindView(R.id.rl_dingjn_new_center)
    RelativeLayout rlDingjinNewCenter;
    @BindView(R.id.tv_dingjin_new_money)
    TextView tvDingjinNewMoney;
    /**
     * Apply-for-refund button (opens ApplyRefundActivity), shown only for an unrefunded status "3"
     * order.
     */
    @BindView(R.id.tv_dingjin_cancel_first)
    TextView tvDingjinCancelFirst;
    /**
     * The three cancel-detail buttons open the same DecorationCancelActivity; which one is visible
     * depends on the status and on isRefund.
     */
    @BindView(R.id.tv_dingjin_cancel_detail)
    TextView tvDingjinCancelDetail;
    @BindView(R.id.tv_center_dingjin_cancel_detail)
    TextView tvCenterDingjinCancelDetail;
    @BindView(R.id.tv_bottom_dingjin_cancel_detail)
    TextView tvBottomDingjinCancelDetail;
    /**
     * Contact block, visible only for statuses "4" and "5".
     */
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    /**
     * Price-change row, visible when the response carries either a change date or a change reason.
     */
    @BindView(R.id.ll_change_reason)
    LinearLayout llChangeReason;
    @BindView(R.id.tv_detail_change_date)
    TextView tvDetailChangeDate;
    @BindView(R.id.tv_deatil_change_reason)
    TextView tvDeatilChangeReason;
    @BindView(R.id.rv_order_pay_dingjin_finish_bottom)
    TextView rvOrderPayDingjinFinishBottom;
    @BindView(R.id.tv_order_relogin_dingjin_finish_bottom)
    TextView tvOrderReloginDingjinFinishBottom;
    @BindView(R.id.rv_order_pay_dingjin_delete)
    TextView rvOrderPayDingjinDelete;
    @BindView(R.id.rv_order_pay_dingjin_delete_bottom)
    TextView rvOrderPayDingjinDeleteBottom;
    /**
     * Anchor view passed to every TextPopUpWindow built on this screen.
     */
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * Label toggled by the invoice flag; onViewClicked routes its clicks.
     */
    @BindView(R.id.tv_apply_invoice)
    TextView tvApplyInvoice;
    /**
     * After-sales entry, visible only for status "5".
     */
    @BindView(R.id.tv_apply_custom_service)
    TextView tvApplyCustomService;
    Unbinder unbinder;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Bound but not referenced by any code in this class.
     */
    @BindView(R.id.perch)
    LinearLayout llPerch;
    @BindView(R.id.pageOne)
    LinearLayout pageOne;
    /**
     * Per-row status images; none of the code in this class sets them.
     */
    @BindView(R.id.iv_state_one)
    ImageView ivStateOne;
    @BindView(R.id.iv_state_two)
    ImageView ivStateTwo;
    @BindView(R.id.iv_state_three)
    ImageView ivStateThree;
    @BindView(R.id.iv_state_four)
    ImageView ivStateFour;
    @BindView(R.id.iv_state_five)
    ImageView ivStateFive;
    @BindView(R.id.iv_state_six)
    ImageView ivStateSix;
    @BindView(R.id.iv_state_seven)
    ImageView ivStateSeven;
    @BindView(R.id.iv_state_eight)
    ImageView ivStateEight;
    @BindView(R.id.iv_state_nine)
    ImageView ivStateNine;
    @BindView(R.id.iv_state_last)
    ImageView ivStateLast;
    @BindView(R.id.iv_work_ok_thing)
    ImageView ivWorkOkThing;
    /**
     * Opens CheckContractActivity with the contract URL string; its listener is set in initShow.
     */
    @BindView(R.id.tv_check_contract)
    TextView tvCheckContract;
    /**
     * Starts a background download of every comma-separated contract image; its listener is set in
     * initShow.
     */
    @BindView(R.id.tv_download_contract)
    TextView tvDownloadContract;
    /**
     * Bottom bar hidden when the screen is opened with fromType 4.
     */
    @BindView(R.id.rl_bottom_together)
    RelativeLayout rlBottomTogether;
    /**
     * Tapping opens the product page of the first SKU.
     */
    @BindView(R.id.rl_work_ok_05)
    RelativeLayout rlWorkOk05;
    private boolean invoice;  //所有发票状态,用于判断
    /**
     * Starts from the Intent extra and is replaced by the server's id in initShow; the invoice and
     * after-sales screens receive this value.
     */
    private int orderId;
    /**
     * Copied from the Intent and passed unchanged to the checkout, cancel-detail and refund
     * screens.
     */
    private String type;
    private CancelOrderPopWindow popChoseTwo;
    private CancelOrderPopWindow popChoseOne;
    private View.OnClickListener cancelOne;
    private View.OnClickListener chose;
    private View.OnClickListener submitOne;
    private View.OnClickListener cancelTwo;
    private View.OnClickListener submitTwo;
    private View.OnClickListener cancel;
    private View.OnClickListener submit;
    /**
     * Not referenced by any code in this class.
     */
    private String phoneNum;
    private String channel = "";
    /**
     * Key for every fetch and for the delete request; set from the Intent, then overwritten by the
     * order number in each response.
     */
    private String orderNum = "";
    private String reasonInfo = "请选择原因";
    /**
     * Order part of the latest response; onViewClicked reads isQingBang from it, so it must be set
     * before the invoice button is used.
     */
    DecorationOrderItemDetail.OrderInfoBean orderInfo;
    private TextPopUpWindow pop;//取消订单
    /**
     * Written by the contract-download listener; no code in this class reads it.
     */
    private String picUrl;
    /**
     * Shared by the cancel and delete confirmations; each click that opens a dialog overwrites
     * both, so they always belong to the dialog opened last.
     */
    private View.OnClickListener no;
    private View.OnClickListener yes;
    /**
     * Never assigned by any code in this class.
     */
    private TextPopUpWindow poppay;
    /**
     * Delete confirmation; deleteOrder dismisses it on success, so it must still be the window
     * built by the latest delete click.
     */
    private TextPopUpWindow popdelete;
    /**
     * Defaults to -1 when the Intent lacks the extra; only the value 4 changes anything, by hiding
     * the customer-service icon and the bottom bar.
     */
    int fromType = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    /**
     * Launch helper; initView reads back the four extras written here under the same keys, so a
     * renamed key has to change in both places.
     */
    public static void start(Activity context, String type, int orderId, String orderNum, int from) {
        Intent intent = new Intent(context, MyOrderDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("fromType", from);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // When an extra is missing, type and orderNum fall back to null, orderId to 0 and fromType
        // to -1.
        type = getIntent().getStringExtra("type");
        orderId = getIntent().getIntExtra("orderId", 0);
        orderNum = getIntent().getStringExtra("orderNum");
        fromType = getIntent().getIntExtra("fromType", -1);
        //状态栏
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setPaddingTop(this, toolbar);
        // Title 订单详情 means "order details"; a white toolbar with black title text goes with the
        // dark status-bar mode set above.
        toolbar.setTitle("订单详情");
        toolbar.setLeftImg(R.mipmap.back_black);
        // Back stops the countdown before finishing, so no tick or end callback fires into a
        // closing screen.
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                cdTimeView.stop();
                finish();
            }
        });
        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
        toolbar.setRightImg(R.mipmap.home_customservice_icon);
        toolbar.getTvTitle().setTextColor(Color.parseColor("#000000"));
        // The right icon opens the call dialog through showCallDialog.
        toolbar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                showCallDialog();
            }
        });
        // With fromType 4, the toolbar's customer-service icon and the whole bottom bar are
        // removed for this launch.
        if (fromType == 4) {
            toolbar.getIvRight().setVisibility(View.GONE);
            rlBottomTogether.setVisibility(View.GONE);
        }
        // When the countdown ends, the row is hidden and the order is fetched again, so the page
        // shows whatever status the server now reports for the expired payment window.
        cdTimeView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                cdTimeView.stop();
                llCountTime.setVisibility(View.GONE);
                initData(orderNum);
            }
        });
        // On each tick the text includes the largest non-zero unit and every smaller unit; for
        // example, 3725000 ms left gives 1 hour, 2 minutes and 5 seconds, shown as 请在1时2分5秒内支付
        // ("pay within 1h2m5s").
        cdTimeView.setOnCountdownIntervalListener(1, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                if(cv.getDay() > 0){
                    tvCountTimeDesc.setText("请在" + cv.getDay() + "天" + cv.getHour() + "时" + cv.getMinute() + "分" + cv.getSecond() + "秒内支付");
                }else if(cv.getHour() > 0){
                    tvCountTimeDesc.setText("请在" + cv.getHour() + "时" + cv.getMinute() + "分" + cv.getSecond() + "秒内支付");
                }else if(cv.getMinute() > 0){
                    tvCountTimeDesc.setText("请在" + cv.getMinute() + "分" + cv.getSecond() + "秒内支付");
                }else if(cv.getSecond() > 0){
                    tvCountTimeDesc.setText("请在" + cv.getSecond() + "秒内支付");
                }else{
                    llCountTime.setVisibility(View.GONE);
                }
            }
        });
        // First fetch; the response is rendered by initShow and initAddress.
        initData(orderNum);
    }

    /**
     * 请求订单详情
     */
    private void initData(String orderNum) {
        // Each response replaces orderInfo and invoice and reruns initShow and initAddress over
        // the same views. Every rendering step therefore has to set both the shown and the hidden
        // state of the views it touches, and must not rely on the layout's defaults.
        HttpReleaseManager.getInstance()
                .getOrderInfo(orderNum)
                .compose(this.<DecorationOrderItemDetail>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<DecorationOrderItemDetail>() {
                    @Override
                    public void onNext(DecorationOrderItemDetail orderData) {
                        loadingFinished();
                        orderInfo = orderData.getOrderInfo();
                        // A true flag labels the button 开票申请 (apply for invoice), and a false flag
                        // labels it 开票详情 (invoice details); onViewClicked picks the target screen
                        // by the same flag.
                        invoice = orderData.getOrderInfo().isInvoice();
                        if (invoice) {
                            tvApplyInvoice.setText("开票申请");
                        } else {
                            tvApplyInvoice.setText("开票详情");
                        }
                        LogUtils.d("MyDetailFragment", orderData.toString());
                        // initShow also re-attaches every click listener, replacing those from an
                        // earlier response, so clicks act on the latest order bean.
                        initShow(orderData.getOrderInfo());
                        initAddress(orderData.getAddressInfo());
                    }
                }, this));
    }

    /**
     * A null address leaves the previous name, phone and address text in place.
     */
    private void initAddress(DecorationOrderItemDetail.AddressInfoBean bean) {
        if (bean != null) {
            tvPeopleName.setText(bean.getName());
            tvPeoplePhone.setText(bean.getPhone());
            // Province, city and detail are joined with no separator; for example, parts A, B and
            // C display as ABC.
            tvAddressValue.setText(bean.getProvName() + bean.getCityName() + bean.getDetail());
        }
    }

    /**
     * Downloads one image over HTTP and saves it to the album. It blocks on the network, so it
     * runs on the worker thread started by the contract-download listener, and its failure toast
     * is posted through runOnUiThread.
     */
    public void url2bitmap(String url) {
        try {
            String[] split = url.split(",");
            for (int a = 0; a < split.length; a++) {
                URL myFileUrl = new URL(url);
                URLConnection conn = myFileUrl.openConnection();
                HttpURLConnection httpConn = (HttpURLConnection) conn;
                // The Content-Length is used as the buffer size of the BufferedInputStream, which
                // rejects a size of zero or less. A response that gives no length therefore uses
                // the default buffer size.
                int length = httpConn.getContentLength();
                conn.connect();
                InputStream is = conn.getInputStream();
                Bitmap bitmap;
                // The finally closes the raw stream and disconnects even if decoding throws,
                // before the exception reaches the outer catch.
                try {
                    BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
                    bitmap = BitmapFactory.decodeStream(bis);
                    bis.close();
                } finally {
                    is.close();
                    httpConn.disconnect();
                }
                // decodeStream returns null for data it cannot decode; in that case nothing is
                // saved and no message is shown.
                if (bitmap != null) {
                    // From API 23 the storage permission is granted at run time, so it is checked
                    // before saving; older versions save directly.
                    if ((Build.VERSION.SDK_INT) >= 23) {
                        verifyStoragePermissions(this, bitmap);
                    } else {
                        save2Album(bitmap);
                    }
                }
            }
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyOrderDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * Request code sent with the storage permission request in verifyStoragePermissions.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both read and write storage permissions are requested together, although only write
     * permission is checked before saving.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Saves only when write permission is already granted. Otherwise it asks for both storage
     * permissions, and this call does not save this bitmap.
     */
    public void verifyStoragePermissions(Activity activity, Bitmap bitmap) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            save2Album(bitmap);
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the qwDownloadImg folder under the external
     * storage root. The file name is the current time in milliseconds followed by temp.jpg, for
     * example 12345temp.jpg.
     */
    private void save2Album(Bitmap bitmap) {
        //保存图片到sdcard
        File appDir = new File(Environment.getExternalStorageDirectory(), "qwDownloadImg");
        // mkdir creates only this one folder level, directly under the external storage root.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + "temp.jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // Reached only after the stream was written and closed without an IOException.
            onSaveSuccess(file);
        } catch (IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyOrderDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();

        }
    }

    /**
     * Posts to the main thread because save2Album runs on the download thread. The media-scanner
     * broadcast makes the new file appear in the system gallery, then the 保存成功 ("saved") toast is
     * shown.
     */
    private void onSaveSuccess(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 把文件插入到系统图库
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                sendBroadcast(intent);
                Toast.makeText(MyOrderDetailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Renders one order: the shared header rows, the status-specific layout, product info and the
     * first payment's amount. It also attaches the click listeners, which capture this bean, so
     * later clicks act on the order from this response.
     */
    private void initShow(final DecorationOrderItemDetail.OrderInfoBean orderListBean) {
        // The price-change row shows when either the change date or the change reason is
        // non-empty, and it is hidden only when both are empty.
        if (!TextUtils.isEmpty(orderListBean.getChangePriceDate()) || !TextUtils.isEmpty(orderListBean.getChangePriceReason())) {
            llChangeReason.setVisibility(View.VISIBLE);
            tvDetailChangeDate.setText(orderListBean.getChangePriceDate());
            tvDeatilChangeReason.setText(orderListBean.getChangePriceReason());
        } else {
            llChangeReason.setVisibility(View.GONE);
        }
        // expireDate is parsed as a long count of milliseconds for CountdownView.start; a
        // non-numeric string throws NumberFormatException.
        if (!TextUtils.isEmpty(orderListBean.getExpireDate())) {
            cdTimeView.start(Long.parseLong(orderListBean.getExpireDate()));
        }
        // Only an exactly empty remark hides the row; any other value, including null, shows it.
        if ("".equals(orderListBean.getRemarks())) {
            llMark.setVisibility(View.GONE);
        } else {
            llMark.setVisibility(View.VISIBLE);
            tvMarkValue.setText(orderListBean.getRemarks());
        }
        // The countdown replaces the description when the order is status "1" and its first
        // payment has status 1, or when it is status "2" with an empty close reason; every other
        // case shows the description and hides the countdown. For status "1" the payment list must
        // not be empty, because get(0) is read.
        if(("1".equals(orderListBean.getStatus()) && orderListBean.getPaymentList().get(0).getStatus() == 1)
                || ("2".equals(orderListBean.getStatus()) && orderListBean.getCloseReason().length() == 0)){
            tvDesState.setVisibility(View.GONE);
            llCountTime.setVisibility(View.VISIBLE);
        }else{
            tvDesState.setVisibility(View.VISIBLE);
            llCountTime.setVisibility(View.GONE);
        }
        // Server values overwrite the Intent's orderId and orderNum; deleteOrder,
        // onActivityResult, the invoice screens and later fetches use these.
        this.orderId = orderListBean.getId();
        orderNum = orderListBean.getOrderNum();
        tvCheckContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyOrderDetailActivity.this,CheckContractActivity.class);
                // Passes the raw contract URL string, which may hold several comma-separated URLs.
                intent.putExtra("contractUrl",orderListBean.getContractImgUrl());
                MyOrderDetailActivity.this.startActivity(intent);
            }
        });
        //下载合同
        tvDownloadContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the order has no contract URL. Otherwise each
                // comma-separated URL is handed to url2bitmap in turn on one new thread, which
                // keeps the network work off the main thread.
                if (orderListBean.getContractImgUrl() != null) {
                    picUrl = orderListBean.getContractImgUrl();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String[] split = orderListBean.getContractImgUrl().split(",");
                            for (int a = 0; a < split.length; a++) {
                                url2bitmap(split[a]);
                            }
                        }
                    }).start();
                }
            }
        });


        //订单状态
        initOrderState(orderListBean);
        // The three cancel-detail buttons start the same DecorationCancelActivity with the first
        // SKU and the first payment's amount and id. Each click needs non-empty SKU and payment
        // lists, because both are read with get(0).
        tvDingjinCancelDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DecorationOrderItemDetail.OrderInfoBean.SkuDetailsBean skuDetailsBean = orderListBean.getSkuDetails().get(0);
                DecorationCancelActivity.actionDecorationCancelActivity("0", MyOrderDetailActivity.this, "0"
                        , type, skuDetailsBean.getSkuName(), skuDetailsBean.getSkuProperty(), orderListBean.getPaymentList().get(0).getAmount(), skuDetailsBean.getSkuImgUrl()
                        , "" + skuDetailsBean.getSkuNum(), orderListBean.getId(), "" + orderListBean.getPaymentList().get(0).getId(),
                        skuDetailsBean.getSkuUrl());
            }
        });

        tvCenterDingjinCancelDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DecorationOrderItemDetail.OrderInfoBean.SkuDetailsBean skuDetailsBean = orderListBean.getSkuDetails().get(0);
                DecorationCancelActivity.actionDecorationCancelActivity("0", MyOrderDetailActivity.this, "0"
                        , type, skuDetailsBean.getSkuName(), skuDetailsBean.getSkuProperty(), orderListBean.getPaymentList().get(0).getAmount(), skuDetailsBean.getSkuImgUrl()
                        , "" + skuDetailsBean.getSkuNum(), orderListBean.getId(), "" + orderListBean.getPaymentList().get(0).getId(),skuDetailsBean.getSkuUrl());
            }
        });

        tvBottomDingjinCancelDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DecorationOrderItemDetail.OrderInfoBean.SkuDetailsBean skuDetailsBean = orderListBean.getSkuDetails().get(0);
                DecorationCancelActivity.actionDecorationCancelActivity("0", MyOrderDetailActivity.this, "0"
                        , type, skuDetailsBean.getSkuName(), skuDetailsBean.getSkuProperty(), orderListBean.getPaymentList().get(0).getAmount(), skuDetailsBean.getSkuImgUrl()
                        , "" + skuDetailsBean.getSkuNum(), orderListBean.getId(), "" + orderListBean.getPaymentList().get(0).getId(),skuDetailsBean.getSkuUrl());
            }
        });
        // Starts ApplyRefundActivity for the first payment, with the first SKU's price, URL, name,
        // property, image and quantity, and with the order and payment ids converted to strings.
        tvDingjinCancelFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DecorationOrderItemDetail.OrderInfoBean.SkuDetailsBean skuDetailsBean = orderListBean.getSkuDetails().get(0);
                ApplyRefundActivity.actionApplyRefundActivity(MyOrderDetailActivity.this, "0", skuDetailsBean.getSkuPrice(), type
                        , skuDetailsBean.getSkuUrl(), skuDetailsBean.getSkuName(), skuDetailsBean.getSkuProperty(), orderListBean.getPaymentList().get(0).getAmount(), skuDetailsBean.getSkuImgUrl()
                        , "" + skuDetailsBean.getSkuNum(), "" + orderListBean.getId(), "" + orderListBean.getPaymentList().get(0).getId());

            }

            private void initCancel() {
                //先取消
                HttpReleaseManager.getInstance().
                        applyRefund(AppUtil.getUserId(MyOrderDetailActivity.this), reasonInfo, orderListBean.getId(), orderListBean.getPaymentList().get(0).getId())
                        .compose(MyOrderDetailActivity.this.<NullObjectModel>bindRecycler())
                        .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                            @Override
                            public void onNext(NullObjectModel nullObjectModel) {
                                loadingFinished();
                                ToastUtils.showToast(MyOrderDetailActivity.this, "退款申请已提交");
                                orderListBean.setRefund(true);
                                orderListBean.setInRefund(true);
                                tvDingjinCancelFirst.setVisibility(View.GONE);
                                tvDingjinCancelDetail.setVisibility(View.VISIBLE);
                                if (popChoseOne != null) {
                                    popChoseOne.dismiss();
                                }
                            }
                        }, MyOrderDetailActivity.this));
            }
        });

        // Status "1": only the first payment is shown, in the bottom bar and the centre block, and
        // every staged row from One to Last is hidden.
        if ("1".equals(orderListBean.getStatus())) {
//            待付款    线下付款审核中,自动没有联系方式
            llContact.setVisibility(View.GONE);
            //预约金的底部金单样式布局
            llDingjinBottom.setVisibility(View.VISIBLE);
            tvPageCreateTime.setText(orderListBean.getCreateDate());
            tvPageCreatOrder.setText(orderListBean.getOrderNum());
            tvDesState.setText("线下付款支付审核中～");
            tvState.setText("待付款");
            rlDingjin.setVisibility(View.GONE);
            rlDingjinNewCenter.setVisibility(View.VISIBLE);
            // These defaults are partly overridden just below, depending on whether the first
            // payment is under review.
            tvOrderCancelDingjinBottom.setVisibility(View.GONE);
            rvOrderPayDingjinBottom.setVisibility(View.VISIBLE);
            rvOrderPayDingjinFinishBottom.setVisibility(View.GONE);
            rvOrderPayDingjinDeleteBottom.setVisibility(View.GONE);
            tvDingjinCancelFirst.setVisibility(View.GONE);
            tvDingjinCancelDetail.setVisibility(View.GONE);
            // The first payment's int status is compared as text, so 2 becomes "2". A payment
            // under review swaps cancel and pay for the finished label; any other value shows
            // cancel and pay.
            if ("2".equals("" + orderListBean.getPaymentList().get(0).getStatus())) {
                //审核中
                tvOrderReloginDingjinBottom.setVisibility(View.GONE);
                tvOrderCancelDingjinBottom.setVisibility(View.GONE);
                rvOrderPayDingjinBottom.setVisibility(View.GONE);
                tvOrderReloginDingjinFinishBottom.setVisibility(View.VISIBLE);
            } else {
                tvOrderReloginDingjinBottom.setVisibility(View.GONE);
                tvOrderCancelDingjinBottom.setVisibility(View.VISIBLE);
                rvOrderPayDingjinBottom.setVisibility(View.VISIBLE);
                tvOrderReloginDingjinFinishBottom.setVisibility(View.GONE);
            }
            // Staged rows belong to status "4" and "5" only; hiding them here removes rows left
            // over from an earlier response.
            rlOne.setVisibility(View.GONE);
            rlTwo.setVisibility(View.GONE);
            rlThree.setVisibility(View.GONE);
            rlFour.setVisibility(View.GONE);
            rlFive.setVisibility(View.GONE);
            rlSix.setVisibility(View.GONE);
            rlSeven.setVisibility(View.GONE);
            rlEight.setVisibility(View.GONE);
            rlNine.setVisibility(View.GONE);
            rlLast.setVisibility(View.GONE);

        } else if ("2".equals(orderListBean.getStatus())) {
//            已关闭（关闭原因）
            //带删除
            tvDesState.setText(orderListBean.getCloseReason() + "～");
            tvPageCreateTime.setText(orderListBean.getCreateDate());
            tvPageCreatOrder.setText(orderListBean.getOrderNum());
            tvOrderReloginDingjinBottom.setVisibility(View.GONE);
            tvOrderReloginDingjinFinishBottom.setVisibility(View.GONE);
            llContact.setVisibility(View.GONE);
            llDingjinBottom.setVisibility(View.VISIBLE);
            tvState.setText("已关闭");
            rlDingjin.setVisibility(View.GONE);
            rlDingjinNewCenter.setVisibility(View.VISIBLE);
            tvOrderCancelDingjinBottom.setVisibility(View.GONE);
            rvOrderPayDingjinBottom.setVisibility(View.GONE);
            rvOrderPayDingjinFinishBottom.setVisibility(View.GONE);
            rvOrderPayDingjinDeleteBottom.setVisibility(View.VISIBLE);
            rvOrderPayDingjinDeleteBottom.setText("删除订单");
            tvDingjinCancelFirst.setVisibility(View.GONE);
            // Only a refunded closed order shows the cancel detail and fills the payment time from
            // the first payment.
            if (orderListBean.isRefund()) {
                tvDingjinCancelDetail.setVisibility(View.VISIBLE);
                tvPagePayTime.setText(orderListBean.getPaymentList().get(0).getPayDate());
            } else {
                tvDingjinCancelDetail.setVisibility(View.GONE);
            }
            rlOne.setVisibility(View.GONE);
            rlTwo.setVisibility(View.GONE);
            rlThree.setVisibility(View.GONE);
            rlFour.setVisibility(View.GONE);
            rlFive.setVisibility(View.GONE);
            rlSix.setVisibility(View.GONE);
            rlSeven.setVisibility(View.GONE);
            rlEight.setVisibility(View.GONE);
            rlNine.setVisibility(View.GONE);
            rlLast.setVisibility(View.GONE);

        } else if ("3".equals(orderListBean.getStatus())) {
//            已支付   待服务
            tvDesState.setText("请保持电话畅通，客服将联系您～");
            tvPageCreateTime.setText(orderListBean.getCreateDate());
            tvPageCreatOrder.setText(orderListBean.getOrderNum());
            tvPagePayTime.setText(orderListBean.getPaymentList().get(0).getPayDate());
            tvOrderReloginDingjinBottom.setVisibility(View.GONE);
            tvOrderReloginDingjinFinishBottom.setVisibility(View.GONE);
            //预约金的底部金单样式布局
            llContact.setVisibility(View.GONE);
            llDingjinBottom.setVisibility(View.VISIBLE);
            tvState.setText("受理中");
            rvOrderPayDingjinBottom.setVisibility(View.GONE);
            rvOrderPayDingjinDeleteBottom.setVisibility(View.GONE);
            rlDingjin.setVisibility(View.GONE);
            rlDingjinNewCenter.setVisibility(View.VISIBLE);
            tvOrderCancelDingjinBottom.setVisibility(View.GONE);
            rvOrderPayDingjinFinishBottom.setText("已支付");
            rvOrderPayDingjinFinishBottom.setVisibility(View.GONE);
            // A refunded order shows the refund detail button; otherwise the apply-refund button
            // is offered instead.
            if (orderListBean.isRefund()) {
                tvDingjinCancelDetail.setVisibility(View.VISIBLE);
                tvDingjinCancelFirst.setVisibility(View.GONE);
            } else {
                tvDingjinCancelDetail.setVisibility(View.GONE);
                tvDingjinCancelFirst.setVisibility(View.VISIBLE);
            }
            rlOne.setVisibility(View.GONE);
            rlTwo.setVisibility(View.GONE);
            rlThree.setVisibility(View.GONE);
            rlFour.setVisibility(View.GONE);
            rlFive.setVisibility(View.GONE);
            rlSix.setVisibility(View.GONE);
            rlSeven.setVisibility(View.GONE);
            rlEight.setVisibility(View.GONE);
            rlNine.setVisibility(View.GONE);
            rlLast.setVisibility(View.GONE);

        } else if ("4".equals(orderListBean.getStatus())) {
            //待付段款
            rlDingjinNewCenter.setVisibility(View.GONE);
            rlDingjin.setVisibility(View.VISIBLE);
            tvPageCreateTime.setText(orderListBean.getCreateDate());
            tvPageCreatOrder.setText(orderListBean.getOrderNum());
            tvPagePayTime.setText(orderListBean.getPaymentList().get(0).getPayDate());
            llContact.setVisibility(View.VISIBLE);
            //否有申请退款
            if (orderListBean.isRefund()) {
                // When refunded, only the bottom cancel-detail button is shown; the centre one
                // stays hidden in both cases.
                tvCenterDingjinCancelDetail.setVisibility(View.GONE);
                tvBottomDingjinCancelDetail.setVisibility(View.VISIBLE);
            } else {
                tvCenterDingjinCancelDetail.setVisibility(View.GONE);
                tvBottomDingjinCancelDetail.setVisibility(View.GONE);
            }
            // Invoice and after-sales entries, and the bottom bar, are hidden until the order is
            // finished.
            tvApplyCustomService.setVisibility(View.GONE);
            tvApplyInvoice.setVisibility(View.GONE);
            llDingjinBottom.setVisibility(View.GONE);
            // A list of size n shows rlDingjin, rows One through n-2, and rlLast when n is at
            // least 2; for example, size 4 shows rlDingjin, One, Two and Last. Sizes outside 1 to
            // 11 match no case and leave the rows as they were.
            switch (orderListBean.getPaymentList().size()) {
                case 1://金单
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.GONE);
                    rlTwo.setVisibility(View.GONE);
                    rlThree.setVisibility(View.GONE);
                    rlFour.setVisibility(View.GONE);
                    rlFive.setVisibility(View.GONE);
                    rlSix.setVisibility(View.GONE);
                    rlSeven.setVisibility(View.GONE);
                    rlEight.setVisibility(View.GONE);
                    rlNine.setVisibility(View.GONE);
                    rlLast.setVisibility(View.GONE);
                    break;
                case 2://金单+尾款
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.GONE);
                    rlTwo.setVisibility(View.GONE);
                    rlThree.setVisibility(View.GONE);
                    rlFour.setVisibility(View.GONE);
                    rlFive.setVisibility(View.GONE);
                    rlSix.setVisibility(View.GONE);
                    rlSeven.setVisibility(View.GONE);
                    rlEight.setVisibility(View.GONE);
                    rlNine.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.GONE);
                    rlThree.setVisibility(View.GONE);
                    rlFour.setVisibility(View.GONE);
                    rlFive.setVisibility(View.GONE);
                    rlSix.setVisibility(View.GONE);
                    rlSeven.setVisibility(View.GONE);
                    rlEight.setVisibility(View.GONE);
                    rlNine.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.GONE);
                    rlFour.setVisibility(View.GONE);
                    rlFive.setVisibility(View.GONE);
                    rlSix.setVisibility(View.GONE);
                    rlSeven.setVisibility(View.GONE);
                    rlEight.setVisibility(View.GONE);
                    rlNine.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.VISIBLE);
                    rlFour.setVisibility(View.GONE);
                    rlFive.setVisibility(View.GONE);
                    rlSix.setVisibility(View.GONE);
                    rlSeven.setVisibility(View.GONE);
                    rlEight.setVisibility(View.GONE);
                    rlNine.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.VISIBLE);
                    rlFour.setVisibility(View.VISIBLE);
                    rlFive.setVisibility(View.GONE);
                    rlSix.setVisibility(View.GONE);
                    rlSeven.setVisibility(View.GONE);
                    rlEight.setVisibility(View.GONE);
                    rlNine.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.VISIBLE);
                    rlFour.setVisibility(View.VISIBLE);
                    rlFive.setVisibility(View.VISIBLE);
                    rlSix.setVisibility(View.GONE);
                    rlSeven.setVisibility(View.GONE);
                    rlEight.setVisibility(View.GONE);
                    rlNine.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.VISIBLE);
                    rlFour.setVisibility(View.VISIBLE);
                    rlFive.setVisibility(View.VISIBLE);
                    rlSix.setVisibility(View.VISIBLE);
                    rlSeven.setVisibility(View.GONE);
                    rlEight.setVisibility(View.GONE);
                    rlNine.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.VISIBLE);
                    rlFour.setVisibility(View.VISIBLE);
                    rlFive.setVisibility(View.VISIBLE);
                    rlSix.setVisibility(View.VISIBLE);
                    rlSeven.setVisibility(View.VISIBLE);
                    rlEight.setVisibility(View.GONE);
                    rlNine.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.VISIBLE);
                    rlFour.setVisibility(View.VISIBLE);
                    rlFive.setVisibility(View.VISIBLE);
                    rlSix.setVisibility(View.VISIBLE);
                    rlSeven.setVisibility(View.VISIBLE);
                    rlEight.setVisibility(View.VISIBLE);
                    rlNine.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.VISIBLE);
                    rlFour.setVisibility(View.VISIBLE);
                    rlFive.setVisibility(View.VISIBLE);
                    rlSix.setVisibility(View.VISIBLE);
                    rlSeven.setVisibility(View.VISIBLE);
                    rlEight.setVisibility(View.VISIBLE);
                    rlNine.setVisibility(View.VISIBLE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
            }
            // Status title 待付阶段款 means "awaiting stage payment", and the description asks for
            // prompt payment.
            tvState.setText("待付阶段款");
            tvDesState.setText("请尽快支付阶段款～");
            tvDingjinCancelFirst.setVisibility(View.GONE);
            tvDingjinCancelDetail.setVisibility(View.GONE);
            //阶段款的操作
            for (int a = 0; a < orderListBean.getPaymentList().size(); a++) {
                switch (a) {
                    case 0:
                        // Only the first row's buttons are set here; its amount is filled after
                        // the status branches, from get(0).
                        setDingjinState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayDingjin, tvOrderCancelDingjin,
                                rvOrderPayDingjinFinish, rvOrderPayDingjinDelete, tvOrderReloginDingjin, tvOrderReloginDingjinFinish);
                        break;
                    case 1:
                        // With exactly two payments the second is the final one and belongs in
                        // Last; with more, it goes to row One.
                        if (orderListBean.getPaymentList().size() == 2) {
                            // Concatenating with "" turns the amount into its string form before
                            // BigDecimal parses it; PriceFormatUtils then formats it after the ¥
                            // sign.
                            tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayLast,
                                    tvOrderReloginLast, rvOrderPayLastFinish, rvOrderReloginLastFinish);
                            payClick(orderListBean, rvOrderPayLast, 2);
                        } else if (orderListBean.getPaymentList().size() > 2) {
                            tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayOne,
                                    tvOrderReloginOne, rvOrderPayOneFinish, rvOrderReloginOneFinish);
                            payClick(orderListBean, rvOrderPayOne, 2);
                        }
                        break;
                    case 2:
                        if (orderListBean.getPaymentList().size() > 3) {
                            tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayTwo,
                                    tvOrderReloginTwo, rvOrderPayTwoFinish, rvOrderReloginTwoFinish);
                            payClick(orderListBean, rvOrderPayTwo, 3);
                        } else if (orderListBean.getPaymentList().size() == 3) {
                            tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayLast,
                                    tvOrderReloginLast, rvOrderPayLastFinish, rvOrderReloginLastFinish);
                            payClick(orderListBean, rvOrderPayLast, 3);
                        }
                        break;
                    case 3:
                        if (orderListBean.getPaymentList().size() == 4) {
                            tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayLast,
                                    tvOrderReloginLast, rvOrderPayLastFinish, rvOrderReloginLastFinish);
                            payClick(orderListBean, rvOrderPayLast, 4);
                        } else if (orderListBean.getPaymentList().size() > 4) {
                            tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayThree,
                                    tvOrderReloginThree, rvOrderPayThreeFinish, rvOrderReloginThreeFinish);
                            payClick(orderListBean, rvOrderPayThree, 4);
                        }
                        break;
                    case 4:
                        if (orderListBean.getPaymentList().size() == 5) {
                            tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayLast,
                                    tvOrderReloginLast, rvOrderPayLastFinish, rvOrderReloginLastFinish);
                            payClick(orderListBean, rvOrderPayLast, 5);
                        } else if (orderListBean.getPaymentList().size() > 5) {
                            tvFourPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayFour,
                                    tvOrderReloginFour, rvOrderPayFourFinish, rvOrderReloginFourFinish);
                            payClick(orderListBean, rvOrderPayFour, 5);
                        }
                        break;
                    case 5:
                        if (orderListBean.getPaymentList().size() == 6) {
                            tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayLast,
                                    tvOrderReloginLast, rvOrderPayLastFinish, rvOrderReloginLastFinish);
                            payClick(orderListBean, rvOrderPayLast, 6);
                        } else if (orderListBean.getPaymentList().size() > 6) {
                            tvFivePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayFive,
                                    tvOrderReloginFive, rvOrderPayFiveFinish, rvOrderReloginFiveFinish);
                            payClick(orderListBean, rvOrderPayFive, 6);
                        }
                        break;
                    case 6:
                        if (orderListBean.getPaymentList().size() == 7) {
                            tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayLast,
                                    tvOrderReloginLast, rvOrderPayLastFinish, rvOrderReloginLastFinish);
                            payClick(orderListBean, rvOrderPayLast, 7);
                        } else if (orderListBean.getPaymentList().size() > 7) {
                            tvSixPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPaySix,
                                    tvOrderReloginSix, rvOrderPaySixFinish, rvOrderReloginSixFinish);
                            payClick(orderListBean, rvOrderPaySix, 7);
                        }
                        break;
                    case 7:
                        if (orderListBean.getPaymentList().size() == 8) {
                            tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayLast,
                                    tvOrderReloginLast, rvOrderPayLastFinish, rvOrderReloginLastFinish);
                            payClick(orderListBean, rvOrderPayLast, 8);
                        } else if (orderListBean.getPaymentList().size() > 8) {
                            tvSevenPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPaySeven,
                                    tvOrderReloginSeven, rvOrderPaySevenFinish, rvOrderReloginSevenFinish);
                            payClick(orderListBean, rvOrderPaySeven, 8);
                        }
                        break;
                    case 8:
                        if (orderListBean.getPaymentList().size() == 9) {
                            tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayLast,
                                    tvOrderReloginLast, rvOrderPayLastFinish, rvOrderReloginLastFinish);
                            payClick(orderListBean, rvOrderPayLast, 9);
                        } else if (orderListBean.getPaymentList().size() > 9) {
                            tvEightPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayEight,
                                    tvOrderReloginEight, rvOrderPayEightFinish, rvOrderReloginEightFinish);
                            payClick(orderListBean, rvOrderPayEight, 9);
                        }
                        break;
                    case 9:
                        if (orderListBean.getPaymentList().size() == 10) {
                            tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayLast,
                                    tvOrderReloginLast, rvOrderPayLastFinish, rvOrderReloginLastFinish);
                            payClick(orderListBean, rvOrderPayLast, 10);
                        } else if (orderListBean.getPaymentList().size() > 10) {
                            tvNinePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayNine,
                                    tvOrderReloginNine, rvOrderPayNineFinish, rvOrderReloginNineFinish);
                            payClick(orderListBean, rvOrderPayNine, 10);
                        }
                        break;
                    case 10:
                        if (orderListBean.getPaymentList().size() == 11) {
                            tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(a).getAmount())));
                            setState("" + orderListBean.getPaymentList().get(a).getStatus(), rvOrderPayLast,
                                    tvOrderReloginLast, rvOrderPayLastFinish, rvOrderReloginLastFinish);
                            payClick(orderListBean, rvOrderPayLast, 11);
                        } else if (orderListBean.getPaymentList().size() > 11) {
                            // At index 10 with more than 11 payments, only a toast is shown,
                            // saying that splitting into 11 payments is not yet supported; indices
                            // above 10 match no case and are not displayed.
                            ToastUtils.showToast(this, "暂时无法支持分11笔付款");
                        }
                        break;
                }
            }

        } else if ("5".equals(orderListBean.getStatus())) {
            //已完款   待评价
            tvDesState.setText("订单服务已完成～");
            tvPageCreateTime.setText(orderListBean.getCreateDate());
            tvPageCreatOrder.setText(orderListBean.getOrderNum());
            tvPagePayTime.setText(orderListBean.getPaymentList().get(0).getPayDate());
            tvPageFinishTime.setText(orderListBean.getUpdateDate());
            rlDingjinNewCenter.setVisibility(View.GONE);
            llContact.setVisibility(View.VISIBLE);
            // For a refunded finished order only the centre cancel-detail button is shown, which
            // is the reverse of status "4".
            if (orderListBean.isRefund()) {
                tvCenterDingjinCancelDetail.setVisibility(View.VISIBLE);
                tvBottomDingjinCancelDetail.setVisibility(View.GONE);
            } else {
                tvCenterDingjinCancelDetail.setVisibility(View.GONE);
                tvBottomDingjinCancelDetail.setVisibility(View.GONE);
            }
            tvApplyInvoice.setVisibility(View.VISIBLE);
            tvApplyCustomService.setVisibility(View.VISIBLE);
            llDingjinBottom.setVisibility(View.GONE);
            // Amounts go to rows One onward from index 1, and the final one to Last; for example,
            // size 3 puts get(1) in One and get(2) in Last.
            switch (orderListBean.getPaymentList().size()) {
                case 1://金单
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.GONE);
                    rlTwo.setVisibility(View.GONE);
                    rlThree.setVisibility(View.GONE);
                    rlFour.setVisibility(View.GONE);
                    rlFive.setVisibility(View.GONE);
                    rlLast.setVisibility(View.GONE);
                    break;
                case 2://金单+尾款
                    tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(1).getAmount())));
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.GONE);
                    rlTwo.setVisibility(View.GONE);
                    rlThree.setVisibility(View.GONE);
                    rlFour.setVisibility(View.GONE);
                    rlFive.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(1).getAmount())));
                    tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(2).getAmount())));
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.GONE);
                    rlThree.setVisibility(View.GONE);
                    rlFour.setVisibility(View.GONE);
                    rlFive.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(1).getAmount())));
                    tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(2).getAmount())));
                    tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(3).getAmount())));
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.GONE);
                    rlFour.setVisibility(View.GONE);
                    rlFive.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(1).getAmount())));
                    tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(2).getAmount())));
                    tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(3).getAmount())));
                    tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(4).getAmount())));
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.VISIBLE);
                    rlFour.setVisibility(View.GONE);
                    rlFive.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(1).getAmount())));
                    tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(2).getAmount())));
                    tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(3).getAmount())));
                    tvFourPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(4).getAmount())));
                    tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(5).getAmount())));
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.VISIBLE);
                    rlFour.setVisibility(View.VISIBLE);
                    rlFive.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(1).getAmount())));
                    tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(2).getAmount())));
                    tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(3).getAmount())));
                    tvFourPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(4).getAmount())));
                    tvFivePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(5).getAmount())));
                    tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(6).getAmount())));
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.VISIBLE);
                    rlFour.setVisibility(View.VISIBLE);
                    rlFive.setVisibility(View.VISIBLE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(1).getAmount())));
                    tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(2).getAmount())));
                    tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(3).getAmount())));
                    tvFourPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(4).getAmount())));
                    tvFivePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(5).getAmount())));
                    tvSixPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(6).getAmount())));
                    tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(7).getAmount())));
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.VISIBLE);
                    rlFour.setVisibility(View.VISIBLE);
                    rlFive.setVisibility(View.VISIBLE);
                    rlSix.setVisibility(View.VISIBLE);
                    rlSeven.setVisibility(View.GONE);
                    rlEight.setVisibility(View.GONE);
                    rlNine.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(1).getAmount())));
                    tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(2).getAmount())));
                    tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(3).getAmount())));
                    tvFourPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(4).getAmount())));
                    tvFivePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(5).getAmount())));
                    tvSixPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(6).getAmount())));
                    tvSevenPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(7).getAmount())));
                    tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(8).getAmount())));
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.VISIBLE);
                    rlFour.setVisibility(View.VISIBLE);
                    rlFive.setVisibility(View.VISIBLE);
                    rlSix.setVisibility(View.VISIBLE);
                    rlSeven.setVisibility(View.VISIBLE);
                    rlEight.setVisibility(View.GONE);
                    rlNine.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(1).getAmount())));
                    tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(2).getAmount())));
                    tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(3).getAmount())));
                    tvFourPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(4).getAmount())));
                    tvFivePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(5).getAmount())));
                    tvSixPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(6).getAmount())));
                    tvSevenPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(7).getAmount())));
                    tvEightPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(8).getAmount())));
                    tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(9).getAmount())));
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.VISIBLE);
                    rlFour.setVisibility(View.VISIBLE);
                    rlFive.setVisibility(View.VISIBLE);
                    rlSix.setVisibility(View.VISIBLE);
                    rlSeven.setVisibility(View.VISIBLE);
                    rlEight.setVisibility(View.VISIBLE);
                    rlNine.setVisibility(View.GONE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(1).getAmount())));
                    tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(2).getAmount())));
                    tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(3).getAmount())));
                    tvFourPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(4).getAmount())));
                    tvFivePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(5).getAmount())));
                    tvSixPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(6).getAmount())));
                    tvSevenPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(7).getAmount())));
                    tvEightPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(8).getAmount())));
                    tvNinePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(9).getAmount())));
                    tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderListBean.getPaymentList().get(10).getAmount())));
                    rlDingjin.setVisibility(View.VISIBLE);
                    rlOne.setVisibility(View.VISIBLE);
                    rlTwo.setVisibility(View.VISIBLE);
                    rlThree.setVisibility(View.VISIBLE);
                    rlFour.setVisibility(View.VISIBLE);
                    rlFive.setVisibility(View.VISIBLE);
                    rlSix.setVisibility(View.VISIBLE);
                    rlSeven.setVisibility(View.VISIBLE);
                    rlEight.setVisibility(View.VISIBLE);
                    rlNine.setVisibility(View.VISIBLE);
                    rlLast.setVisibility(View.VISIBLE);
                    break;
            }
            // Every row's buttons are reset below, whether the row is visible or not, so nothing
            // from an earlier status "4" rendering remains.
            tvState.setText("已完成");
            tvOrderReloginDingjin.setVisibility(View.GONE);
            tvOrderReloginDingjinFinish.setVisibility(View.GONE);
            tvOrderCancelDingjin.setVisibility(View.GONE);
            rvOrderPayDingjin.setVisibility(View.GONE);
            rvOrderPayDingjinDelete.setVisibility(View.GONE);
            rvOrderPayDingjinFinish.setText("已支付");
            rvOrderPayDingjinFinish.setVisibility(View.VISIBLE);
            //阶段款的操作
            tvDingjinCancelFirst.setVisibility(View.GONE);
            tvDingjinCancelDetail.setVisibility(View.GONE);
            rvOrderPayOneFinish.setText("已支付");
            rvOrderPayOne.setVisibility(View.GONE);
            rvOrderReloginOneFinish.setVisibility(View.GONE);
            tvOrderReloginOne.setVisibility(View.GONE);

            rvOrderPayTwoFinish.setText("已支付");
            rvOrderPayTwo.setVisibility(View.GONE);
            rvOrderReloginTwoFinish.setVisibility(View.GONE);
            tvOrderReloginTwo.setVisibility(View.GONE);

            rvOrderPayThreeFinish.setText("已支付");
            rvOrderPayThree.setVisibility(View.GONE);
            rvOrderReloginThreeFinish.setVisibility(View.GONE);
            tvOrderReloginThree.setVisibility(View.GONE);

            rvOrderPayFourFinish.setText("已支付");
            rvOrderPayFour.setVisibility(View.GONE);
            rvOrderReloginFourFinish.setVisibility(View.GONE);
            tvOrderReloginFour.setVisibility(View.GONE);

            rvOrderPayFiveFinish.setText("已支付");
            rvOrderPayFive.setVisibility(View.GONE);
            rvOrderReloginFiveFinish.setVisibility(View.GONE);
            tvOrderReloginFive.setVisibility(View.GONE);

            rvOrderPaySixFinish.setText("已支付");
            rvOrderPaySix.setVisibility(View.GONE);
            rvOrderReloginSixFinish.setVisibility(View.GONE);
            tvOrderReloginSix.setVisibility(View.GONE);

            rvOrderPaySevenFinish.setText("已支付");
            rvOrderPaySeven.setVisibility(View.GONE);
            rvOrderReloginSevenFinish.setVisibility(View.GONE);
            tvOrderReloginSeven.setVisibility(View.GONE);

            rvOrderPayEightFinish.setText("已支付");
            rvOrderPayEight.setVisibility(View.GONE);
            rvOrderReloginEightFinish.setVisibility(View.GONE);
            tvOrderReloginEight.setVisibility(View.GONE);

            rvOrderPayNineFinish.setText("已支付");
            rvOrderPayNine.setVisibility(View.GONE);
            rvOrderReloginNineFinish.setVisibility(View.GONE);
            tvOrderReloginNine.setVisibility(View.GONE);

            rvOrderPayLastFinish.setText("已支付");
            rvOrderPayLast.setVisibility(View.GONE);
            rvOrderReloginLastFinish.setVisibility(View.GONE);
            tvOrderReloginLast.setVisibility(View.GONE);

        }


        // Name and property come from the first SKU only; with no SKUs these two views keep their
        // earlier text.
        if (orderListBean.getSkuDetails().size() != 0) {
            workOkName.setText(orderListBean.getSkuDetails().get(0).getSkuName());
            workOkCont.setText(orderListBean.getSkuDetails().get(0).getSkuProperty());
        }
        // The price text is the same in both branches; only the price-state label differs, shown
        // for statuses "1", "2" and "3".
        if ("1".equals(orderListBean.getStatus()) || "2".equals(orderListBean.getStatus()) || "3".equals(orderListBean.getStatus())) {
            //待付金&&已关闭&&已支付
            workOkPrice.setText("¥" + orderListBean.getPrice());
            workOkPriceState.setVisibility(View.VISIBLE);
        } else {
            workOkPrice.setText("¥" + orderListBean.getPrice());
            workOkPriceState.setVisibility(View.GONE);
        }
        // Only the first comma-separated image URL is loaded, as a rounded image with radius 2;
        // this line needs at least one SKU.
        if (!"".equals(orderListBean.getSkuDetails().get(0).getSkuImgUrl())) {
            String[] split = orderListBean.getSkuDetails().get(0).getSkuImgUrl().split(",");
            ImageLoader.getInstance().initGlide(this);
            ImageLoader.loadRoundImage(this, split[0], ivWorkOkThing, 2);
        }
        //底部阶段款相同部分
        if (orderListBean.getPaymentList() != null && orderListBean.getPaymentList().size() != 0) {
            // Both first-payment views receive the same formatted amount; they sit in rlDingjin
            // and rlDingjinNewCenter, so whichever layout is visible shows it.
            tvDingjinPrice.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderListBean.getPaymentList().get(0).getAmount())));  //预约金金额
            tvDingjinNewMoney.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderListBean.getPaymentList().get(0).getAmount())));
        }

        // Builds a confirmation with text 确定要取消订单？ ("cancel this order?"), whose yes button calls
        // cancelOrder. cancelOrder later dismisses pop, so pop must still hold this window when
        // the request returns.
        tvOrderCancelDingjinBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                no = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                };
                yes = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        cancelOrder(orderListBean);

                    }
                };
                pop = new TextPopUpWindow(MyOrderDetailActivity.this, container, "确定要取消订单？", "确定", yes, "取消", no);

            }

        });


        // Opens the product page by the first SKU's product id.
        rlWorkOk05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.start(MyOrderDetailActivity.this,orderListBean.getSkuDetails().get(0).getProductId());
            }
        });

        // Builds a 确定要删除订单？ ("delete this order?") confirmation; yes deletes by the orderNum field
        // as read at click time, which the latest response set.
        rvOrderPayDingjinDeleteBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        popdelete.dismiss();

                    }
                };
                yes = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        deleteOrder(orderNum);
                    }
                };
                popdelete = new TextPopUpWindow(MyOrderDetailActivity.this, container, "确定要删除订单？", "确定", yes, "取消", no);
            }
        });


        // Opens the checkout for the first payment with its formatted amount and id; an empty
        // payment list makes the click do nothing.
        rvOrderPayDingjinBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderListBean.getPaymentList().size() != 0) {
                    CheckStandActivity.actionCheckStandActivity(orderListBean.getId(), "0", MyOrderDetailActivity.this, 1, type, orderListBean.getSkuDetails().get(0).getSkuName()
                            , PriceFormatUtils.priceFormat(new BigDecimal(orderListBean.getPaymentList().get(0).getAmount())), "" + orderListBean.getPaymentList().get(0).getId());
                }
            }
        });
    }

    /**
     * 回拨电话
     */
    public void call(String telNum) {
        // A non-empty number is dialled directly, and an empty one dials the fixed number below.
        // ACTION_CALL needs the phone permission; a SecurityException when it is missing is caught
        // and printed, so the screen stays open. In both cases pop is dismissed when it exists.
        if (!"".equals(telNum)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + telNum);
            intent.setData(data);
            try {
                startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            if (pop != null) {
                pop.dismiss();
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + "0000-00000000");
            intent.setData(data);
            try {
                startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            if (pop != null) {
                pop.dismiss();
            }
        }
    }

    /**
     * Cancels on the server. On success it dismisses the confirmation, sets status "2" on the bean
     * and fetches the order again, so the redraw comes from the server's data.
     */
    private void cancelOrder(final DecorationOrderItemDetail.OrderInfoBean orderListBean) {

        HttpReleaseManager.getInstance()
                .cancelOrder(orderListBean.getOrderNum(), AppUtil.getUserId(this))
                .compose(this.<NullObjectModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel orderData) {
                        loadingFinished();
                        pop.dismiss();

                        orderListBean.setStatus("2");
                        initData(orderNum);
                    }
                }, this));

    }

    /**
     * 顶部付款进度状态
     */
    private void initOrderState(DecorationOrderItemDetail.OrderInfoBean bean) {
        // Statuses "1" and "2" set all three labels to 待付款 and hide the progress image and its
        // texts; status "3" shows them with the left phase paid. Statuses "4" and "5" change only
        // labels and image, not visibility, so those rows keep their earlier visibility.
        if ("1".equals(bean.getStatus()) || "2".equals(bean.getStatus()) || "3".equals(bean.getStatus())) {
            switch (bean.getStatus()) {
                case "1":  //金单待付款
                    tvOrderStateLeft.setText("待付款");
                    tvOrderStateCenter.setText("待付款");
                    tvOrderStateRight.setText("待付款");
                    rlTopStateDesc.setVisibility(View.GONE);
                    rlPaystateImage.setVisibility(View.GONE);
                    llPaystateText.setVisibility(View.GONE);
                    break;
                case "2": //已关闭
                    tvOrderStateLeft.setText("待付款");
                    tvOrderStateCenter.setText("待付款");
                    tvOrderStateRight.setText("待付款");
                    rlTopStateDesc.setVisibility(View.GONE);
                    rlPaystateImage.setVisibility(View.GONE);
                    llPaystateText.setVisibility(View.GONE);
                    break;
                case "3":
                    rlTopStateDesc.setVisibility(View.VISIBLE);
                    rlPaystateImage.setVisibility(View.VISIBLE);
                    llPaystateText.setVisibility(View.VISIBLE);
                    tvOrderStateLeft.setText("已支付");
                    ivStateOrderShow.setBackgroundResource(R.mipmap.orderdetail_paymentphase_1);
                    tvOrderStateLeft.setTextColor(Color.parseColor("#f39800"));
                    tvOrderStateCenter.setText("待付款");
                    tvOrderStateCenter.setTextColor(Color.parseColor("#f39800"));
                    tvOrderStateRight.setText("待付款");
                    break;
            }


        } else if ("4".equals(bean.getStatus())) {
            // In status "4", a last payment with status 0 means the middle phase is still unpaid
            // (image 1, centre label awaiting payment). Otherwise, or when the list is empty, the
            // centre shows paid with image 2. The right label stays awaiting payment until status
            // "5".
            if (bean.getPaymentList().size() != 0) {
                if (bean.getPaymentList().get(bean.getPaymentList().size() - 1).getStatus() == 0) {
                    tvOrderStateLeft.setText("已支付");
                    tvOrderStateLeft.setTextColor(Color.parseColor("#f39800"));
                    ivStateOrderShow.setBackgroundResource(R.mipmap.orderdetail_paymentphase_1);
                    tvOrderStateCenter.setText("待付款");
                    tvOrderStateCenter.setTextColor(Color.parseColor("#f39800"));
                    tvOrderStateRight.setText("待付款");
                } else {
                    tvOrderStateLeft.setText("已支付");
                    tvOrderStateLeft.setTextColor(Color.parseColor("#f39800"));
                    ivStateOrderShow.setBackgroundResource(R.mipmap.orderdetail_paymentphase_2);
                    tvOrderStateCenter.setText("已支付");
                    tvOrderStateCenter.setTextColor(Color.parseColor("#f39800"));
                    tvOrderStateRight.setText("待付款");
                }

            } else {
                tvOrderStateLeft.setText("已支付");
                tvOrderStateLeft.setTextColor(Color.parseColor("#f39800"));
                ivStateOrderShow.setBackgroundResource(R.mipmap.orderdetail_paymentphase_2);
                tvOrderStateCenter.setText("已支付");
                tvOrderStateCenter.setTextColor(Color.parseColor("#f39800"));
                tvOrderStateRight.setText("待付款");
            }
        } else if ("5".equals(bean.getStatus())) {
            // Status "5" marks all three phases paid in orange and shows the third phase image.
            tvOrderStateLeft.setText("已支付");
            tvOrderStateLeft.setTextColor(Color.parseColor("#f39800"));
            tvOrderStateCenter.setText("已支付");
            tvOrderStateCenter.setTextColor(Color.parseColor("#f39800"));
            tvOrderStateRight.setText("已支付");
            ivStateOrderShow.setBackgroundResource(R.mipmap.orderdetail_paymentphase_3);
            tvOrderStateRight.setTextColor(Color.parseColor("#f39800"));

        }
    }


    //删除订单
    private void deleteOrder(String orderNum) {

        // On success it dismisses popdelete, shows the 订单已删除 ("order deleted") toast and closes
        // the screen.
        HttpReleaseManager.getInstance()
                .deleteOrder(orderNum, AppUtil.getUserId(this))
                .compose(this.<NullObjectModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel nullModelData) {
                        loadingFinished();
                        popdelete.dismiss();
                        ToastUtils.showToast(MyOrderDetailActivity.this, "订单已删除");
                        finish();
                    }
                }, this));

    }


    /**
     * Sets the first payment's row from its status string. "0" and "1" show only the pay button,
     * "3" shows only the paid label, "2" shows only the 支付审核中 ("payment under review") label, and
     * "4" shows the finished label. Any other value leaves the row unchanged. The parameters
     * shadow the fields with the same names, so only the views passed in are changed.
     */
    private void setDingjinState(String status, TextView rvOrderPayDingjin, TextView tvOrderCancelDingjin
            , TextView rvOrderPayDingjinFinish, TextView rvOrderPayDingjinDelete, TextView tvOrderReloginDingjin, TextView tvOrderReloginDingjinFinish) {

        if ("1".equals(status) || "0".equals(status)) {
            rvOrderPayDingjin.setVisibility(View.VISIBLE);
            tvOrderCancelDingjin.setVisibility(View.GONE);
            rvOrderPayDingjin.setText("付款");
            tvOrderCancelDingjin.setText("取消定金");
            rvOrderPayDingjinFinish.setVisibility(View.GONE);
            rvOrderPayDingjinDelete.setVisibility(View.GONE);
            tvOrderReloginDingjin.setVisibility(View.GONE);
            tvOrderReloginDingjinFinish.setVisibility(View.GONE);

        } else if ("3".equals(status)) {
            rvOrderPayDingjin.setVisibility(View.GONE);
            rvOrderPayDingjinDelete.setVisibility(View.GONE);
            rvOrderPayDingjinFinish.setText("已支付");
            rvOrderPayDingjinFinish.setVisibility(View.VISIBLE);
            tvOrderCancelDingjin.setVisibility(View.GONE);
            tvOrderReloginDingjin.setVisibility(View.GONE);
            tvOrderReloginDingjinFinish.setVisibility(View.GONE);

        } else if ("2".equals(status)) {
            rvOrderPayDingjin.setVisibility(View.GONE);
            tvOrderCancelDingjin.setVisibility(View.GONE);
            rvOrderPayDingjinFinish.setVisibility(View.GONE);
            rvOrderPayDingjinDelete.setVisibility(View.GONE);
            tvOrderReloginDingjin.setVisibility(View.GONE);
            tvOrderReloginDingjinFinish.setText("支付审核中");
            tvOrderReloginDingjinFinish.setVisibility(View.VISIBLE);

        } else if ("4".equals(status)) {
            rvOrderPayDingjin.setVisibility(View.GONE);
            tvOrderCancelDingjin.setVisibility(View.GONE);
            rvOrderPayDingjinDelete.setText("删除订单");
            rvOrderPayDingjinFinish.setVisibility(View.VISIBLE);
            rvOrderPayDingjinDelete.setVisibility(View.GONE);
            tvOrderReloginDingjin.setVisibility(View.GONE);
            tvOrderReloginDingjinFinish.setVisibility(View.GONE);
        }
    }

    /**
     * Sets one staged row from its status string. "1" shows a white pay button on the normal
     * shape, and "0" shows a grey (#666666) pay button on the finish shape, which payClick
     * refuses. "3" shows 已支付 (paid), "2" shows 支付审核中 (under review) and "4" shows 已关闭 (closed).
     * Each of these sets all four views, and any other value changes nothing.
     */
    public void setState(String status, final TextView rvOrderPay, TextView tvOrderRelogin, TextView rvOrderPayFinish, TextView tvOrderReloginFinish) {

        if ("1".equals(status)) {//当前支付加单  后面阶括款就置灰
            rvOrderPay.setVisibility(View.VISIBLE);
            tvOrderRelogin.setVisibility(View.GONE);
            rvOrderPay.setText("付款");
            rvOrderPay.setTextColor(Color.WHITE);
            rvOrderPay.setBackgroundResource(R.drawable.shape_all_part_normal);
            tvOrderRelogin.setText("补登");
            rvOrderPayFinish.setVisibility(View.GONE);
            tvOrderReloginFinish.setVisibility(View.GONE);
        } else if ("0".equals(status)) {
            rvOrderPay.setVisibility(View.VISIBLE);
            tvOrderRelogin.setVisibility(View.GONE);
            rvOrderPay.setText("付款");
            rvOrderPay.setTextColor(Color.parseColor("#666666"));
            rvOrderPay.setBackgroundResource(R.drawable.shape_all_part_finish);
            tvOrderRelogin.setText("补登");
            rvOrderPayFinish.setVisibility(View.GONE);
            tvOrderReloginFinish.setVisibility(View.GONE);
        } else if ("3".equals(status)) {
            rvOrderPay.setVisibility(View.GONE);
            tvOrderReloginFinish.setVisibility(View.GONE);
            rvOrderPayFinish.setText("已支付");
            rvOrderPayFinish.setVisibility(View.VISIBLE);
            tvOrderRelogin.setVisibility(View.GONE);

        } else if ("2".equals(status)) {
            rvOrderPay.setVisibility(View.GONE);
            tvOrderRelogin.setVisibility(View.GONE);
            rvOrderPayFinish.setVisibility(View.GONE);
            tvOrderReloginFinish.setText("支付审核中");
            tvOrderReloginFinish.setVisibility(View.VISIBLE);

        } else if ("4".equals(status)) {
            rvOrderPay.setVisibility(View.GONE);
            tvOrderRelogin.setVisibility(View.GONE);
            rvOrderPayFinish.setText("已关闭");
            rvOrderPayFinish.setVisibility(View.VISIBLE);
            tvOrderReloginFinish.setVisibility(View.GONE);

        }
    }

    /**
     * a is the 1-based position of the payment, so get(a - 1) is that payment. A payment whose
     * status is 0 gets the toast 请按顺序支付，此阶段未激活 ("pay in order, this stage is not active"); any
     * other status opens the checkout with its amount and id. The list is read at click time from
     * the bean captured here.
     */
    public void payClick(final DecorationOrderItemDetail.OrderInfoBean orderListBean, final TextView rvOrderPayXie, final int a) {

        rvOrderPayXie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderListBean.getPaymentList().size() != 0) {
                    if (orderListBean.getPaymentList().get(a - 1).getStatus() == 0) {
                        ToastUtils.showToast(MyOrderDetailActivity.this, "请按顺序支付，此阶段未激活");
                    } else {
                        CheckStandActivity.actionCheckStandActivity(orderListBean.getId(), "0", MyOrderDetailActivity.this, 1, type, orderListBean.getSkuDetails().get(0).getSkuName()
                                , PriceFormatUtils.priceFormat(new BigDecimal(orderListBean.getPaymentList().get(a - 1).getAmount())), "" + orderListBean.getPaymentList().get(a - 1).getId());
                    }
                }
            }
        });
    }

    /**
     * Reused by onViewClicked for whichever screen it starts.
     */
    private Intent intent;

    /**
     * Refetches after any returning activity, whatever the request or result code. Result code 110
     * also switches the label to invoice details at once, before the refetch response sets invoice
     * again from the server.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        initData(orderNum);
        if (resultCode==110) {
            invoice = false;
            tvApplyInvoice.setText("开票详情");
        }
    }

    /**
     * Attached by ButterKnife.bind in onCreate; a single method serves both buttons and switches
     * on the view id.
     */
    @OnClick({R.id.tv_apply_invoice, R.id.tv_apply_custom_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply_invoice:
                // A tap is ignored when AppUtil.isFastDoubleClick(3000) reports it as a repeat.
                if (AppUtil.isFastDoubleClick(3000)) return;
                // When invoice is true, the application form opens for a result with request code
                // 100, with orderId as an int and isQingBang from orderInfo. Otherwise the details
                // screen receives orderId as a String extra.
                if (invoice) {
                    intent = new Intent(this, ApplyInvoiceActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderNum", orderNum);
                    intent.putExtra("isQingBang",orderInfo.isQingBang());
                    startActivityForResult(intent,100);
                } else {
                    intent = new Intent(this, ApplyAllInvoiceDetailActivity.class);
                    intent.putExtra("orderId", orderId + "");
                    startActivity(intent);
                }
                break;
            case R.id.tv_apply_custom_service:
                // The after-sales screen gets the order id and number from the latest response.
                intent = new Intent(this, ApplyCustomServiceActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderNum", orderNum);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
