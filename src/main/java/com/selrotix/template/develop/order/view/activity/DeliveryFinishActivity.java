package com.selrotix.template.develop.order.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.view.CommonToolBar;

/**
 * Shown once a cash-on-delivery application has been sent: it says the application awaits review.
 * The close icon, the back key and the back-to-order button all return to the order list of the
 * "type" extra (the order type).
 */
public class DeliveryFinishActivity extends HttpActivity {
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.tv_back_to_order)
    TextView tvBackToOrder;

    private String orderType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_finish;
    }

    @Override
    protected void initView() {
        orderType = getIntent().getStringExtra("type");
        toolbar.setTitle("货到付款");
        toolbar.setLeftImg(R.mipmap.paymentsuccess_nav_colse_icon);
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                MainActivity.back2Main2orderList(DeliveryFinishActivity.this, 1, orderType);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The cashier and the application screen below are finished with, so back leaves for the
        // order list too.
        MainActivity.back2Main2orderList(DeliveryFinishActivity.this, 1, orderType);
        super.onBackPressed();
    }

    @OnClick(R.id.tv_back_to_order)
    public void onViewClicked(View view) {
        MainActivity.back2Main2orderList(DeliveryFinishActivity.this, 1, orderType);
    }
}
