/*
 * Opens with an order id and type, fetches that order's tracking entries once from initView, and
 * shows them in a vertical list. Data flows from HttpNewManager.getLogistics through a
 * BaseSubscriber into infoList, the one list the adapter reads. The adapter is then refreshed, and
 * either the list or the empty view is shown.
 */
package com.selrotix.template.develop.order.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.order.model.LogisticsInfoModel;
import com.selrotix.template.develop.order.view.adapter.LogisticInfoRVAdapter;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonEmptyView;
import com.selrotix.template.view.CommonToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息: the tracking entries of one order, latest first as the server sends them, or an
 * empty notice when there are none.
 */
public class LogisticInfoActivity extends HttpActivity {
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rv_logistic_info)
    RecyclerView rvLogisticInfo;
    @BindView(R.id.empty)
    CommonEmptyView empty;

    /**
     * Final and shared with the adapter. It must be changed in place with clear and addAll, never
     * replaced, or the adapter would keep showing the old list.
     */
    private final List<LogisticsInfoModel.InfoBean> infoList = new ArrayList<>();
    private LogisticInfoRVAdapter adapter;

    /**
     * @param orderId the order whose shipment is shown
     * @param type    the order's pay or order type, sent with the request as "type"
     */
    public static void actionToLogisticInfo(Activity activity, String orderId, String type) {
        // Both extras are strings that loadLogistics reads back under the same keys, "orderId" and
        // "type", so a key change must be made in both places.
        Intent intent = new Intent(activity, LogisticInfoActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistic_info;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("物流信息");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        empty.setTip("暂无物流信息");
        // The adapter is built before the request starts, so onNext always has an adapter to
        // notify.
        adapter = new LogisticInfoRVAdapter(this, infoList);
        rvLogisticInfo.setLayoutManager(new LinearLayoutManager(this));
        rvLogisticInfo.setAdapter(adapter);
        loadLogistics();
    }

    private void loadLogistics() {
        // The user id comes from AppUtil. The order id and type come straight from the intent and
        // are null if the caller left them out.
        HttpNewManager.getInstance().getLogistics(AppUtil.getUserId(this), getIntent().getStringExtra("orderId"),
                getIntent().getStringExtra("type"))
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<LogisticsInfoModel.InfoBean>>() {
                    @Override
                    public void onNext(List<LogisticsInfoModel.InfoBean> data) {
                        loadingFinished();
                        // Clearing first makes each response replace the list rather than add to
                        // it.
                        infoList.clear();
                        // A null data list is treated like an empty one: infoList stays cleared
                        // and the empty view shows.
                        if (data != null) {
                            infoList.addAll(data);
                        }
                        // The adapter holds infoList itself, so notifying is enough.
                        adapter.notifyDataSetChanged();
                        showEmpty(infoList.isEmpty());
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the old entries stay, and the empty view shows only if there
                        // were none, as on the first load.
                        showEmpty(infoList.isEmpty());
                    }
                }, this));
    }

    /**
     * Exactly one of the empty view and the list is visible: true shows the tip, false shows the
     * list.
     */
    private void showEmpty(boolean isEmpty) {
        empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rvLogisticInfo.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
