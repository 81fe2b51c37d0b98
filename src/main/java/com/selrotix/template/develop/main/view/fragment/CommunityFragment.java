/*
 * Shows a pull-to-refresh, paged list of community posts and lets the user like or unlike each
 * one. initView wires up the refresh layout, the adapter and the listeners, then initData requests
 * the page held in pageNum. onRefresh resets that page to 1 and onLoadMore increments it before
 * calling initData again. The response handler replaces mData for page 1 and appends to it for
 * later pages, so pageNum and mData are the state these paths share. A PraiseEvent posted
 * elsewhere either triggers a full reload or patches the like state of one item.
 */
package com.selrotix.template.develop.main.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.selrotix.template.develop.community.model.PraiseEvent;
import com.selrotix.template.develop.main.adapter.CommunityRVAdapter;
import com.selrotix.template.develop.main.model.CommunityFragmentBean;
import com.selrotix.template.develop.main.model.CommunityFragmentItemBean;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.ScreenUtils;
import com.selrotix.template.view.QBPullRefreshHeader;
import com.selrotix.template.view.QBUploadFooter;
import com.selrotix.template.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityFragment extends HttpFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.ll_toolbar)
    LinearLayout toolbar;

    @BindView(R.id.rv_community)
    RecyclerView rvCommunity;

    @BindView(R.id.srl_community)
    SmartRefreshLayout srlCommunity;

    @BindView(R.id.ll_community_content)
    LinearLayout llCommunityContent;

    @BindView(R.id.ll_community_decorView)
    LinearLayout llCommunityDecorView;

    @BindView(R.id.ll_community_empty)
    LinearLayout llCommunityEmpty;

    @BindView(R.id.tv_community_title)
    TextView tvCommunityTitle;

    private QBPullRefreshHeader mQbPullRefreshHeader;

    /**
     * Backing list handed to the adapter in initView. Every change to it here is followed by
     * notifyDataSetChanged, and positions reported by the adapter and by PraiseEvent index into
     * it.
     */
    List<CommunityFragmentItemBean> mData = new ArrayList<>();

    private CommunityRVAdapter mCommunityRVAdapter;

    private QBUploadFooter mQbUploadFooter;

    /**
     * One-based page index sent with each request. Refresh resets it to 1 and load-more increments
     * it, so two load-mores after the first load request page "3".
     */
    private int pageNum = 1;

    /**
     * Page size, sent as the string "10".
     */
    private int pageSize = 10;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the main-thread PraiseEvent subscriber
        // below receives events only while the fragment exists.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新数据
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePraise(PraiseEvent event) {
        // mQbUploadFooter is set only in initView, so events that arrive before the views are set
        // up are ignored.
        if (mQbUploadFooter != null){
            if (event.isRefresh()){
                // A refresh event reloads from page 1 and clears the no-more-data state that an
                // empty later page may have set on the footer.
                pageNum = 1;
                initData();
                mQbUploadFooter.setNoMoreData(false);
            }else {
                // Any other event patches only the item at the event's position with its new like
                // flag and count, without sending a request.
                mData.get(event.getPosition()).setIsLiked(event.getPraise());
                mData.get(event.getPosition()).setLikeCount(event.getPraiseNum());
                mCommunityRVAdapter.notifyDataSetChanged();
            }
        }
    }


    private MainActivity mMainActivity;

    @Override
    protected boolean ismIsShowLoading() {
        return false;
    }

    @Override
    protected void initView() {
        // Cached activity, used as the Context and for user-id lookups; the cast assumes this
        // fragment is hosted by MainActivity.
        mMainActivity = (MainActivity) getActivity();

        // The title's height is the status bar height plus 40dp converted to pixels, so the title
        // text sits below the status bar.
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(mMainActivity) + AppUtil.dip2px(mMainActivity, 40.0F));
        tvCommunityTitle.setLayoutParams(titleLp);

        // The header and footer are read back as the app's own view types. The footer reference is
        // also the readiness check used in onReceivePraise.
        mQbPullRefreshHeader = (QBPullRefreshHeader) srlCommunity.getRefreshHeader();
        mQbUploadFooter = (QBUploadFooter) srlCommunity.getRefreshFooter();
        srlCommunity.setOnRefreshLoadMoreListener(this);

        rvCommunity.setLayoutManager(new LinearLayoutManager(mMainActivity));
        mCommunityRVAdapter = new CommunityRVAdapter(mMainActivity, mData);
        rvCommunity.setAdapter(mCommunityRVAdapter);
        // Adds an 8dp separator in #F8F8F8 between list items.
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(mMainActivity, LinearLayoutManager.HORIZONTAL, AppUtil.dip2px(mMainActivity, 8.0F), Color.parseColor("#F8F8F8"));
        rvCommunity.addItemDecoration(recycleViewDivider);

        // The first load uses pageNum 1 from the field initializer. It must run after the adapter
        // is set, because the response notifies the adapter.
        initData();

        mCommunityRVAdapter.setOnClickCommunityListener(new CommunityRVAdapter.OnClickCommunityListener() {
            @Override
            public void praise(int position) {
                if (AppUtil.isExamined(mMainActivity)){
                    // Toggle request: an item whose like flag is "1" sends "0" (unlike), and any
                    // other value sends "1" (like).
                    final String type = mData.get(position).getIsLiked().equals("1") ? "0" : "1";  //点赞类型 0-取消 1-点赞
                    // The item object is captured now, so the callback updates this post even if
                    // mData is replaced before the response arrives.
                    final CommunityFragmentItemBean item = mData.get(position);
                    HttpNewManager.getInstance()
                            .praise(AppUtil.getUserId(mMainActivity), type, mData.get(position).getPostId())
                            .compose(CommunityFragment.this.bindRecycler())
                            .subscribe(new BaseSubscriber(new HttpOnNextListener<Object>() {
                                @Override
                                public void onNext(Object s) {
                                    loadingFinished();
                                    item.setIsLiked(type);
                                    // The count is a string and is adjusted locally instead of
                                    // reloading. For example, flag "0" with count "12" sends "1"
                                    // and stores "13", while flag "1" with count "5" stores "4".
                                    int num = Integer.parseInt(item.getLikeCount());

                                    if (item.getIsLiked().equals("1")){
                                        num ++;
                                    }else {
                                        num --;
                                    }

                                    item.setLikeCount(num + "");

                                    mCommunityRVAdapter.notifyDataSetChanged();
                                }
                            }, CommunityFragment.this));
                }
            }

            @Override
            public void share(int position) {

            }
        });

        //重试
        llCommunityEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the request for the current pageNum without resetting it.
                initData();
            }
        });
    }


    private void initData() {
        HttpNewManager.getInstance().findIndexPage(AppUtil.getUserId(mMainActivity), pageNum + "", pageSize + "")
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<CommunityFragmentBean>() {
                    @Override
                    public void onNext(CommunityFragmentBean s) {
                        // Both finish calls run on every response, so the refresh or load-more
                        // indicator that started the request stops.
                        loadingFinished();
                        srlCommunity.finishRefresh();
                        srlCommunity.finishLoadMore();
                        // Page 1 replaces the list and chooses between the content and empty
                        // views; later pages append and show the content view.
                        if (pageNum == 1){
                            mData.clear();
                            if (s.getPostList().size() > 0){
                                llCommunityContent.setVisibility(View.VISIBLE);
                                llCommunityEmpty.setVisibility(View.GONE);
                            }else {
                                llCommunityContent.setVisibility(View.GONE);
                                llCommunityEmpty.setVisibility(View.VISIBLE);
                            }
                            mData.addAll(s.getPostList());
                        }else {
                            // An empty later page marks the end of the list. The footer stays in
                            // no-more-data mode until a refresh clears it.
                            if (s.getPostList().size() == 0){
                                mQbUploadFooter.setNoMoreData(true);
                            }
                            llCommunityContent.setVisibility(View.VISIBLE);
                            llCommunityEmpty.setVisibility(View.GONE);
                            mData.addAll(s.getPostList());
                        }
                        mCommunityRVAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String message) {
                        // Any failure, on page 1 or a later page, hides the list and shows the
                        // empty view, which also acts as the retry button.
                        llCommunityContent.setVisibility(View.GONE);
                        llCommunityEmpty.setVisibility(View.VISIBLE);
                        srlCommunity.finishRefresh();
                        srlCommunity.finishLoadMore();
                    }
                }, CommunityFragment.this));

    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pulling down restarts from page 1 and turns load-more back on in the footer.
        pageNum = 1;
        initData();
        mQbUploadFooter.setNoMoreData(false);
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is advanced before the request, so the response handler sees a value above 1 and
        // appends.
        pageNum++;
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }
}
