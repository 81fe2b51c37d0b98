/*
 * Shows the payment-complete screen from three intent extras: bill title, amount and payment
 * channel. On close it returns result code PAY_FEE_FINISH with the incoming intent. It then
 * finishes itself and also the bill-detail screen held in WaterFeeDetailActivity.instance. The
 * toolbar close button and the hardware back key run the same steps.
 */
package com.selrotix.template.develop.waterandelec.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.view.CommonToolBar;

public class WaterFeeFinishActivity extends HttpActivity {
    /**
     * Result code set by both ways of leaving this screen.
     */
    public static final int PAY_FEE_FINISH = 10;//付款完成返回的结果码
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.tv_bill_name)
    TextView tvBillName;
    @BindView(R.id.tv_amount_value)
    TextView tvAmountValue;
    @BindView(R.id.tv_channel_name)
    TextView tvChannelName;
    private String channel;
    private String amount;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_water_fee_finish;
    }

    @Override
    protected void initView() {
        channel = getIntent().getStringExtra("channel");
        amount = getIntent().getStringExtra("amount");
        // A missing extra leaves the field null, and the amount line then reads "¥null" through
        // string concatenation.
        title = getIntent().getStringExtra("title");//账单抬头

        toolbar.setTitle("付款提示");
        toolbar.setLeftImg(R.mipmap.paymentsuccess_nav_colse_icon);
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                Intent intent = getIntent();
                // Returns the intent this screen was started with, so the caller gets back the
                // same extras it sent.
                setResult(PAY_FEE_FINISH, intent);
                // The detail screen is closed as well while it is still referenced, so leaving
                // here does not land back on it.
                if (WaterFeeDetailActivity.instance != null) {
                    WaterFeeDetailActivity.instance.finish();
                }
                finish();
            }
        });
        tvBillName.setText(title);
        // For example, an amount of "35.50" displays as "¥35.50".
        tvAmountValue.setText("¥" + amount);
        // Only "wx" and "alipay" set a label; any other channel keeps whatever text the layout
        // provides.
        if ("wx".equals(channel)) {
            tvChannelName.setText("微信");
        } else if ("alipay".equals(channel)) {
            tvChannelName.setText("支付宝");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs the same close steps as the toolbar button; other keys go straight to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = getIntent();
            setResult(PAY_FEE_FINISH, intent);
            if (WaterFeeDetailActivity.instance != null) {
                WaterFeeDetailActivity.instance.finish();
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
