/*
 * Shows the result screen after a partner order is paid: it reads the order type passed by
 * actionPayFinishActivity, loads the partner order status from HttpNewManager and shows its
 * deadline date. Every way back, the toolbar close icon, the back key and the back-to-order text,
 * calls MainActivity.back2Main2orderList with 1 and that order type, while the my-power text opens
 * MyCashBackActivity.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.cashback.model.CheckCreatePartnerOrderModel;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;

public class PartnerOrderFinishActivity extends HttpActivity {
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.tv_enable_date)
    TextView tvEnableDate;
    @BindView(R.id.tv_my_power)
    TextView tvMyPower;
    @BindView(R.id.tv_back_to_order)
    TextView tvBackToOrder;

    /**
     * Order type from the type extra, null if the screen was started without it; it is passed back
     * unchanged on every return path.
     */
    private String mOrderType;

    public static void actionPayFinishActivity(Activity activity, String orderType) {
        Intent intent = new Intent(activity, PartnerOrderFinishActivity.class);
        // This key must match the one read in initView.
        intent.putExtra("type", orderType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_order_finish;
    }


    @Override
    protected void initView() {
        mOrderType = getIntent().getStringExtra("type");
        toolbar.setTitle("付款提示");
        toolbar.setLeftImg(R.mipmap.paymentsuccess_nav_colse_icon);
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                MainActivity.back2Main2orderList(PartnerOrderFinishActivity.this, 1, mOrderType);
            }
        });
        initPartnerPackData();
    }

    private void initPartnerPackData() {
        // The request is keyed by the user id and its subscriber is handed instance; on success
        // the loading state is ended before the deadline date is shown.
        HttpNewManager.getInstance().checkCreatePartnerOrder(AppUtil.getUserId(instance))
                .compose(instance.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<CheckCreatePartnerOrderModel>() {
                    @Override
                    public void onNext(CheckCreatePartnerOrderModel model) {
                        instance.loadingFinished();
                        tvEnableDate.setText(model.getDeadLineDate());
                    }
                }, instance));
    }

    @Override
    public void onBackPressed() {
        // Navigates to the order list first, then lets the default back handling finish this
        // screen.
        MainActivity.back2Main2orderList(PartnerOrderFinishActivity.this, 1, mOrderType);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.tv_my_power, R.id.tv_back_to_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_power:
                startActivity(new Intent(this,MyCashBackActivity.class));
                break;
            case R.id.tv_back_to_order:
                MainActivity.back2Main2orderList(PartnerOrderFinishActivity.this, 1, mOrderType);
                break;
        }
    }
}
