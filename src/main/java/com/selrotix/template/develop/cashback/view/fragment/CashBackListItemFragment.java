/*
 * Shows one paged list of commission products, fetched for the current user and the "type"
 * argument, with pull-to-refresh, load-more, an empty state and a share action on each item.
 * initView reads the type and installs the refresh header and footer. initAdapter then sets up the
 * list and starts the first loadData. Refresh resets pageNum to 1 and clears commisionLists,
 * load-more increments pageNum, and each response appends into that shared list and redraws the
 * adapter from it; a failed later page rolls pageNum back. A share tap stores the product, opens a
 * popup, and the platform chosen there drives a share whose outcome appears as a toast through
 * mHandler.
 */
package com.selrotix.template.develop.cashback.view.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.cashback.adapter.CashBackListAdapter;
import com.selrotix.template.develop.cashback.model.CommisionProductListModel;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.AssembleSharePopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.ShareUtil;
import com.selrotix.template.wheel.refresh.LoadBottomView;
import com.selrotix.template.wheel.refresh.RefreshHeadView;
import com.selrotix.template.wheel.refresh.RefreshUtil;

import java.util.ArrayList;

public class CashBackListItemFragment extends HttpFragment {

    @BindView(R.id.rv_cash_back)
    RecyclerView rvCashBack;
    @BindView(R.id.tr_refresh)
    TwinklingRefreshLayout trRefresh;
    @BindView(R.id.iv_withdrawable_record_empty)
    LinearLayout empty;
    Unbinder unbinder;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    /**
     * List category sent with every request; the value "0" also stops paging past the first page
     * (see onNext).
     */
    private String mType;
    private CashBackListAdapter mCashBackListAdapter;
    /**
     * 1-based page index sent as a string; page 1 means a fresh list, any higher page means an
     * append.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Backing data for the adapter; item clicks and shares index into it by adapter position, so
     * it must match what the adapter was last given.
     */
    private ArrayList<CommisionProductListModel.ProductListBean> commisionLists = new ArrayList<>();
    private LoadBottomView mBottomView;
    private RefreshHeadView mHeaderView;
    private UMImage  image;
    private UMWeb web;
    @Override
    protected int getLayoutId() {
        return R.layout.cash_back_list_item_fragment;
    }

    @Override
    protected void initView() {
        // The fragment must be created with an arguments Bundle holding "type", since
        // getArguments() is used directly.
        mType = getArguments().getString("type");
        mBottomView = new LoadBottomView(getActivity());// 加载更多
        trRefresh.setBottomView(mBottomView);// 加载
        mHeaderView = new RefreshHeadView(getActivity());
        trRefresh.setHeaderView(mHeaderView);// 刷新动画头部
        trRefresh.setEnableOverScroll(true);// 惯性
        // RefreshUtil adapts the layout's callbacks to reFreshListener's onRefresh and onLoad,
        // which drive pageNum.
        trRefresh.setOnRefreshListener(new RefreshUtil(reFreshListener).refreshListenerAdapter());// 刷新监听
        initAdapter();
    }

    /**
     * Runs once from initView: builds the adapter, hooks both item callbacks to commisionLists,
     * then issues the first request.
     */
    private void initAdapter() {
        mCashBackListAdapter = new CashBackListAdapter(getActivity());
        rvCashBack.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCashBack.setAdapter(mCashBackListAdapter);
        mCashBackListAdapter.setOnItemClickListener(new CashBackListAdapter.ItemClickListener() {
            @Override
            public void itemClick(int i) {
                // Position i is read from this fragment's list, so it is only valid while the
                // adapter shows that same list.
                ProductDetailActivity.start(getActivity(), commisionLists.get(i).getProductId());
            }
        });
        mCashBackListAdapter.setOnItemShareClickListener(new CashBackListAdapter.ItemShareClickListener() {
            @Override
            public void itemShareClick(int i) {
                // Kept in a field because the share itself happens later in shareListener, after a
                // platform is picked; another tap before that replaces it.
                productListBean = commisionLists.get(i);
                new AssembleSharePopUpWindow(getActivity(),
                        productListBean.getCashBackAmount(),productListBean.getCashBackAmount(),
                        rlMain, shareListener);
            }
        });
        loadData();
    }

