/*
 * Shows one water or electricity bill and, when it is opened as payable, lets the user pay it with
 * or without an invoice. initView reads billId and the isShow extra, picks the request type "1"
 * (payable) or "2" (view only), sets the visibility of the pay and invoice areas and calls
 * initData. The response fills the texts and sets the state of the invoice toggle and the pay
 * button. Tapping the toggle can load a default invoice title through initBill. The invoice row
 * opens BillTopActivity for a result, and onActivityResult reloads the bill and updates invoiceId.
 * The pay click reads the shared fields amount, paymentId, detailtitle, invoiceId and isCheck as
 * they stand at that moment and passes them to CheckStandActivity.
 */
package com.selrotix.template.develop.waterandelec.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.bill.activity.BillTopActivity;
import com.selrotix.template.develop.order.orderdetail.model.InvoiceInfoBeanModel;
import com.selrotix.template.develop.order.view.activity.CheckStandActivity;
import com.selrotix.template.develop.waterandelec.model.BillInfoDetailModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;

/**
 * @Description: 水电费账单详情界面
 */

public class WaterFeeDetailActivity extends HttpActivity {

    /**
     * Points at the last instance whose initView ran, until that instance is destroyed.
     */
    public static WaterFeeDetailActivity instance;

    /**
     * These fields are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_home_number)
    TextView tvHomeNumber;
    @BindView(R.id.tv_home_number_value)
    TextView tvHomeNumberValue;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_name_value)
    TextView tvCompanyNameValue;
    @BindView(R.id.tv_amount_name)
    TextView tvAmountName;
    @BindView(R.id.tv_amount_name_value)
    TextView tvAmountNameValue;
    @BindView(R.id.tv_order_recycle_name)
    TextView tvOrderRecycleName;
    @BindView(R.id.tv_order_recycle_name_value)
    TextView tvOrderRecycleNameValue;
    @BindView(R.id.tv_deadline_date_name)
    TextView tvDeadlineDateName;
    @BindView(R.id.tv_deadline_date_name_value)
    TextView tvDeadlineDateNameValue;
    @BindView(R.id.tv_bill_detail_name)
    TextView tvBillDetailName;
    @BindView(R.id.tv_bill_detail_name_value)
    TextView tvBillDetailNameValue;
    @BindView(R.id.tv_apply_bill)
    TextView tvApplyBill;
    @BindView(R.id.tv_bill_value)
    TextView tvBillValue;
    @BindView(R.id.ll_notice_finish)
    LinearLayout llNoticeFinish;
    @BindView(R.id.ll_top_invoice)
    LinearLayout llTopInvoice;
    @BindView(R.id.iv_bill_img)
    ImageView ivBillImg;
    @BindView(R.id.tv_pay_bottom)
    TextView tvPayBottom;
    @BindView(R.id.rl_bill_top)
    RelativeLayout rlBillTop;
    @BindView(R.id.rl_bill_order)
    RelativeLayout rlBillOrder;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    private Intent intent;
    private String billId;
    private String amount;
    private String invoice;
    private TextPopUpWindow poppay;
    private View.OnClickListener submit;
    private View.OnClickListener cancel;
    private String detailtitle;
    /**
     * Set to true when the user opts into an invoice with the toggle icon. It decides whether
     * payment sends "needbill" or "nobill".
     */
    private boolean isCheck = false;
    private String channel = "";
    /**
     * 0 means no invoice title has been chosen. A payment that needs an invoice is refused while
     * the value is 0.
     */
    private int invoiceId = 0;
    /**
     * Request code for BillTopActivity. Only results that come back with this code update the
     * invoice fields.
     */
    private static final int WATER_FEE_REQUEST = 100;
    //普通是1  查询是 2
    private String type = "";
    /**
     * paymentId and offline both come from the bill response. Until that response arrives they
     * stay empty strings.
     */
    private String paymentId = "";
    private String offline = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_water_fee_detail;
    }

    @Override
    protected void initView() {
        // The static instance is assigned here rather than in onCreate.
        instance = this;
        billId = getIntent().getStringExtra("billId");
        toolbar.setTitle("账单详情");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        // If isShow is neither "yes" nor "no", type stays "" and the visibility set in the layout
        // is kept, but the request is still sent.
        if ("yes".equals(getIntent().getStringExtra("isShow"))) {
            type = "1";
            tvPayBottom.setVisibility(View.VISIBLE);
            rlBillOrder.setVisibility(View.VISIBLE);
            rlBillTop.setVisibility(View.GONE);

        } else if ("no".equals(getIntent().getStringExtra("isShow"))) {
            //账单详情查看
            type = "2";
            tvPayBottom.setVisibility(View.GONE);
            rlBillOrder.setVisibility(View.GONE);
            rlBillTop.setVisibility(View.GONE);
        }
        // Runs after type is set, because type is a parameter of the detail request.
        initData();
    }

    private void initBill() {
        // Fetches the user's default invoice info, so invoiceId can become non-zero without a
        // visit to BillTopActivity.
        HttpReleaseManager.getInstance()
                .getDefaultInfo(AppUtil.getUserId(this))
                .compose(this.<InvoiceInfoBeanModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<InvoiceInfoBeanModel>() {
                    @Override
                    public void onNext(InvoiceInfoBeanModel model) {
                        loadingFinished();
                        // When there is no default invoice, the earlier title and invoiceId are
                        // left unchanged.
                        if (model.getInvoiceInfo() != null) {
                            tvBillValue.setText(model.getInvoiceInfo().getTitle());
                            invoiceId = model.getInvoiceInfo().getId();
                        }
                    }

                }, this));
    }

    private void initData() {
        HttpNewManager.getInstance()
                .billInfoDetail(AppUtil.getUserId(this), billId, type)
                .compose(this.<BillInfoDetailModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<BillInfoDetailModel>() {
                    @Override
                    public void onNext(BillInfoDetailModel model) {
                        loadingFinished();
                        // A null response only ends the loading state and leaves every view as it
                        // was.
                        if (model != null) {
                            amount = model.getAmount();
                            invoice = model.getInvoice();

                            // Only payable mode (type "1") changes the invoice area. With invoice
                            // "0" the toggle stays usable; any other value locks it closed with
                            // the notice showing. View-only mode skips both branches.
                            if ("0".equals(invoice) && "1".equals(type)) {
                                ivBillImg.setClickable(true);
                                llNoticeFinish.setVisibility(View.GONE);
                            } else if (!"0".equals(invoice) && "1".equals(type)) {
                                rlBillTop.setVisibility(View.VISIBLE);
                                ivBillImg.setEnabled(false);
                                ivBillImg.setImageResource(R.mipmap.invoicetitle_close_icon);
                                llNoticeFinish.setVisibility(View.VISIBLE);
                                llTopInvoice.setVisibility(View.GONE);
                            }
                            paymentId = model.getPaymentId();
                            offline = model.getOffline();
                            // Any offline value other than "0" or "1" leaves the pay button as the
                            // layout defined it.
                            if ("0".equals(offline)) {
                                //没有待审核记录
                                tvPayBottom.setText("支付");
                                tvPayBottom.setEnabled(true);
                                tvPayBottom.setBackgroundColor(Color.parseColor("#f39800"));
                            } else if ("1".equals(offline)) {
                                //有待审核记录
                                tvPayBottom.setText("支付审核中");
                                tvPayBottom.setEnabled(false);
                                tvPayBottom.setBackgroundColor(Color.parseColor("#d0d0d0"));
                            }
                            detailtitle = model.getName();
                            tvTitle.setText(model.getName());
                            tvHomeNumberValue.setText(model.getAddress());
                            tvCompanyNameValue.setText(model.getCompanyName());
                            // The displayed amount gets the currency sign added, while the raw
                            // string stays in amount for the payment call.
                            tvAmountNameValue.setText("¥" + model.getAmount());
                            tvOrderRecycleNameValue.setText(model.getBillingCycle());
                            tvDeadlineDateNameValue.setText(model.getDeadLineTime());
                            tvBillDetailNameValue.setText(model.getDetails());
                        }
                    }
                }, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Only clears the static reference if it still points here, so destroying an older
        // instance does not clear a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the bill on every result, whatever the request code, so the pay button and
        // invoice state are refreshed after returning from checkout.
        initData();
        if (WATER_FEE_REQUEST == requestCode) {
            // Result 102 carries the chosen invoice's id, which defaults to 0 when missing, and
            // its title.
            if (resultCode == 102) {
                invoiceId = data.getIntExtra("id", 0);
                String title = data.getStringExtra("title");
                tvBillValue.setText(title);
            } else if (resultCode == 103) {
                //没有发票
                invoiceId = 0;
                tvBillValue.setText("");
            }
        }
        // Result 9 closes this screen, whatever the request code.
        if (resultCode == 9) {
            finish();
        }
    }


    private void testFinishPay() {
        // Opens the finish screen with the channel, amount and bill title, then closes this screen
        // so that going back skips it.
        Intent intent = new Intent(this, WaterFeeFinishActivity.class);

        intent.putExtra("channel", channel);
        intent.putExtra("amount", amount);
        intent.putExtra("title", detailtitle);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.tv_pay_bottom, R.id.ll_top_invoice, R.id.iv_bill_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_bottom:
                // With the invoice switched on, payment waits for a non-zero invoiceId. With it
                // switched off, payment goes ahead without one.
                if (isCheck) {
                    if (invoiceId == 0) {
                        ToastUtils.showToast(this, "请添加发票抬头！");
                    } else {
                        waterElecPay("needbill");
                    }
                } else {
                    //不要发票
                    waterElecPay("nobill");
                }
                break;
            case R.id.ll_top_invoice:
                // The result comes back through onActivityResult under WATER_FEE_REQUEST.
                BillTopActivity.actionForResult(this, "2", WATER_FEE_REQUEST);
                break;
            case R.id.iv_bill_img:
                // When the bill's invoice is not "0", a tap only shows the locked state again and
                // returns before isCheck can change.
                if (!"0".equals(invoice)) {
                    rlBillTop.setVisibility(View.VISIBLE);
                    ivBillImg.setImageResource(R.mipmap.invoicetitle_close_icon);
                    llNoticeFinish.setVisibility(View.VISIBLE);
                    llTopInvoice.setVisibility(View.GONE);
                    return;
                }
                // The first tap switches the invoice on and requests the default title; the second
                // tap hides the row. invoiceId is kept, but isCheck false makes the payment
                // "nobill".
                if (!isCheck) {
                    isCheck = true;
                    initBill();
                    ivBillImg.setImageResource(R.mipmap.invoicetitle_open_icon);
                    rlBillTop.setVisibility(View.VISIBLE);
                    llTopInvoice.setVisibility(View.VISIBLE);
                } else {
                    isCheck = false;
                    rlBillTop.setVisibility(View.GONE);
                    ivBillImg.setImageResource(R.mipmap.invoicetitle_close_icon);
                    llTopInvoice.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    private void waterElecPay(String needbill) {
        // invoiceId is sent as text even for "nobill". For example, after choosing title id 12 and
        // then switching the invoice off, "12" is still passed.
        CheckStandActivity.actionCheckStandActivity(
                "0",
                paymentId,
                this,
                "JF",
                detailtitle,
                amount,
                needbill,
                billId,
                invoiceId + "");
    }


}
