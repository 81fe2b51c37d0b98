/*
 * Shows one invoice's details: initView reads an order id and a bill id from the launching Intent,
 * sets up the toolbar and calls initData, which requests the invoice through HttpNewManager. With
 * no order id it asks for bill invoice info by bill id; otherwise it asks for order invoice info,
 * whose response also carries contact and address data. showData fills the status, time, amount
 * and invoice rows, hiding empty ones, and linkmanInfo reveals either the postal address block or
 * the phone and email block depending on payment type.
 */
package com.selrotix.template.develop.order.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.order.model.BillDetailModel;
import com.selrotix.template.develop.setting.model.AddressNewModel;
import com.selrotix.template.develop.waterandelec.model.WEBillDetailModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.utils.StatusBarUtil;
import com.selrotix.template.view.CommonToolBar;

import java.math.BigDecimal;

public class ApplyAllInvoiceDetailActivity extends HttpActivity {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.bill_top)
    TextView billTop;
    @BindView(R.id.rl_bill_top)
    RelativeLayout rlBillTop;
    @BindView(R.id.tv_tax)
    TextView tvTax;
    @BindView(R.id.rl_tax)
    RelativeLayout rlTax;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.rl_bank_number)
    RelativeLayout rlBankNumber;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.rl_bill_address)
    RelativeLayout rlBillAddress;
    @BindView(R.id.rl_linkmaninfo)
    RelativeLayout rllinkmaninfo;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_txt)
    TextView tvAddressTxt;
    @BindView(R.id.tv_taker_phone_value)
    TextView tvTakerPhoneValue;
    @BindView(R.id.tv_taker_email_value)
    TextView tvTakerEmailValue;
    /**
     * Decides which request initData makes: null or empty selects the billId path.
     */
    private String orderId;
    /**
     * Read only when orderId is empty.
     */
    private String billId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_all_invoice_detail;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setPaddingTop(this, toolbar);
        // Both extras may be absent; getStringExtra then returns null, which TextUtils.isEmpty in
        // initData treats like an empty id.
        orderId = getIntent().getStringExtra("orderId");
        billId = getIntent().getStringExtra("billId");
        toolbar.setTitle("发票详情");
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.getTvTitle().setTextColor(getResources().getColor(R.color.black));
        toolbar.setLeftImg(R.mipmap.back_black);
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        // Runs last so both ids are set before the request is chosen.
        initData();
    }

    private void initData() {
        // An empty orderId means a bill invoice: its response is the invoice itself, so the
        // contact section is never filled on this path.
        if (TextUtils.isEmpty(orderId)) {
            HttpNewManager.getInstance().getBillInvoiceInfo(AppUtil.getUserId(this), billId).compose(bindRecycler()).subscribe(new BaseSubscriber<WEBillDetailModel>(new HttpOnNextListener<WEBillDetailModel>() {
                @Override
                public void onNext(WEBillDetailModel bean) {
                    loadingFinished();
                    showData(bean);
                }
            }, this));
        } else {
            // The order response wraps the invoice in getInvoiceInfo and adds address data, so
            // both the invoice rows and the contact section are filled from it.
            HttpNewManager.getInstance().getInvoiceInfo(AppUtil.getUserId(this), orderId).compose(bindRecycler()).subscribe(new BaseSubscriber<BillDetailModel>(new HttpOnNextListener<BillDetailModel>() {
                @Override
                public void onNext(BillDetailModel bean) {
                    loadingFinished();
                    showData(bean.getInvoiceInfo());
                    linkmanInfo(bean);
                }
            }, this));
        }
    }

    private void showData(WEBillDetailModel bean) {
        // Only status "0" counts as applied and shows the apply time; any other value, null
        // included, is shown as issued with the update time.
        if ("0".equals(bean.getStatus())) {
            tvState.setText("开票状态：已申请");
            tvTime.setText(bean.getApplyTime());
        } else {
            tvState.setText("开票状态：已开票");
            tvTime.setText(bean.getUpdateTime());
        }
        if (!"".equals("" + bean.getAmount())) {
            rlPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(bean.getAmount())));
        } else {
            rlPrice.setVisibility(View.GONE);
        }
        // Each optional row is hidden only when its value equals the empty string exactly; a null
        // value leaves the row visible.
        if (!"".equals(bean.getTitle())) {
            rlBillTop.setVisibility(View.VISIBLE);
            billTop.setText("" + bean.getTitle());
        } else {
            rlBillTop.setVisibility(View.GONE);
        }
        if (!"".equals(bean.getTaxNo())) {
            rlTax.setVisibility(View.VISIBLE);
            tvTax.setText("" + bean.getTaxNo());
        } else {
            rlTax.setVisibility(View.GONE);
        }
        if (!"".equals(bean.getAddress())) {
            rlAddress.setVisibility(View.VISIBLE);
            tvAddress.setText("" + bean.getAddress());
        } else {
            rlAddress.setVisibility(View.GONE);
        }
        if (!"".equals(bean.getTel())) {
            rlPhone.setVisibility(View.VISIBLE);
            tvPhone.setText("" + bean.getTel());
        } else {
            rlPhone.setVisibility(View.GONE);
        }
        if (!"".equals(bean.getBankName())) {
            rlBank.setVisibility(View.VISIBLE);
            tvBank.setText("" + bean.getBankName());
        } else {
            rlBank.setVisibility(View.GONE);
        }
        if (!"".equals(bean.getBankNo())) {
            rlBankNumber.setVisibility(View.VISIBLE);
            tvBankNumber.setText("" + bean.getBankNo());
        } else {
            rlBankNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the contact section from an order response; a null or empty payment type returns at
     * once and leaves both blocks untouched.
     */
    public void linkmanInfo(BillDetailModel bdm) {
        String paymentType = bdm.getInvoiceInfo().getPaymentType();
        if (TextUtils.isEmpty(paymentType)) {
            return;
        }
        AddressNewModel.AddressListBean address = bdm.getAddressInfo();
        // Type "2" shows the postal address only when the response has one; this method never
        // hides the block, so otherwise it keeps the visibility it already had.
        if ("2".equals(paymentType) && address != null) {
            rlBillAddress.setVisibility(View.VISIBLE);
            tvAddressName.setText(address.getName());
            tvAddressPhone.setText(address.getPhone());
            // Province, city and detail are joined with no separator, so "A", "B" and "C" give
            // "ABC".
            tvAddressTxt.setText(address.getProvName() + address.getCityName() + address.getDetail());
        }if ("1".equals(paymentType)){
            WEBillDetailModel invoiceInfo = bdm.getInvoiceInfo();
            rllinkmaninfo.setVisibility(View.VISIBLE);
            tvTakerPhoneValue.setText(invoiceInfo.getPhone());
            tvTakerEmailValue.setText(invoiceInfo.getEmail());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field through ApplyAllInvoiceDetailActivity_ViewBinding, which
        // searches the window's decor view.
        ButterKnife.bind(this);

    }
}
