/*
 * Lists a user's unpaid water or electricity bills for one company and opens a bill's detail page
 * when its pay button is tapped. The bill type and company ID arrive as intent extras. They are
 * used for the list request and passed on to the history page. initData fetches the list and
 * switches between the list and an empty view. It runs from initView, on every onResume, on
 * pull-to-refresh and on any return from the history page.
 */
package com.selrotix.template.develop.waterandelec.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.waterandelec.model.UnpayWaterAndElecBillModel;
import com.selrotix.template.develop.waterandelec.view.adapter.WaterFeeUnpayAdapter;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.wheel.refresh.LoadBottomView;
import com.selrotix.template.wheel.refresh.RefreshHeadView;
import com.selrotix.template.wheel.refresh.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class WaterFeeUnPayListActivity extends HttpActivity implements RefreshUtil.OnRefreshListener {
    /**
     * Request code for the history page; onActivityResult checks only this code and ignores the
     * result code.
     */
    private static final int WATE_FEE_REQUEST = 10;
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    @BindView(R.id.tw_fresh)
    TwinklingRefreshLayout twFresh;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.tv_bottom_submit)
    TextView tvBottomSubmit;
    private WaterFeeUnpayAdapter adapter;
    private String type;//0水费账单  1电费账单
    private String companyId;//公司id
    private List<UnpayWaterAndElecBillModel> unpayDataList;//未付账单集合
    @Override
    protected boolean isShowLoading() {
        return false;//请求接口不显示加载动画
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_water_fee_un_pay_list;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        companyId = getIntent().getStringExtra("companyId");

        // Any type other than "0" or "1" keeps the layout's title.
        if ("0".equals(type)) {
            toolbar.setTitle("水费账单");
        } else if ("1".equals(type)) {
            toolbar.setTitle("电费账单");
        }
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });

        //上拉加载下拉刷新控件
        twFresh.setHeaderView(new RefreshHeadView(WaterFeeUnPayListActivity.this));
        twFresh.setBottomView(new LoadBottomView(WaterFeeUnPayListActivity.this));
        // RefreshUtil is built with this activity as its listener, which is how pull gestures
        // reach onRefresh and onLoad below.
        twFresh.setOnRefreshListener(new RefreshUtil(this).refreshListenerAdapter());
        initAdapter();
        initData();

        tvBottomSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //历史账单页面
                Intent intent = new Intent(WaterFeeUnPayListActivity.this, CheckHistoryFeeListActivity.class);
                intent.putExtra("companyId", companyId);
                intent.putExtra("type", type);
                startActivityForResult(intent, WATE_FEE_REQUEST);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads whatever result the history page returns, including when the user simply backs
        // out.
        if (requestCode == WATE_FEE_REQUEST) {
            initData();
        }
    }

    /**
     * 水电费
     */
    private void initData() {
        // Requests with the stored user ID plus the companyId and type extras; the response
        // replaces unpayDataList instead of being appended to it.
        HttpNewManager.getInstance().unpayWaterAndElecBillList(AppUtil.getUserId(this), companyId, type)
                .compose(this.<List<UnpayWaterAndElecBillModel>>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<UnpayWaterAndElecBillModel>>() {
                    @Override
                    public void onNext(List<UnpayWaterAndElecBillModel> response) {
                        loadingFinished();
                        // A null or empty response hides the refresh layout and shows the empty
                        // view; the adapter keeps its previous list in that case, but it is not
                        // visible.
                        if (response != null && response.size() != 0) {
                            twFresh.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                            // Keeps unpayDataList and the adapter on the same list, which the item
                            // click relies on to map a position to a bill.
                            unpayDataList = response;
                            adapter.setData(unpayDataList);
                            adapter.notifyDataSetChanged();
                        } else {
                            twFresh.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }
                    }
                }, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * 水电费账单  适配器
     */
    private void initAdapter() {
        // Starts with an empty list so the adapter has data to draw before the first response.
        unpayDataList = new ArrayList<>();
        adapter = new WaterFeeUnpayAdapter(getApplicationContext(), unpayDataList);
        rvAll.setLayoutManager(new LinearLayoutManager(this));
        rvAll.setAdapter(adapter);
        adapter.setPayFeeClickListener(new WaterFeeUnpayAdapter.PayFeeClickListener() {//按钮点击事件接口
            @Override
            public void payItemClick(int position) {
                Intent intent = new Intent(WaterFeeUnPayListActivity.this, WaterFeeDetailActivity.class);
                // Reads the bill at the tapped position from unpayDataList; isShow is sent as the
                // string "yes", not as a boolean.
                intent.putExtra("billId", unpayDataList.get(position).getBillId());//跳转到账单详情
                intent.putExtra("isShow", "yes");//跳转到账单详情
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Closes the pull indicator at once instead of waiting for the reload; the list updates
        // when the response arrives.
        twFresh.finishRefreshing();
        initData();
    }

    @Override
    public void onLoad() {
        // The whole list comes back in one request, so the load gesture only closes its indicator.
        twFresh.finishLoadmore();
    }
}
