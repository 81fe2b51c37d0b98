/*
 * Shows the payment-finished screen, with a list of claimable coupons and links back to home or
 * the order list. initView reads the order extras, sets up the coupon adapter and its button
 * handler, schedules the share screen when orderType is "1", and starts getCoupon. A coupon button
 * either opens products for an already claimed coupon or calls receiveCoupon, which marks that row
 * claimed on success. Close, back and the order button all go to MainActivity's order list with
 * mOrderType.
 */
package com.selrotix.template.develop.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.assemble.view.activity.AssembleShareInfoActivity;
import com.selrotix.template.develop.coupon.adapter.ReceiveCouponAdapter;
import com.selrotix.template.develop.coupon.model.CouponlistBean;
import com.selrotix.template.develop.coupon.view.ProductsByCouponActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.http.HttpNewManager;

import java.util.List;

public class CommonOfficePayFinishActivity extends HttpActivity {
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back_to_home)
    TextView tvBackToHome;
    @BindView(R.id.tv_back_to_order)
    TextView tvBackToOrder;
    @BindView(R.id.rcv_couponlist)
    RecyclerView rcvCouponlist;

    ReceiveCouponAdapter adapter;
    public static final String ORDER_TYPE = "type";
    /**
     * Taken from the ORDER_TYPE extra and passed to the order-list navigation and the share
     * screen.
     */
    private String mOrderType;
    private String orderId;
    /**
     * Filled from the "orderType" extra, which actionPayFinishActivity sets from its orderFlag
     * argument. It is separate from mOrderType, which comes from the ORDER_TYPE key.
     */
    private String orderType;

    public static void actionPayFinishActivity(Activity activity, String orderType, String orderId, String orderFlag) {
        Intent intent = new Intent(activity, CommonOfficePayFinishActivity.class);
        intent.putExtra(ORDER_TYPE, orderType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderFlag);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decoration_pay_finish;
    }


    @Override
    protected void initView() {
        mOrderType = getIntent().getStringExtra(ORDER_TYPE);
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getStringExtra("orderType");

        adapter = new ReceiveCouponAdapter();
        rcvCouponlist.setLayoutManager(new LinearLayoutManager(this));
        rcvCouponlist.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_btn);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter passed to the callback; the position indexes its
                // current data.
                CouponlistBean itemdata= (CouponlistBean) adapter.getData().get(position);
                if(itemdata.isGet()){
                    ProductsByCouponActivity.action(CommonOfficePayFinishActivity.this, String.valueOf(itemdata.getCouponId()));
                }else {
                    receiveCoupon(itemdata.getCouponId(),position);
                }
            }
        });

        // Only when orderType is "1", the share screen opens after 1000 ms, with orderId, "0" and
        // mOrderType.
        if ("1".equals(orderType)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AssembleShareInfoActivity.actionAssembleShareActivity(CommonOfficePayFinishActivity.this, orderId, "0",mOrderType);
                }
            }, 1000);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.back2Main2orderList(CommonOfficePayFinishActivity.this, 1, mOrderType);
            }
        });
        getCoupon();
    }

    /**
     * Opens the order list first, then lets the default back handling finish this screen.
     */
    @Override
    public void onBackPressed() {
        MainActivity.back2Main2orderList(this, 1, mOrderType);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_back_to_home, R.id.tv_back_to_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_to_home:
                // The home button finishes this screen after navigating, while the order button
                // leaves finishing to the navigation call.
                MainActivity.back2Main(CommonOfficePayFinishActivity.this, 0);
                finish();
                break;
            case R.id.tv_back_to_order:
                MainActivity.back2Main2orderList(CommonOfficePayFinishActivity.this, 1, mOrderType);
                break;
        }
    }
    /**
     * Requests the claimable coupon list with argument 1. A null result leaves the adapter as it
     * was, so the list stays empty.
     */
    private void getCoupon(){

        HttpNewManager.getInstance()
                .getReceiveCouponList(1)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<List<CouponlistBean>>
                        (new HttpOnNextListener<List<CouponlistBean>>() {
                            @Override
                            public void onNext(List<CouponlistBean> couponList) {
                                if(couponList!=null){
                                    adapter.setNewInstance(couponList);
                                }

                            }
                        }, null));
    }
    /**
     * The position is passed through so that exactly that row is flipped to claimed on success. On
     * error only the message is shown and the row stays claimable, so a later tap retries the
     * claim.
     */
    public void receiveCoupon(int couponId,int postion) {
        HttpNewManager.getInstance()
                .getCoupon(couponId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<String>
                        (new HttpOnNextListener<String>() {
                            @Override
                            public void onNext(String s) {

                                ToastUtils.showToastofBottom(CommonOfficePayFinishActivity.this, "请到【个人中心-优惠券】查看该优惠券");
                                // After a successful claim, the item is marked received and the
                                // coupon list stays shown.
                                adapter.changeIsGet(postion);
                                rcvCouponlist.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(String message) {
                                ToastUtils.showToastofBottom(CommonOfficePayFinishActivity.this, message);
                            }
                        }, null));
    }
}
