/*
 * Shows a paged list of commission apply records for the current user, filtered by the "type"
 * extra of the launching Intent. initData requests page pageNum of size pageSize. onRefresh resets
 * the page to 1, onLoad moves to the next page, and the isRefresh flag they set tells the response
 * handler which refresh animation to end. Records build up in orderListBeen, which is cleared only
 * when page 1 comes back, and the whole list goes to the adapter after each successful response.
 * An empty-state view replaces the refresh layout whenever no records are held or a request fails.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.cashback.adapter.WithDrawRecordAdapter;
import com.selrotix.template.develop.cashback.model.CommissionApplyListModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.MyScrollView;
import com.selrotix.template.wheel.refresh.LoadBottomView;
import com.selrotix.template.wheel.refresh.RefreshHeadView;
import com.selrotix.template.wheel.refresh.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordActivity extends HttpActivity implements RefreshUtil.OnRefreshListener {
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.my_scroll)
    MyScrollView myScroll;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.tw_record)
    TwinklingRefreshLayout twRecord;
    private WithDrawRecordAdapter recordAdapter;
    /**
     * Page numbers start at 1; onLoad increments pageNum before its request, and the handlers step
     * it back when a later page comes back empty or fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Starts false, so the response to the first load ends with finishLoadmore.
     */
    private boolean isRefresh;
    private List<CommissionApplyListModel.ListBean> orderListBeen = new ArrayList<>();
    private String type;

    @Override
    protected void initView() {
        toolbar.setTitle("提现记录");
        type = getIntent().getStringExtra("type");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        initAdapter();
        //-------RefreshView 刷新头部和尾部控件-------
        twRecord.setHeaderView(new RefreshHeadView(this));
        twRecord.setBottomView(new LoadBottomView(this));
        // This activity is passed to RefreshUtil as its OnRefreshListener; onRefresh and onLoad
        // below are its callbacks.
        twRecord.setOnRefreshListener(new RefreshUtil(this).refreshListenerAdapter());

        // The first load runs with pageNum 1 and isRefresh false.
        initData();
    }

    private void initData() {
        HttpNewManager.getInstance().getCommissionApplyList(
                AppUtil.getUserId(this), pageNum + "", pageSize + "", type)
                .compose(this.<CommissionApplyListModel>bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<CommissionApplyListModel>() {
                    @Override
                    public void onNext(CommissionApplyListModel listModel) {

                        loadingFinished();
                        // The toast is shown only for pages after the first; an empty first page
                        // shows the empty view instead.
                        if (pageNum > 1 && (listModel.getList() == null || listModel.getList().size() == 0)) {
                            ToastUtils.showToast(WithDrawRecordActivity.this, "只有这么多了");
                        }
                        if (pageNum == 1) {
                            // Clearing only on page 1 means a pull-to-refresh replaces the old
                            // records rather than adding them a second time.
                            orderListBeen.clear();
                        } else if (listModel.getList() == null || listModel.getList().size() == 0) {
                            // An empty later page is not kept, so the next load-more asks for it again.
                            pageNum--;
                        }
                        if (listModel.getList() != null) {
                            orderListBeen.addAll(listModel.getList());
                        }
                        // The check uses the whole accumulated list rather than this page, so an
                        // empty later page leaves the earlier records on screen.
                        if (listModel != null && orderListBeen.size() != 0) {
                            empty.setVisibility(View.GONE);
                            twRecord.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.VISIBLE);
                            twRecord.setVisibility(View.GONE);
                        }
                        // The flag set by onRefresh or onLoad decides which of the two animations
                        // to stop.
                        if (isRefresh) {
                            twRecord.finishRefreshing();
                        } else {
                            twRecord.finishLoadmore();
                        }
                        // The adapter always receives the full accumulated list, not just the
                        // newest page.
                        recordAdapter.notifyDataChanged(orderListBeen);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // Any failure shows the empty view, even a load-more failure that happens
                        // while records are already listed.
                        empty.setVisibility(View.VISIBLE);
                        twRecord.setVisibility(View.GONE);
                        if (isRefresh) {
                            twRecord.finishRefreshing();
                        } else {
                            // Stepping back lets a retry ask for the same page again; for example,
                            // if page 3 fails, pageNum becomes 2 and the next onLoad requests page
                            // 3 again.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            twRecord.finishLoadmore();
                        }
                    }
                }, this));
    }


    private void initAdapter() {
        recordAdapter = new WithDrawRecordAdapter(this);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(recordAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // The flag is set before the request so that the response ends the refresh animation
        // rather than load-more.
        isRefresh = true;
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoad() {
        isRefresh = false;
        pageNum++;
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_record;
    }
}
