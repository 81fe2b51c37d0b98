/*
 * Shows a paged list of products inside a pull-to-refresh layout, and opens a product's detail
 * page when a row is tapped. Pull-to-refresh and load-more both go through getHomeProduct(), which
 * requests the page held in pageNum for currentCatalogId. The response callback uses pageNum to
 * decide between replacing the list and appending to it, and to control the refresh layout's
 * no-more-data footer. pageNum is the only paging state, shared between the listeners and the
 * callback.
 */
package com.selrotix.template.develop.goodproduct.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.goodproduct.adapter.GoodProductAdapter;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.develop.product.model.CommonOfficeListItem;
import com.selrotix.template.develop.purchase.model.HomePurchaseProductModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.StatusBarUtil;

public class GoodProductActivity extends HttpActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, GoodProductActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.perch)
    View perch;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;

    /**
     * These two values are sent with every request. pageNum starts at 1, and page 1 means the
     * result replaces the adapter's data.
     */
    String currentCatalogId = "-1";
    int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goodproduct;
    }

    @Override
    protected void initView() {
        // The window is made transparent behind the status bar. The perch view then gets top
        // padding so content below it is not hidden under the status bar.
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, perch);

        srlRefresh.setEnableLoadMore(true);
        srlRefresh.setEnableFooterFollowWhenLoadFinished(true);
        srlRefresh.setEnableNestedScroll(true);
        srlRefresh.setOnRefreshListener(
            new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Resetting to page 1 first makes the response replace the whole list instead
                    // of appending.
                    pageNum = 1;
                    getHomeProduct();
                }
            }
        );
        srlRefresh.setOnLoadMoreListener(
            new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Not rolled back if the request returns an empty page.
                    pageNum++;
                    getHomeProduct();
                }
            }
        );

        // This empty 10-pixel-high row is added as the adapter's header. It shifts the first
        // product to layout position 1, which the adapter uses to pick the rounded-top background.
        RelativeLayout rl = new RelativeLayout(this);
        rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        goodProductAdapter = new GoodProductAdapter();
        goodProductAdapter.addHeaderView(rl);
        rcvContent.setAdapter(goodProductAdapter);

        goodProductAdapter.setOnItemClickListener(
            new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The tapped item is read from the adapter's data list, and its product id is
                    // passed to the detail screen.
                    CommonOfficeListItem item = (CommonOfficeListItem) adapter.getData().get(position);
                    ProductDetailActivity.start(GoodProductActivity.this, item.getProductId());
                }
            }
        );
        // Loads the first page as soon as the views are set up, before the user pulls to refresh.
        getHomeProduct();
    }

    GoodProductAdapter goodProductAdapter;

    /**
     * Requests the page held in pageNum. The request passes through bindRecycler() before
     * subscribing, and the result goes to the listener below.
     */
    public void getHomeProduct() {
        HttpNewManager
            .getInstance()
            .getHomePurchaseProduct(currentCatalogId, pageNum)
            .compose(bindRecycler())
            .subscribe(
                new BaseSubscriber(
                    new HttpOnNextListener<HomePurchaseProductModel>() {
                        @Override
                        public void onNext(HomePurchaseProductModel model) {
                            loadingFinished();
                            // When the page has data, the no-more-data flag is cleared. Page 1
                            // then replaces the list and ends the refresh animation, while later
                            // pages are appended and end the load-more animation. For example,
                            // pulling down after loading page 3 resets pageNum to 1 and swaps the
                            // three pages for one.
                            if (model.getList() != null && model.getList().size() > 0) {
                                srlRefresh.setNoMoreData(false);
                                if (pageNum == 1) {
                                    srlRefresh.finishRefresh();
                                    goodProductAdapter.setNewInstance(model.getList());
                                } else {
                                    srlRefresh.finishLoadMore();
                                    srlRefresh.setNoMoreData(false);
                                    goodProductAdapter.addData(model.getList());
                                }
                            } else {
                                // When a later page comes back empty, load-more ends with
                                // no-more-data set. An empty first page only ends the refresh and
                                // leaves the current list as it is.
                                if (pageNum > 1) {
                                    srlRefresh.finishLoadMore();
                                    srlRefresh.setNoMoreData(true);
                                } else {
                                    srlRefresh.finishRefresh();
                                }
                            }
                        }

                        @Override
                        public void onError(String e) {
                            super.onError(e);
                            // Both animations are stopped, because the failed request could have
                            // come from either gesture.
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadMore();
                            // A failed later page is rolled back, so the next load-more asks for
                            // it again. For example, if loading page 3 fails, pageNum goes from 3
                            // to 2, and the next load-more requests 3 again. Page 1 is never
                            // lowered.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                    },
                    this
                )
            );
    }
}
