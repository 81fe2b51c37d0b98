/*
 * Lists a company's past water or electricity bills, grouped so that each group holds month bills.
 * initView reads the company id and type from the Intent, sets up the toolbar and refresh layout,
 * builds the adapter over an empty list, then requests the history. A non-empty reply replaces the
 * shared list and refreshes the adapter; a null or empty reply swaps the list for the empty
 * layout. Tapping a bill opens its detail screen by bill id. A pull-down refresh re-runs the
 * request, while pull-up loading only ends its indicator.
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
import com.selrotix.template.develop.waterandelec.model.HistoryWaterAndElecBillModel;
import com.selrotix.template.develop.waterandelec.view.adapter.HistoryFeeAdapter;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.wheel.refresh.LoadBottomView;
import com.selrotix.template.wheel.refresh.RefreshHeadView;
import com.selrotix.template.wheel.refresh.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看历史缴费账单列表页面
 */

public class CheckHistoryFeeListActivity extends HttpActivity implements RefreshUtil.OnRefreshListener {

    /**
     * These fields are assigned by the generated binding class when ButterKnife.bind runs in
     * onCreate.
     */
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    @BindView(R.id.tw_fresh)
    TwinklingRefreshLayout twFresh;// 刷新控件
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.tv_bottom_submit)
    TextView tvBottomSubmit;

    /**
     * Both values come from Intent extras and are null if the launcher omitted them. They are
     * passed to the request unchanged.
     */
    private String companyId; // 企业ID
    private String type; // 类型
    /**
     * Starts as an empty list in initAdapter and is replaced by the server list on a non-empty
     * reply. The click handler indexes into whatever list this field holds at click time.
     */
    private List<HistoryWaterAndElecBillModel> historyDataList;
    private HistoryFeeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_history_fee_list;
    }

    @Override
    protected void initView() {
        companyId = getIntent().getStringExtra("companyId");
        type = getIntent().getStringExtra("type");
        toolbar.setTitle("历史缴费账单");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        twFresh.setHeaderView(new RefreshHeadView(this));
        twFresh.setBottomView(new LoadBottomView(this));
        // This activity is passed as the RefreshUtil.OnRefreshListener, so the onRefresh and
        // onLoad methods below receive the layout's refresh callbacks.
        twFresh.setOnRefreshListener(new RefreshUtil(this).refreshListenerAdapter());

        // initAdapter must run first, because the response handler in initData calls
        // adapter.setData and would otherwise meet a null adapter.
        initAdapter();
        initData();
    }

    private void initData(){
        HttpNewManager.getInstance().historyBillList(AppUtil.getUserId(CheckHistoryFeeListActivity.this), companyId, type)
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<HistoryWaterAndElecBillModel>>() {
                    @Override
                    public void onNext(List<HistoryWaterAndElecBillModel> historyFeeMonthModels) {
                        // Runs before the branch, so loading ends whether or not data arrived.
                        loadingFinished();
                        // Null and empty replies are treated alike. Any earlier data stays in the
                        // adapter but is hidden behind the empty layout.
                        if (historyFeeMonthModels != null && historyFeeMonthModels.size() != 0){
                            twFresh.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                            // The field is updated along with the adapter so that item clicks
                            // resolve against the same list that is on screen.
                            historyDataList = historyFeeMonthModels;
                            adapter.setData(historyDataList);
                            adapter.notifyDataSetChanged();
                        } else {
                            twFresh.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }
                    }
                },this));
    }
    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        historyDataList = new ArrayList<>();
        adapter = new HistoryFeeAdapter(getApplicationContext(), historyDataList, type);
        rvAll.setLayoutManager(new LinearLayoutManager(this));
        rvAll.setAdapter(adapter);
        adapter.setOnItemClickListener(new HistoryFeeAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(int groupPosition, int childPosition) {
                Intent intent = new Intent(CheckHistoryFeeListActivity.this, WaterFeeDetailActivity.class);
                // groupPosition selects a group and childPosition selects a bill in that group's
                // getMonthBills. For example, (1, 0) is the first bill of the second group.
                intent.putExtra("billId", historyDataList.get(groupPosition).getMonthBills().get(childPosition).getBillId());
                intent.putExtra("isShow","no");
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate has returned, which is when the @BindView fields
        // become non-null.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // The refresh indicator is closed before the new request starts, so it does not wait for
        // the reply.
        twFresh.finishRefreshing();
        initData();
    }

    @Override
    public void onLoad() {
        // No paging is done. Load-more only stops its indicator, and the list is unchanged.
        twFresh.finishLoadmore();
    }

}
