/*
 * Runs the screen where a user requests an invoice, either for an order or, when a bill id is
 * passed in, for a bill. initView reads the intent extras, shows an empty title, and starts two
 * requests: one loads the user's saved invoice titles filtered by billType, the other loads the
 * user's addresses. Each request fills its part of the form from the entry flagged default, or
 * else from the first entry. The two type tabs switch billType between 1 and 2, change which
 * contact rows are shown, and reload the titles. The title and address rows open picker screens
 * whose results return through onActivityResult, and submitting sends either applyBill or
 * applyService before finishing with a result code.
 */
package com.selrotix.template.develop.order.orderdetail.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.bill.activity.BillTopActivity;
import com.selrotix.template.develop.bill.model.BillManagerListModel;
import com.selrotix.template.develop.order.orderdetail.model.NullObjectModel;
import com.selrotix.template.develop.setting.model.AddressNewModel;
import com.selrotix.template.develop.setting.view.activity.AddressManagerListActivity;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;

import java.util.List;

public class ApplyInvoiceActivity extends HttpActivity {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.tv_personage_bill)
    TextView tvPersonageBill;
    @BindView(R.id.tv_zz_bill)
    TextView tvZzBill;
    @BindView(R.id.tv_billtype_tag)
    TextView tvBilltypeTag;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_content_invoice)
    TextView tvContentInvoice;
    @BindView(R.id.rl_top_invoice)
    RelativeLayout rlTopInvoice;
    @BindView(R.id.rl_bill_phone)
    RelativeLayout rlBillPhone;
    @BindView(R.id.rl_bill_postbox)
    RelativeLayout rlBillPostbox;
    @BindView(R.id.rl_bill_address)
    RelativeLayout rlBillAddress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_txt)
    TextView tvAddressTxt;
    @BindView(R.id.et_bill_phone)
    EditText etbillPhone;
    @BindView(R.id.et_bill_postbox)
    EditText etBillPostbox;
    @BindView(R.id.tv_apply_submit)
    TextView tvApplySubmit;
    @BindView(R.id.tv_bill_value)
    TextView tvBillValue;

    /**
     * Id of the chosen shipping address as a string, written by bindAds or by the address picker
     * result and sent only when billType is not 1.
     */
    private String addressId;
    /**
     * Written only from the address picker result.
     */
    private String address;
    public static final String INVOICE_ID = "invoiceId";
    /**
     * Id of the chosen invoice title; 0 means nothing is chosen, and submission is blocked while
     * it is 0.
     */
    private int invoiceId = 0;
    /**
     * Holds 1 or 2 as set by the tabs; it selects the title classify filter, the picker catalog
     * type, and which contact data applyService checks and sends.
     */
    private int billType = 1;//默认是个人发票
    /**
     * Defaults to 0 when the extra is absent; it is passed as the id argument of applyService.
     */
    private int orderId;
    private String orderNum;
    /**
     * When non-empty, submission goes through applyBill instead of applyService.
     */
    private String billId;
    private String cataLogType = "";
    /**
     * When true, tvZzBill is hidden, so only the billType 1 tab can be tapped.
     */
    private boolean isQingBang;
    /**
     * Reset to null on each title load before a new choice is made.
     */
    BillManagerListModel.InvoiceInfoListBean defaultInvoice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_invoice;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("申请开票");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        orderId = getIntent().getIntExtra("orderId", 0);
        orderNum = getIntent().getStringExtra("orderNum");
        billId = getIntent().getStringExtra("billId");
        isQingBang = getIntent().getBooleanExtra("isQingBang", false);
        if (isQingBang) {
            tvZzBill.setVisibility(View.GONE);
        }
        // Sets the placeholder text and invoiceId 0 before any request returns, so the screen
        // starts with no title chosen.
        setBillTop(null);
        getUserInvoiceInfoList();
        getAdsList();
        // Prefills the stored phone number if one exists; the user can still edit it.
        String phone = AppUtil.getphone(this);
        if (!TextUtils.isEmpty(phone)) {
            etbillPhone.setText(phone);
        }
        // Added after the first setBillTop(null), so that first placeholder keeps its layout
        // colour. Every later setText is recoloured: grey for the "请选择" placeholder and dark for a
        // real title.
        tvBillValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if ("请选择".equals(editable.toString())) {
                    tvBillValue.setTextColor(Color.parseColor("#ff999999"));
                } else {
                    tvBillValue.setTextColor(Color.parseColor("#333333"));
                }
            }
        });
    }

    /**
     * Set to true when getAdsList finds an address flagged default; no code resets it to false.
     */
    private boolean hasDefaultAddress = false;

    /**
     * Binds the first address whose isIsdef is true and stops looking; if none is flagged, it
     * binds index 0. A null or empty response leaves the address views and addressId untouched,
     * and onError does nothing. For example, with three addresses where only the second is
     * flagged, the second is bound.
     */
    private void getAdsList() {
        HttpReleaseManager.getInstance().getAddressList(AppUtil.getUserId(this))
                .compose(this.<AddressNewModel>bindRecycler())
                .subscribe(new BaseSubscriber<AddressNewModel>(new HttpOnNextListener<AddressNewModel>() {
                    @Override
                    public void onNext(AddressNewModel addressArrayList) {
                        loadingFinished();
                        if (null == addressArrayList || addressArrayList.getAddressList().size() == 0) {
                            return;
                        } else {
                            for (int i = 0; i < addressArrayList.getAddressList().size(); i++) {
                                if (addressArrayList.getAddressList().get(i).isIsdef() == true) {
                                    hasDefaultAddress = true;
                                    AddressNewModel.AddressListBean addressListBean =
                                            addressArrayList.getAddressList().get(i);
                                    bindAds(addressListBean);
                                    break;
                                }
                            }
                            if (!hasDefaultAddress) {
                                AddressNewModel.AddressListBean addressListBean =
                                        addressArrayList.getAddressList().get(0);
                                bindAds(addressListBean);
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }
                }, this));
    }

    /**
     * Joins province, city, district and detail with no separator into one line, and turns the
     * numeric id into a string by concatenation.
     */
    private void bindAds(AddressNewModel.AddressListBean addressListBean) {
        String name = addressListBean.getName();
        String phone = addressListBean.getPhone();
        String address = addressListBean.getProvName() + addressListBean.getCityName() +
                addressListBean.getDistName() + addressListBean.getDetail();
        tvAddressName.setText(name);
        tvAddressPhone.setText(phone);
        tvAddressTxt.setText(address);
        addressId = addressListBean.getId() + "";
    }

    /**
     * billType 1 requests classify "1,2" and any other value requests "3". The loop does not
     * break, so when several titles are flagged default the last one wins; for example, in [A, B
     * default, C default] C is chosen. If nothing is flagged, the first title is used, and an
     * empty list passes null to setBillTop.
     */
    private void getUserInvoiceInfoList() {
        //先获取发票抬头
        String classify = "";
        if (billType == 1) {
            classify = "1,2";
        } else {
            classify = "3";
        }
        HttpReleaseManager.getInstance().getUserInvoiceInfoListOfClassify("1", "30", classify)
                .compose(this.<BillManagerListModel>bindRecycler())
                .subscribe(new BaseSubscriber<BillManagerListModel>(new HttpOnNextListener<BillManagerListModel>() {
                    @Override
                    public void onNext(BillManagerListModel billManagerListModel) {
                        loadingFinished();
                        List<BillManagerListModel.InvoiceInfoListBean> invoiceInfoListBeans =
                                billManagerListModel.getInvoiceInfoList();
                        defaultInvoice = null;
                        boolean hasDef = false;
                        if (invoiceInfoListBeans.size() > 0) {
                            for (int i = 0; i < invoiceInfoListBeans.size(); i++) {
                                if (invoiceInfoListBeans.get(i).isDefaultX()) {
                                    defaultInvoice = invoiceInfoListBeans.get(i);
                                    hasDef = true;
                                }
                            }
                            if (!hasDef) {
                                defaultInvoice = invoiceInfoListBeans.get(0);
                            }
                        }
                        setBillTop(defaultInvoice);
                    }
                }, this));
    }

    /**
     * 为发票抬头赋值
     */
    public void setBillTop(BillManagerListModel.InvoiceInfoListBean item) {
        // A null item clears the choice: invoiceId becomes 0, the tag and divider are hidden, and
        // the placeholder is shown.
        if (item == null) {
            invoiceId = 0;
            line.setVisibility(View.GONE);
            tvBilltypeTag.setVisibility(View.GONE);
            tvBillValue.setText("请选择");
            return;
        }
        tvBillValue.setText(item.getTitle());
        invoiceId = item.getId();
        line.setVisibility(View.VISIBLE);
        tvBilltypeTag.setVisibility(View.VISIBLE);
        // A type of exactly "1" gets the 个人 tag style; any other value, including null, gets the
        // 企业 style.
        if ("1".equals(item.getType())) {
            tvBilltypeTag.setText("个人");
            tvBilltypeTag.setTextColor(Color.parseColor("#F3A000"));
            tvBilltypeTag.setBackgroundResource(R.drawable.sp_billhead_default_tag);
        } else {
            tvBilltypeTag.setText("企业");
            tvBilltypeTag.setTextColor(Color.parseColor("#ff31b8a5"));
            tvBilltypeTag.setBackgroundResource(R.drawable.sp_productdetailtip_border);
        }
    }

    /**
     * Each tab tap restyles both tabs and shows either the phone and email rows (type 1) or the
     * address row (type 2). It then reloads the titles so the shown title matches the new filter,
     * which also resets invoiceId through setBillTop.
     */
    @OnClick({R.id.tv_personage_bill, R.id.tv_zz_bill, R.id.rl_top_invoice, R.id.rl_bill_address, R.id.tv_apply_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_personage_bill:
                billType = 1;
                tvPersonageBill.setBackgroundResource(R.drawable.sp_personage_bill);
                tvPersonageBill.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tvZzBill.setBackgroundResource(R.drawable.sp_zz_bill);
                tvZzBill.setTextColor(Color.parseColor("#ffbbbbbb"));
                rlBillPhone.setVisibility(View.VISIBLE);
                rlBillPostbox.setVisibility(View.VISIBLE);
                rlBillAddress.setVisibility(View.GONE);
                getUserInvoiceInfoList();
                break;
            case R.id.tv_zz_bill:
                billType = 2;
                tvZzBill.setBackgroundResource(R.drawable.sp_personage_bill);
                tvZzBill.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tvPersonageBill.setBackgroundResource(R.drawable.sp_zz_bill);
                tvPersonageBill.setTextColor(Color.parseColor("#ffbbbbbb"));
                rlBillPhone.setVisibility(View.GONE);
                rlBillPostbox.setVisibility(View.GONE);
                rlBillAddress.setVisibility(View.VISIBLE);
                getUserInvoiceInfoList();
                break;
            case R.id.rl_top_invoice:
                String cataLogType = "";
                // Type 1 opens the picker with catalog "3" and any other type with "4"; request
                // code 800 sends the result to the 800 branch of onActivityResult.
                cataLogType = billType == 1 ? "3" : "4";
                BillTopActivity.actionForResult(this, cataLogType, 800);
                break;
            case R.id.rl_bill_address:
                Intent intent = new Intent(this, AddressManagerListActivity.class);
                intent.putExtra("type", AddressManagerListActivity.TYPE_FROM_APPLY_INVOICE);
                // Only a result with code 710 for request 700 is handled in onActivityResult.
                startActivityForResult(intent, 700);
                break;
            case R.id.tv_apply_submit:
                // When AppUtil.isFastDoubleClick(2000) returns true, the tap is dropped before any
                // check or request runs.
                if (AppUtil.isFastDoubleClick(2000)) {
                    return;
                }
                if (invoiceId == 0) {
                    ToastUtils.showToast(ApplyInvoiceActivity.this, "请选择发票抬头");
                    break;
                }
                // A null or empty billId takes the order path with appType 0 and orderId;
                // otherwise the bill path sends billId with the chosen title id.
                if (TextUtils.isEmpty(billId)) {
                    applyService("" + invoiceId, 0, orderId);
                } else {
                    applyBill(billId, invoiceId + "");
                }

                break;
        }
    }

    /**
     * Posts the user id, the bill ids and the invoice ids. On success it shows a toast, sets
     * result 9527 with an empty intent and finishes; no onError handler is given here.
     */
    private void applyBill(String billIds, String invoiceIds) {
        HttpReleaseManager.getInstance().applyBillInvoice(AppUtil.getUserId(this), billIds, invoiceIds)
                .compose(this.<Integer>bindRecycler())
                .subscribe(new BaseSubscriber<Integer>(new HttpOnNextListener<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        loadingFinished();
                        ToastUtils.showToast(ApplyInvoiceActivity.this, "开票申请提交成功！");
                        Intent intent = new Intent();
                        setResult(9527, intent);
                        finish();
                    }
                }, this));
    }

    /**
     * For billType 1, phone and email must both be non-empty or the method shows a toast and
     * returns without a request, and the address id is sent as "". For other types, phone and
     * email are sent as "" and the field addressId is sent. On success it returns result 110
     * carrying orderNum.
     */
    private void applyService(String invoiceId, int appType, int id) {
        String phone = "";
        String mailpost = "";
        String addressId = "";
        if (this.billType == 1) {
            phone = etbillPhone.getText().toString();
            mailpost = etBillPostbox.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(this, "请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(mailpost)) {
                ToastUtils.showToast(this, "请输入邮箱");
                return;
            }
        } else {
            addressId = this.addressId;
        }
        HttpReleaseManager.getInstance().applyInvoice(addressId, invoiceId, appType, id + "", phone, mailpost, billType + "")
                .compose(this.<NullObjectModel>bindRecycler())
                .subscribe(new BaseSubscriber<NullObjectModel>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel servicesListModel) {
                        loadingFinished();
                        ToastUtils.showToast(ApplyInvoiceActivity.this, "开票申请提交成功！");
                        Intent intent = new Intent();
                        intent.putExtra("orderNum", orderNum);
                        setResult(110, intent);
                        finish();
                    }
                }, this));
    }

    /**
     * Request 700 with result 710 updates the address. Request 800 with result 102 applies a
     * picked title, and with result 103 it clears the title.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 700 && resultCode == 710) {
            String str = data.getStringExtra("user");
            // The "user" extra is split at the first "&"; for example, "abc&123" gives the name
            // "abc" and the phone "123".
            int firstKeyPosition = str.indexOf("&");
            String userName = str.substring(0, firstKeyPosition);
            String userPhone = str.substring(firstKeyPosition + 1);
            addressId = data.getStringExtra("id");
            address = data.getStringExtra("address");
            tvAddressName.setText(userName);
            tvAddressPhone.setText(userPhone);
            tvAddressTxt.setText(address);
        } else if (requestCode == 800) {
            if (resultCode == 102) {
                // The picked title is applied from the extras directly rather than through
                // setBillTop; a missing "id" extra gives 0, which still blocks submission.
                invoiceId = data.getIntExtra("id", 0);
                String invoiceName = data.getStringExtra("title");
                tvBillValue.setText(invoiceName);
                String type = data.getStringExtra("type");
                if ("1".equals(type)) {
                    tvBilltypeTag.setVisibility(View.VISIBLE);
                    tvBilltypeTag.setText("个人");
                    tvBilltypeTag.setTextColor(Color.parseColor("#F3A000"));
                    tvBilltypeTag.setBackgroundResource(R.drawable.sp_billhead_default_tag);
                } else {
                    tvBilltypeTag.setVisibility(View.VISIBLE);
                    tvBilltypeTag.setText("企业");
                    tvBilltypeTag.setTextColor(Color.parseColor("#ff31b8a5"));
                    tvBilltypeTag.setBackgroundResource(R.drawable.sp_productdetailtip_border);
                }
            } else if (resultCode == 103) {
                invoiceId = 0;
                setBillTop(null);
            }

        }
    }
}
