/*
 * Shows a paged list of withdrawal records of one type, where the type is read from the fragment's
 * arguments. initView sets up the RecyclerView and the pull-to-refresh layout. A pull-down resets
 * pageNum to 1 and a pull-up advances it; both then call loadData, and onResume does the same from
 * page 1. Each response is merged into orderListBeen: a page-1 response replaces the list and
 * later pages append to it. The callback then switches between the list and the empty view, closes
 * whichever spinner isRefresh selects, and passes the whole list to the adapter.
 */
package com.selrotix.template.develop.cashback.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.cashback.model.WithDrawRecordItemModel;
import com.selrotix.template.develop.cashback.view.activity.WithDrawDetailActivity;
import com.selrotix.template.develop.waterandelec.view.adapter.WithdrawRecordFragmentRVAdapter;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.SpacesItemDecoration;
import com.selrotix.template.wheel.refresh.LoadBottomView;
import com.selrotix.template.wheel.refresh.RefreshHeadView;
import com.selrotix.template.wheel.refresh.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录Fragment
 */
public class WithdrawRecordFragment extends HttpFragment {

    /**
     * Set in onCreateView by ButterKnife; onDestroyView unbinds it, which nulls the three view
     * fields below.
     */
    Unbinder unbinder;

    @BindView(R.id.rv_withdraw_record_bill)
    RecyclerView rvWithdrawRecordBill;

    @BindView(R.id.iv_withdrawable_record_empty)
    LinearLayout empty;

    @BindView(R.id.tw_record)
    TwinklingRefreshLayout twRecord;
    /**
     * Record type from the "type" argument; it is sent with every request and handed to the
     * adapter with each data update.
     */
    private String mType;
    private WithdrawRecordFragmentRVAdapter mRVAdapter;
    private WithDrawDetailActivity recordActivity;

    /**
     * One-based page index sent to the server as text; onRefresh and onResume reset it to 1,
     * onLoad adds one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Chooses which spinner the response callbacks close: true after a pull-down, false after a
     * pull-up. It starts false, so the first load from onResume ends with finishLoadmore.
     */
    private boolean isRefresh;

    /**
     * Every record received since the last page-1 response; it is cleared only when page 1 comes
     * back.
     */
    private List<WithDrawRecordItemModel.ListBean> orderListBeen = new ArrayList<>();

    @Override
    protected void initView() {
        // The fragment must be created with an arguments Bundle; a null Bundle throws here.
        Bundle bundle = getArguments();
        mType = bundle.getString("type");
        // The host activity must be a WithDrawDetailActivity, otherwise this cast throws
        // ClassCastException.
        recordActivity = (WithDrawDetailActivity) getActivity();
        rvWithdrawRecordBill.setLayoutManager(new LinearLayoutManager(recordActivity));
        mRVAdapter = new WithdrawRecordFragmentRVAdapter(recordActivity);
        rvWithdrawRecordBill.addItemDecoration(new SpacesItemDecoration(10));
        rvWithdrawRecordBill.setAdapter(mRVAdapter);

        //使用Twin的刷新View
        twRecord.setHeaderView(new RefreshHeadView(getActivity()));
        twRecord.setBottomView(new LoadBottomView(getActivity()));
        // RefreshUtil adapts reFreshListener to the layout's own listener type, so pull gestures
        // reach onRefresh and onLoad below.
        twRecord.setOnRefreshListener(new RefreshUtil(reFreshListener).refreshListenerAdapter());
    }

    RefreshUtil.OnRefreshListener reFreshListener = new RefreshUtil.OnRefreshListener() {

        @Override
        public void onRefresh() {
            isRefresh = true;
            pageNum = 1;
            loadData();
        }

        @Override
        public void onLoad() {
            isRefresh = false;
            pageNum++;
            loadData();
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the view returned by the base class; they stay null
        // until this runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from the first page every time the fragment resumes, using whatever isRefresh
        // currently holds.
        pageNum = 1;
        loadData();
    }

    private void loadData() {
        // Requests one page using the user id, page number, page size and type, all as strings;
        // the response is handled by the listener below.
        HttpNewManager.getInstance().getCommissionDetailList(AppUtil.getUserId(getActivity()),
                pageNum + "", pageSize + "", mType)
                .compose(this.<WithDrawRecordItemModel>bindRecycler())
                .subscribe(new BaseSubscriber<WithDrawRecordItemModel>(new HttpOnNextListener<WithDrawRecordItemModel>() {
                    @Override
                    public void onNext(WithDrawRecordItemModel listBeen) {
                        loadingFinished();
                        if (listBeen != null) {
                            twRecord.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                            // An empty page after the first shows a "no more" toast. For example,
                            // with 25 records, page 3 returns 5 rows and page 4 returns none, so
                            // the toast appears and the list stays as it is.
                            if (pageNum > 1 && listBeen.getList().size() == 0) {
                                ToastUtils.showToast(getActivity(), "只有这么多了");
                            }

                            // Only a page-1 response clears the list, so a refresh replaces the
                            // rows while a load-more appends to them.
                            if (pageNum == 1){
                                orderListBeen.clear();
                            }

                            if (!listBeen.getList().isEmpty()) {
                                orderListBeen.addAll(listBeen.getList());
                            }
                        }
                        // Visibility follows the accumulated list, so an empty later page keeps
                        // earlier rows on screen.
                        if (!orderListBeen.isEmpty()) {
                            twRecord.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                        } else {
                            twRecord.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }

                        if (isRefresh) {
                            twRecord.finishRefreshing();
                        } else {
                            twRecord.finishLoadmore();
                        }
                        // The adapter always receives the full accumulated list, not just the
                        // latest page.
                        mRVAdapter.notifyDataChanged(orderListBeen, mType);
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        // Any error hides the list and shows the empty view, even if earlier pages
                        // were already shown.
                        twRecord.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        if (isRefresh) {
                            twRecord.finishRefreshing();
                        } else {
                            twRecord.finishLoadmore();
                        }
                    }
                }, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdrawable_record;
    }
}
