package com.selrotix.template.develop.order.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.view.CommonToolBar;

/**
 * 货到付款 审核结果: tells when the rejected cash-on-delivery application was made and why it was
 * refused, and lets the order be paid another way through the cashier.
 */
public class PayOnDeliveryResultActivity extends HttpActivity {
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.tv_refuse_time)
    TextView tvRefuseTime;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private int orderId;
    private String orderType;
    private int isList;
    private String type;
    private String title;
    private String amount;
    private String paymentId;
    private int skuSize;

    /**
     * The arguments after the first three are those of the cashier, which the pay button opens
     * with them.
     *
     * @param deliveryRemark why the application was refused
     * @param createDate     when it was made
     */
    public static void start(Activity activity, String deliveryRemark, String createDate, int orderId, String orderType,
                             int isList, String type, String title, String amount, String paymentId, int skuSize) {
        Intent intent = new Intent(activity, PayOnDeliveryResultActivity.class);
        intent.putExtra("deliveryRemark", deliveryRemark);
        intent.putExtra("createDate", createDate);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("isList", isList);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("amount", amount);
        intent.putExtra("paymentId", paymentId);
        intent.putExtra("skuSize", skuSize);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_on_delivery_result;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("货到付款");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });

        orderId = getIntent().getIntExtra("orderId", -1);
        orderType = getIntent().getStringExtra("orderType");
        isList = getIntent().getIntExtra("isList", 0);
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        amount = getIntent().getStringExtra("amount");
        paymentId = getIntent().getStringExtra("paymentId");
        skuSize = getIntent().getIntExtra("skuSize", 0);

        tvRefuseTime.setText("您于" + getIntent().getStringExtra("createDate") + "提交的货到付款审核未通过");
        tvRefuseReason.setText(getIntent().getStringExtra("deliveryRemark"));
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // isPayondelivery true: the cashier's "other" route then offers no cash-on-delivery again.
        CheckStandActivity.actionCheckStandActivity(orderId, orderType, this, isList, type, title, amount, paymentId, skuSize, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A payment made from the cashier (result code 9) is passed up, and this screen closes.
        if (resultCode == 9) {
            setResult(9, getIntent());
            finish();
        }
    }
}
