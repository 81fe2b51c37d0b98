/*
 * Compound form for a company invoice title. It inflates its layout, keeps two toggles, isZZS and
 * isDefault, as booleans mirrored into icons, and turns the fields back into a CompanyBillBean.
 * setDate pushes a saved bean into the fields and icons, onClick flips a toggle when its icon is
 * tapped, and handData validates the current input. On the first missing value, handData shows a
 * toast and returns null. The isZZS toggle also shows or hides llCompanyContainer and decides
 * which fields handData requires.
 */
package com.selrotix.template.develop.bill.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.develop.bill.model.CompanyBillBean;
import com.selrotix.template.utils.EditTextUtil;

public class CompanyBillView extends LinearLayout implements View.OnClickListener {
    EditText etBilltopnameCompany;
    ImageView ivZzsselect;
    EditText etCompanyTax;
    LinearLayout llCompanyContainer;
    EditText etCompanyAddress;
    EditText etCompanyPhone;
    EditText etCompanyBank;
    EditText etCompanyBankAccount;
    ImageView ivCompanyDef;

    /**
     * These flags are the only record of the two toggles. setZZSView and setDefaultView redraw the
     * icons from them.
     */
    boolean isZZS = false;
    boolean isDefault = false;

    public CompanyBillView(Context context) {
        super(context);
        init();
    }

    public CompanyBillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompanyBillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Inflating with this view as the root attaches the layout's views as its children, so the
        // findViewById calls below search them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_companybill, this);
        etBilltopnameCompany = view.findViewById(R.id.et_billtopname_company);
        llCompanyContainer = view.findViewById(R.id.ll_company_container);
        etCompanyTax = view.findViewById(R.id.et_company_tax);
        ivZzsselect = view.findViewById(R.id.iv_zzsselect);
        etCompanyAddress = view.findViewById(R.id.et_company_address);
        etCompanyPhone = view.findViewById(R.id.et_company_phone);
        etCompanyBank = view.findViewById(R.id.et_company_bank);
        etCompanyBankAccount = view.findViewById(R.id.et_company_bank_account);
        ivCompanyDef = view.findViewById(R.id.iv_company_def);
        // Every field gets a listener, but onClick only changes state for the two icon ids. Taps
        // on the text fields leave the flags untouched.
        etBilltopnameCompany.setOnClickListener(this);
        etCompanyTax.setOnClickListener(this);
        ivZzsselect.setOnClickListener(this);
        etCompanyAddress.setOnClickListener(this);
        etCompanyPhone.setOnClickListener(this);
        etCompanyBank.setOnClickListener(this);
        etCompanyBankAccount.setOnClickListener(this);
        ivCompanyDef.setOnClickListener(this);

        // EditTextUtil sets each field's input restriction here, once, before setDate puts any
        // text in.
        EditTextUtil.limitTextAddress(getContext(), etBilltopnameCompany, 50);
        EditTextUtil.limitText(getContext(), etCompanyTax, 20, "只能输入数字和字母！");
        EditTextUtil.limitTextAddress(getContext(), etCompanyAddress, 50);
        EditTextUtil.limitText(getContext(), etCompanyPhone, 20);
        EditTextUtil.limitText(getContext(), etCompanyBank, 50);
        EditTextUtil.limitText(getContext(), etCompanyBankAccount, 30);
    }

    public void setDate(CompanyBillBean companyBillBean) {
        etBilltopnameCompany.setText(companyBillBean.getEtCompanyName());
        etCompanyTax.setText(companyBillBean.getEtCompanyTax());
        // The flags are copied before the two view updates because setZZSView and setDefaultView
        // read these fields, not the bean.
        isZZS = companyBillBean.isZZS();
        isDefault = companyBillBean.isDefault();
        setZZSView();
        setDefaultView();
        etCompanyAddress.setText(companyBillBean.getEtCompanyAddress());
        etCompanyPhone.setText(companyBillBean.getEtCompanyPhone());
        etCompanyBank.setText(companyBillBean.getEtCompanyBank());
        etCompanyBankAccount.setText(companyBillBean.getEtCompanyBankAccount());
    }

    public void setDefaultView() {
        if (isDefault) {
            ivCompanyDef.setImageResource(R.mipmap.shoppingcart_selected);
        } else {
            ivCompanyDef.setImageResource(R.mipmap.invoicetitle_circle);
        }
    }

    public void setZZSView() {
        if (isZZS) {
            ivZzsselect.setImageResource(R.mipmap.shoppingcart_selected);
            llCompanyContainer.setVisibility(VISIBLE);
        } else {
            ivZzsselect.setImageResource(R.mipmap.invoicetitle_circle);
            llCompanyContainer.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Each tap inverts the flag and redraws its icon at once, so the icon matches the value
        // handData will return.
        switch (view.getId()) {
            case R.id.iv_zzsselect:
                isZZS = !isZZS;
                setZZSView();
                break;
            case R.id.iv_company_def:
                isDefault = !isDefault;
                setDefaultView();
                break;
        }
    }

    /**
     * Checks run in this order: name, tax, then address, phone, bank and account only when isZZS
     * is set. The first empty value shows its toast and returns null, so callers must test for
     * null before using the result.
     */
    public CompanyBillBean handData() {
        String name = etBilltopnameCompany.getText().toString();
        String tax = etCompanyTax.getText().toString();
        String address = etCompanyAddress.getText().toString();
        String phone = etCompanyPhone.getText().toString();
        String bank = etCompanyBank.getText().toString();
        String bankAccount = etCompanyBankAccount.getText().toString();
        // TextUtils.isEmpty tests only for length zero, so a value made of spaces passes.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(getContext(), "请输入抬头名称!");
            return null;
        }
        if (TextUtils.isEmpty(tax)) {
            ToastUtils.showToast(getContext(), "请输入纳税人识别号!");
            return null;
        }
        // With isZZS off, the four fields are still read above and stored in the bean as typed.
        // For example, address "x" with isZZS false yields a bean whose address is "x".
        if (isZZS) {
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showToast(getContext(), "请输入企业注册地址!");
                return null;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(getContext(), "请输入企业电话号码!");
                return null;
            }
            if (TextUtils.isEmpty(bank)) {
                ToastUtils.showToast(getContext(), "请输入企业开户银行!");
                return null;
            }
            if (TextUtils.isEmpty(bankAccount)) {
                ToastUtils.showToast(getContext(), "请输入企业银行账户!");
                return null;
            }
        }
        return new CompanyBillBean(isZZS, isDefault, name, tax, address, phone, bank, bankAccount);
    }
}
