/*
 * Compound form for a personal invoice title, with one text field and a default toggle. setData
 * fills both, and a tap on ivDef flips the toggle and redraws its icon. handData returns a
 * CompanyBillBean holding only the name and the default flag, or null after a toast when the name
 * is empty.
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

public class PersonalBillView extends LinearLayout {
    private EditText edTitle;
    private ImageView ivDef;
    boolean isDefault = false;

    public PersonalBillView(Context context) {
        super(context);
        init();
    }

    public PersonalBillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PersonalBillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_personalbill, this);
        edTitle = view.findViewById(R.id.et_title);
        EditTextUtil.limitTextAddress(getContext(), edTitle, 50);
        ivDef = view.findViewById(R.id.iv_def);
        // The anonymous listener writes the enclosing view's isDefault, so the icon stays in step
        // with the flag that handData reports.
        ivDef.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isDefault = !isDefault;
                setDefaultView();
            }
        });
    }

    public void setData(String s, boolean isDef) {
        edTitle.setText(s);
        // The flag is set before setDefaultView because that method reads it to choose the icon.
        isDefault = isDef;
        setDefaultView();
    }

    public CompanyBillBean handData() {
        String s = edTitle.getText().toString();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showToast(getContext(), "请输入抬头名称!");
            return null;
        }
        // Only the name and the default flag are set, so isZZS stays false and the other strings
        // stay null.
        CompanyBillBean companyBillBean = new CompanyBillBean();
        companyBillBean.setEtCompanyName(s);
        companyBillBean.setDefault(isDefault);
        return companyBillBean;
    }

    public void setDefaultView() {
        if (isDefault) {
            ivDef.setImageResource(R.mipmap.shoppingcart_selected);
        } else {
            ivDef.setImageResource(R.mipmap.invoicetitle_circle);
        }
    }
}