    private void loadData() {
        // Page number and size go out as strings, e.g. "1" and "10" for the first page.
        HttpNewManager.getInstance()
                .getCommissionProductList(AppUtil.getUserId(getActivity()),""+pageNum,""+pageSize,mType)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<CommisionProductListModel>() {
                    @Override
                    public void onNext(CommisionProductListModel commisionProductListModel) {
                        // Both the refresh and load-more indicators are stopped on each success,
                        // whichever one started the request.
                        loadingFinished();
                        trRefresh.finishRefreshing();
                        trRefresh.finishLoadmore();
                        // First page: items are added only when the model exists and holds at
                        // least one product; otherwise the list is hidden and the empty view
                        // shown. onRefresh has already cleared the list, so this addAll starts
                        // from empty.
                        if (1 == pageNum) {
                            if (null != commisionProductListModel && commisionProductListModel.getProductList().size() > 0) {
                                commisionLists.addAll(commisionProductListModel.getProductList());
                                empty.setVisibility(View.GONE);
                                trRefresh.setVisibility(View.VISIBLE);
                            }else {
                                empty.setVisibility(View.VISIBLE);
                                trRefresh.setVisibility(View.GONE);
                            }
                        } else {
                            if (null != commisionProductListModel) {
                                // Later pages: for type "0" the footer is set to no-more and the
                                // response's products are not added; other types append them, and
                                // an empty page (e.g. page 3 returning 0 items) marks no-more.
                                if ("0".equals(mType)){
                                    mBottomView.setNoMore();
                                } else {
                                    if (commisionProductListModel.getProductList().size() > 0){
                                        commisionLists.addAll(commisionProductListModel.getProductList());
                                    }else {
                                        mBottomView.setNoMore();
                                    }
                                }
                            }
                        }
                        // Runs on every success, including the empty case, so the adapter always
                        // reflects commisionLists.
                        mCashBackListAdapter.notifyDataChange(commisionLists);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        trRefresh.finishRefreshing();
                        trRefresh.finishLoadmore();
                        // Undoes onLoad's increment so the next load-more asks for the same page;
                        // e.g. page 3 fails, pageNum returns to 2, and the next pull requests 3
                        // again. Page 1 stays 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                },CashBackListItemFragment.this));
    }

    /**
     * In onRefresh, pageNum and the list are reset and the adapter emptied before the request, and
     * the footer is re-enabled so load-more works again after an earlier no-more.
     */
    RefreshUtil.OnRefreshListener reFreshListener = new RefreshUtil.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNum = 1;
            commisionLists.clear();
            mCashBackListAdapter.notifyDataChange(commisionLists);
            mBottomView.setHasMore();
            loadData();
        }

        @Override
        public void onLoad() {
            // Advances before loading; onError reverts it if the request fails.
            pageNum++;
            loadData();
        }
    };

    /**
     * Bound to the looper of the thread that creates the fragment, so share results posted from
     * any thread show their toast there; only what == 300 is handled.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 300:
                    ToastUtils.showToast(getActivity(), (String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Product chosen in itemShareClick and read by shareListener; null until the first share tap.
     */
    private CommisionProductListModel.ProductListBean productListBean;
    /**
     * 分享返回监听
     **/
    private UMShareListener umShareListener = new UMShareListener() {
        // Each outcome posts a what = 300 message carrying its text to mHandler instead of showing
        // the toast directly.
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Message message = Message.obtain();
            message.what = 300;
            message.obj = "分享成功";
            mHandler.sendMessage(message);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Message message = Message.obtain();
            message.what = 300;
            message.obj = "分享失败";
            mHandler.sendMessage(message);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Message message = Message.obtain();
            message.what = 300;
            message.obj = "分享取消";
            mHandler.sendMessage(message);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Called by the popup with the chosen platform; builds a web share from productListBean.
     */
    private AssembleSharePopUpWindow.OnShareListener shareListener = new AssembleSharePopUpWindow.OnShareListener() {
        @Override
        public void onShareListener(SHARE_MEDIA share_media) {
            // Nothing is shared if no product was picked or it has no name, since the title is
            // built from that name.
            if (productListBean != null && productListBean.getName() != null) {
                image = new UMImage(getActivity(), productListBean.getCoverUrl());
                String shareUrl = ShareUtil.getShareUrl(productListBean.getShareUrl());
                web = new UMWeb(shareUrl);
                // Title joins the current user's name with the product name.
                web.setTitle(AppUtil.getUserName(getActivity()) + " 向你推荐了 " + productListBean.getName());// 标题
                web.setThumb(image);  // 缩略图
                // Falls back to a fixed app description when the recommendation reason is null or
                // empty.
                if (!TextUtils.isEmpty(productListBean.getRecommendReason())) {
                    web.setDescription(productListBean.getRecommendReason());
                } else {
                    web.setDescription("示例应用，让创业更简单！");// 描述
                }
                // umShareListener receives the outcome, which ends as a toast through mHandler.
                new ShareAction(getActivity()).setPlatform(share_media)
                        .withMedia(web)
                        .setCallback(umShareListener)//回调监听器
                        .share();
            }

        }
    };
}
