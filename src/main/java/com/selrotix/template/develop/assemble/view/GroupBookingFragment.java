/*
 * Lists the products of one group-buying phase. The "isOngoing" argument decides whether the
 * ongoing or the ready list is shown. Every refresh and every load-more fetches the same combined
 * response again, replaces the adapter's data, and marks the footer as having no more data, so
 * there is no paging.
 */
package com.selrotix.template.develop.assemble.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.assemble.model.AssembleActivityProductListModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.QBUploadFooter;
import com.selrotix.template.view.RecycleViewDivider;

public class GroupBookingFragment extends HttpFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.srl_total_comments)
    SmartRefreshLayout srlTotalComments;
    @BindView(R.id.rv_group_booking)
    RecyclerView rvGroupBooking;
    private GroupBookingRVAdapter mGroupBookingRVAdapter;
    private QBUploadFooter mQbUploadFooter;
    /**
     * Defaults to true, and is overwritten in initView from the "isOngoing" argument, which also
     * defaults to true.
     */
    private boolean mIsOngoing = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_booking;
    }

    @Override
    protected boolean ismIsShowLoading() {
        return false;
    }

    @Override
    protected void initView() {
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments bundle.
        mIsOngoing = getArguments().getBoolean("isOngoing", true);
        // The layout's refresh footer must be a QBUploadFooter, or this cast throws.
        mQbUploadFooter = (QBUploadFooter) srlTotalComments.getRefreshFooter();
        srlTotalComments.setOnRefreshLoadMoreListener(this);
        rvGroupBooking.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A 1 dp divider in the gray_bgf0 color, converted to pixels for the current screen
        // density.
        RecycleViewDivider divider = new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL,
                AppUtil.dip2px(getContext(), 1.0F), getResources().getColor(R.color.gray_bgf0));
        rvGroupBooking.addItemDecoration(divider);
        // The adapter receives the same phase flag, so it knows which phase it is listing.
        mGroupBookingRVAdapter = new GroupBookingRVAdapter(getActivity(), mIsOngoing);
        rvGroupBooking.setAdapter(mGroupBookingRVAdapter);
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    /**
     * Load-more runs the same full request as refresh; there is no page number to advance.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    private void initData() {
        HttpNewManager.getInstance().getActivityProductList(AppUtil.getUserId(
                getActivity()
        )).compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<AssembleActivityProductListModel>() {
                    @Override
                    public void onNext(AssembleActivityProductListModel data) {
                        loadingFinished();
                        // Both indicators are finished, whichever gesture started the request.
                        srlTotalComments.finishRefresh();
                        srlTotalComments.finishLoadMore();
                        // No-more-data is set after every response, so load-more cannot fetch a
                        // next page.
                        mQbUploadFooter.setNoMoreData(true);
                        // The phase flag picks which list replaces the adapter's data: true means
                        // the ongoing list, false the ready list.
                        mGroupBookingRVAdapter.notifyDataChanged(mIsOngoing ? data.getOngoing().getList() : data.getReady().getList());
                    }
                }, this));
    }

}
