/*
 * Lists the products that a coupon applies to in a two-column staggered grid, with a search box, a
 * price sort, brand and category filters in a side drawer, pull-to-refresh and paging. The current
 * query lives in the fields `pageNum`, `priceSort`, `brandIDs`, `categoryIds` and `searchTxt`.
 * Each user action updates some of them and then calls `getCouponPageProducts`, which sends all of
 * them. Page 1 replaces the list and later pages append to it. Two choose views carry the same
 * sort and filter controls: one sits inline, and the pinned copy at the top is shown once the page
 * scrolls past the inline one. The activity is started through `action`, which passes the coupon
 * id.
 */
package com.selrotix.template.develop.coupon.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.coupon.model.ProductsByCouponConfigModel;
import com.selrotix.template.develop.product.adapter.CommonProductListAdapter;
import com.selrotix.template.develop.purchase.model.HomePurchaseProductModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.StatusBarUtil;
import com.selrotix.template.view.CommonEmptyView;
import com.selrotix.template.view.SpacesItemDecoration;

/**
 * Description: 优惠券商品
 */

public class ProductsByCouponActivity extends HttpActivity implements OnRefreshListener,
        OnLoadMoreListener, ProductsByCouponChooseView.ChooseListener,
        NestedScrollView.OnScrollChangeListener, ProductsByCouponDrawerView.OnOKClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.ll_topbar)
    LinearLayout llTopbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.nsl_scroll)
    NestedScrollView nestedScrollView;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.drawerclassify)
    ProductsByCouponDrawerView drawerclassify;

    @BindView(R.id.chooseview)
    ProductsByCouponChooseView chooseView;
    @BindView(R.id.chooseview_top)
    ProductsByCouponChooseView chooseViewTop;
    @BindView(R.id.rvc_product)
    RecyclerView rvcProduct;
    @BindView(R.id.emptyview)
    CommonEmptyView emptyView;//空视图
    //优惠券信息
    @BindView(R.id.tv_coupontype)
    TextView tvCoupontype;
    @BindView(R.id.tv_couponname)
    TextView tvCouponname;
    @BindView(R.id.tv_couponusetime)
    TextView tvCouponusetime;


    /**
     * Overwritten from the intent in `initView`. It is null if the "couponId" extra is absent.
     */
    String couponId = "";
    CommonProductListAdapter listAdapter;

    /**
     * Only page 1 replaces the list. `onLoadMore` increments this before requesting, and a failed
     * request on a later page steps it back.
     */
    int pageNum = 1;
    /**
     * Null until a sort is chosen. It is "" for the general order, "1" for price from low to high
     * and "2" for price from high to low.
     */
    String priceSort;
    String brandIDs = "";
    String categoryIds = "";
    String searchTxt = "";


    /**
     * The id travels under the "couponId" key that `initView` reads back.
     */
    public static void action(Activity ctx, String id) {
        Intent i = new Intent(ctx, ProductsByCouponActivity.class);
        i.putExtra("couponId", id);
        ctx.startActivity(i);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_discountpromotion;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, llTopbar);
        StatusBarUtil.setDarkMode(this);
        couponId = getIntent().getStringExtra("couponId");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows while the field has text. Emptying the field takes the
                // else branch.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    // Emptying the field by hand clears the search term and hides the button but
                    // does not reload. The term is dropped from the next request, whatever
                    // triggers it.
                    searchTxt = "";
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs `onTextChanged`, which hides the button. `reset` then
                // clears every filter, and the list reloads from page 1.
                etSearch.setText("");
                reset();
                getCouponPageProducts();
            }
        });
        etSearch.setOnEditorActionListener(this);

        drawerclassify.setOnOKClickListener(this);
        nestedScrollView.setOnScrollChangeListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setEnableNestedScroll(true);
        rvcProduct.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // With its own nested scrolling off, the grid scrolls as part of the `NestedScrollView`.
        // `onScrollChange` relies on that scroll position.
        rvcProduct.setNestedScrollingEnabled(false);
        rvcProduct.addItemDecoration(new SpacesItemDecoration(30));
        listAdapter = new CommonProductListAdapter(this);
        rvcProduct.setAdapter(listAdapter);

        chooseView.setAlignBottom();
        // Both choose views report to this activity, so a choice in either one runs the same
        // callbacks.
        chooseView.setChooseListener(this);
        chooseViewTop.setChooseListener(this);
        chooseView.bindCopyInstance(chooseViewTop);
        chooseViewTop.bindCopyInstance(chooseView);
        // The coupon details and the first page of products are requested independently. The
        // details also supply the drawer's filter options.
        getCouponPageInfo();
        getCouponPageProducts();
    }

    private void getCouponPageInfo() {
        HttpNewManager.getInstance().getCouponPageInfo(couponId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ProductsByCouponConfigModel>() {
                    @Override
                    public void onNext(ProductsByCouponConfigModel productsByCouponConfigModel) {
                        if (productsByCouponConfigModel != null) {
                            // A coupon type of 1 gets the first label. Every other value gets the
                            // second label.
                            tvCoupontype.setText(productsByCouponConfigModel.getCouponType()==1?"满减":"满折");
                            tvCouponname.setText(productsByCouponConfigModel.getName());
                            // This gives "使用时间：" followed by the start time, " - " and the end
                            // time, exactly as the server sends them.
                            tvCouponusetime.setText("使用时间："+productsByCouponConfigModel.getStartTime()+" - "+productsByCouponConfigModel.getEndTime());
                            drawerclassify.setData(productsByCouponConfigModel.getList());
                        }
                    }

                    @Override
                    public void onError(String code) {
                        super.onError(code);
                    }
                }, null));
    }

    private void getCouponPageProducts() {
        HttpNewManager.getInstance().getCouponPageProducts(brandIDs,
                categoryIds, couponId,
                searchTxt, pageNum, priceSort)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<HomePurchaseProductModel>() {
                    @Override
                    public void onNext(HomePurchaseProductModel model) {
                        loadingFinished();
                        // A null or empty page ends both refresh and load-more and marks that
                        // there is no more data. On page 1 it also clears the grid and shows the
                        // empty view. On a later page the items already shown stay.
                        if (model.getList() == null || model.getList().size() == 0) {
                            refreshLayout.setNoMoreData(true);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (pageNum == 1) {
                                listAdapter.setNewInstance(null);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                        emptyView.setVisibility(View.GONE);
                        // A non-empty first page replaces the list, re-enables load-more and
                        // scrolls back to the first item.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                            listAdapter.setNewInstance(model.getList());
                            rvcProduct.smoothScrollToPosition(0);
                        } else {
                            refreshLayout.finishLoadMore();
                            if (model.getList().size() == 0) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                                // A later page is appended after the items already in the grid.
                                listAdapter.addData(model.getList());
                            }
                        }
                    }

                    @Override
                    public void onError(String code) {
                        super.onError(code);
                        // Stepping back means the next load-more asks for the same page again. A
                        // failure on page 1 shows the empty view but leaves any earlier items in
                        // the adapter.
                        if (pageNum > 1) {
                            pageNum--;
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }, ProductsByCouponActivity.this));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        getCouponPageProducts();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        getCouponPageProducts();
    }

    /**
     * The general order clears only the sort. The filters and the search term stay in place.
     */
    @Override
    public void onGeneralChoose() {
        pageNum = 1;
        priceSort = "";
        getCouponPageProducts();
    }

    @Override
    public void onPriceChoose(boolean hightToLow) {
        pageNum = 1;
        // For example, choosing high to low sends "2" as the sort.
        priceSort = hightToLow ? "2" : "1";
        getCouponPageProducts();
    }

    @Override
    public void onOpenDrawer() {
        drawer.openDrawer(GravityCompat.END);
    }

    @Override
    public void onSelectedChoose(String brandIDs, String categoryIds) {
        // The drawer's selection replaces both filters. Both choose views show the filter as
        // active when either id string is non-empty.
        drawer.closeDrawer(GravityCompat.END);
        pageNum = 1;
        this.brandIDs = brandIDs;
        this.categoryIds = categoryIds;
        getCouponPageProducts();
        if (TextUtils.isEmpty(brandIDs) && TextUtils.isEmpty(categoryIds)) {
            chooseView.setclassifyStatus(false);
            chooseViewTop.setclassifyStatus(false);
        } else {
            chooseView.setclassifyStatus(true);
            chooseViewTop.setclassifyStatus(true);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The local `searchTxt` shadows the field. The text is trimmed, so a query of only
            // spaces counts as empty.
            String searchTxt = v.getText().toString().trim();
            if (TextUtils.isEmpty(searchTxt)) {
                ToastUtils.showToast(ProductsByCouponActivity.this, "搜索内容不能为空");
                // Returning false leaves the search key action unconsumed.
                return false;
            }
            // `reset` also clears `searchTxt`, so the new term is stored after it. Swapping these
            // two lines would send an empty search.
            reset();
            this.searchTxt = searchTxt;
            getCouponPageProducts();
            return true;
        }
        return false;
    }

    /**
     * Puts every query field back to its start value and resets the drawer and both choose views.
     * It sends no request, so its callers follow it with `getCouponPageProducts`.
     */
    public void reset() {
        pageNum = 1;
        brandIDs = "";
        categoryIds = "";
        priceSort = "";
        searchTxt = "";
        chooseView.setclassifyStatus(false);
        chooseViewTop.setclassifyStatus(false);
        drawerclassify.reSet();
        chooseView.switchGeneral();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // `getTop` gives the inline choose view's offset inside its parent. For example, with a
        // top of 400, a `scrollY` of 401 shows the pinned copy and a `scrollY` of 400 hides it.
        int sy = chooseView.getTop();
        Log.d(">>>>>>>", "    scrollY=" + scrollY + "     sy=" + sy);
        if (scrollY > sy) {
            chooseViewTop.setVisibility(View.VISIBLE);
        } else {
            chooseViewTop.setVisibility(View.GONE);
        }
    }
}
