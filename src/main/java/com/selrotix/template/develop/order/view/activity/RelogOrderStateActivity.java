/*
 * Shows why an other-payment re-registration was rejected and lets the user submit it again.
 * initView reads the order identifiers and the rejection text from the launching intent and
 * displays the rejection time and reason. Tapping resubmit opens ReloginOrderActivity with the
 * same identifiers. If that screen returns result code 9, this one passes 9 back to its own caller
 * and closes.
 */
package com.selrotix.template.develop.order.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.view.CommonToolBar;

/**
 * 其它支付 审核状态
 */
public class RelogOrderStateActivity extends HttpActivity {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.tv_relogin_submit)
    TextView tvReloginSubmit;
    @BindView(R.id.tv_refuse_time)
    TextView tvRefuseTime;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    /**
     * Holds -1 when the intent has no orderId extra; the value is forwarded unchanged on resubmit.
     */
    private int orderId = -1;
    private String invoiceId;
    private String paymentId;
    private int isList;
    private String type;
    private String reason, data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relog_order_state;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("其它支付");
        // Closing from the toolbar sets no result, so the caller receives the default canceled
        // result.
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });

        // The extras are read once here and kept in fields for the resubmit tap. Any missing
        // string extra stays null and is forwarded as null.
        paymentId = getIntent().getStringExtra("paymentId");
        orderId = getIntent().getIntExtra("orderId", -1);
        invoiceId = getIntent().getStringExtra("invoiceId");
        isList = getIntent().getIntExtra("isList", 0);
        type = getIntent().getStringExtra("type");

        data = getIntent().getStringExtra("data");
        // The reason is read under the key "resson", so the sender must use exactly that key or
        // the reason shows empty.
        reason = getIntent().getStringExtra("resson");


        // If data is absent, string concatenation inserts the text "null" into the message.
        tvRefuseTime.setText("您于" + data + "提交的补登审核未通过");
        tvRefuseReason.setText(reason);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_relogin_submit)
    public void onViewClicked(View view) {
        // Only the resubmit id is handled; a click from any other view falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_relogin_submit:
                //再次补登
                Intent intent_one = new Intent(this, ReloginOrderActivity.class);
                // Forwards only the five identifiers; the rejection time and reason are not passed
                // on.
                intent_one.putExtra("paymentId", paymentId);
                intent_one.putExtra("type", type);
                intent_one.putExtra("orderId", orderId);
                intent_one.putExtra("isList", isList);
                intent_one.putExtra("invoiceId", invoiceId);
                startActivityForResult(intent_one, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so result 9 from any child counts. In that case this
        // screen returns 9 with its own launching intent as data, so the caller gets back the
        // extras it sent. Any other code leaves this screen open.
        if (resultCode == 9) {
            setResult(9, getIntent());
            finish();
        }
    }
}
