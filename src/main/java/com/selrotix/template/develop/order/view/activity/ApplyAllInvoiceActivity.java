/*
 * Screen that only supplies activity_apply_all_invoice as its layout to HttpActivity; its view
 * setup hook does nothing.
 */
package com.selrotix.template.develop.order.view.activity;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;

/**申请开票*/
public class ApplyAllInvoiceActivity extends HttpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_all_invoice;
    }

    @Override
    protected void initView() {

    }
}
