/*
 * Shows the hot-sale order list ten items per page, with pull-to-refresh and load-more. initView
 * wires the refresh layout and the RecyclerView, then requests page 1. onRefresh and onLoad set
 * pageNum and call loadData, whose response lands in dealRequestSuccess or dealRequestFailure.
 * pageNum and the datas list are the shared state: page 1 replaces datas and later pages append.
 * The same list object is handed to the adapter each time.
 */
package com.selrotix.template.develop.HotSale;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.product.model.HotSaleProductModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.SpacesItemDecoration;
import com.selrotix.template.wheel.refresh.LoadBottomView;
import com.selrotix.template.wheel.refresh.RefreshHeadView;
import com.selrotix.template.wheel.refresh.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class HotSaleOrderListActivity extends HttpActivity implements RefreshUtil.OnRefreshListener {
    private int pageNum = 1;//当前页数,初始一
    private HotSaleOderListAdapter listAdapter;
    private LoadBottomView mBottomView;
    private RefreshHeadView mHeaderView;
    /**
     * Passed to the adapter by reference on every response, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<HotSaleProductModel.HotSaleItemModel> datas = new ArrayList<>();

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rv_hot_sale_order_list)
    RecyclerView rvHotSaleOrderList;
    @BindView(R.id.tr_hot_sale_order_refresh)
    TwinklingRefreshLayout trHotSaleOrderRefresh;
    @BindView(R.id.ll_hot_sale_order_main)
    LinearLayout llHotSaleOrderMain;
    @BindView(R.id.empty)
    ImageView empty;


    @Override
    protected void initView() {
        toolbar.setTitle("导购商品订单");
        actionsAdd();
        mBottomView = new LoadBottomView(this);
        trHotSaleOrderRefresh.setBottomView(mBottomView);
        mHeaderView = new RefreshHeadView(this);
        trHotSaleOrderRefresh.setHeaderView(mHeaderView);
        trHotSaleOrderRefresh.setEnableOverScroll(true);
        // RefreshUtil gets this activity as its OnRefreshListener, whose onRefresh and onLoad are
        // implemented below.
        trHotSaleOrderRefresh.setOnRefreshListener(new RefreshUtil(this).refreshListenerAdapter());

        // A staggered grid with one span lays the items out as a single vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvHotSaleOrderList.setLayoutManager(layoutManager);
        rvHotSaleOrderList.setNestedScrollingEnabled(false);
        rvHotSaleOrderList.addItemDecoration(new SpacesItemDecoration(0));
        listAdapter = new HotSaleOderListAdapter(this);
        rvHotSaleOrderList.setAdapter(listAdapter);

        // pageNum starts at 1, so this first request fills the list rather than appending to it.
        loadData();
    }

    private void actionsAdd() {
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Page is reset before the request, and data is reset when page 1 arrives, so page 1
        // replaces the list instead of appending. This also re-arms load-more after an earlier
        // no-more state.
        pageNum = 1;
        mBottomView.setHasMore();
        loadData();
    }

    @Override
    public void onLoad() {
        // The page advances before the request, and dealRequestFailure steps it back if the
        // request fails. For example, if page 3 fails pageNum returns to 2, so the next load asks
        // for page 3 again.
        pageNum += 1;
        loadData();
    }

    private void loadData() {
        // The page number and a page size of 10 are sent as strings.
        HttpNewManager.getInstance().getHotSaleOrderList(pageNum + "","10")
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<HotSaleProductModel>() {
                    @Override
                    public void onNext(HotSaleProductModel hotSaleProductModel) {
                        dealRequestSuccess(hotSaleProductModel.getList());
                    }

                    @Override
                    public void onError(String apiException) {
                        // super.onError runs the listener's own error handling before the
                        // indicators are stopped here.
                        super.onError(apiException);
                        dealRequestFailure(apiException);
                    }
                }, this));
    }

    private void dealRequestSuccess(List<HotSaleProductModel.HotSaleItemModel> list) {
        // All indicators stop before the result is examined, so they end even when the list is
        // empty or null.
        loadingFinished();
        trHotSaleOrderRefresh.finishRefreshing();
        trHotSaleOrderRefresh.finishLoadmore();

        // On page 1 an empty or null list shows the empty image and hides the refresh layout; a
        // non-empty list does the reverse.
        if (pageNum == 1) {
            datas.clear();
            if (list != null && list.size() > 0) {
                datas.addAll(list);
                empty.setVisibility(View.GONE);
                trHotSaleOrderRefresh.setVisibility(View.VISIBLE);
            }else{
                empty.setVisibility(View.VISIBLE);
                trHotSaleOrderRefresh.setVisibility(View.GONE);
            }
        } else {
            // On later pages a non-empty list is appended, and an empty one marks the bottom view
            // as having no more, which onRefresh re-arms. A null list changes nothing.
            if (list != null) {
                if (list.size() > 0) {
                    datas.addAll(list);
                } else {
                    mBottomView.setNoMore();
                }
            }
        }
        // The adapter is given the same list again and redraws every row.
        listAdapter.notifyDataChange(datas);
    }

    private void dealRequestFailure(String apiException) {
        // A failure stops the refresh and load indicators and steps back a failed later page.
        // Already loaded rows stay shown.
        if (pageNum > 1) {
            pageNum -= 1;
        }
        loadingFinished();
        trHotSaleOrderRefresh.finishRefreshing();
        trHotSaleOrderRefresh.finishLoadmore();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields against this activity's window, so the layout must be set by
        // this point.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above, or the binding throws.
        return R.layout.activity_hot_sale_order_list;
    }
}
