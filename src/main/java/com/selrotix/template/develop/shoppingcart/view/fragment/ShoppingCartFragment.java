/*
 * Shows the signed-in user's shopping cart, where the user picks items, changes quantities,
 * deletes items, sees a coupon discount and goes to checkout. Each resume or pull-to-refresh
 * reloads the cart with initData and the coupon strip with getCoupon. initData maps the saved
 * selection onto the fresh product objects. The adapter callbacks, select-all, the edit toggle and
 * deletion all change mChooseList and then call updateChooseState. That method sums the selected
 * prices, runs handldCoupon and pushes the selection back to the adapter. handldCoupon stores the
 * qualifying coupon ids in couponIds, which checkout sends on. A CreateOrderMSGEvent sets a flag
 * so the next resume starts with nothing selected.
 */
package com.selrotix.template.develop.shoppingcart.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.coupon.model.CouponlistBean;
import com.selrotix.template.develop.coupon.view.CatCouponDialog;
import com.selrotix.template.develop.product.activity.OfficeProcurementPayActivity;
import com.selrotix.template.develop.shoppingcart.model.CartModel;
import com.selrotix.template.develop.shoppingcart.model.CreateOrderMSGEvent;
import com.selrotix.template.develop.shoppingcart.view.activity.ShoppingCartActivity;
import com.selrotix.template.develop.shoppingcart.view.adapter.CartRVAdapter;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.Arith;
import com.selrotix.template.utils.CommonSkipUtils;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.utils.StatusBarUtil;
import com.selrotix.template.view.CartChangeProductNumDialog;
import com.selrotix.template.view.dialog.CommonTipDialog;
import com.selrotix.template.view.flowlayout.CouponFlowAdapter;
import com.selrotix.template.view.flowlayout.FlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type argument from getInstance sets the header layout, and the fragment also acts as the
 * adapter's CartChangeListener for selection and quantity changes.
 */
public class ShoppingCartFragment extends HttpFragment implements View.OnClickListener, CartRVAdapter.CartChangeListener {
    
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolBar;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.iv_cart_select_all)
    ImageView ivCartSelectAll;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_cart_total_price)
    TextView tvCartTotalPrice;
    @BindView(R.id.tv_cart_submit)
    TextView tvCartSubmit;
    @BindView(R.id.tv_cart_delete)
    TextView tvCartDelete;
    @BindView(R.id.tv_min_amount)
    TextView tvMinAmount;
    @BindView(R.id.fwl_coupon)
    FlowLayout fwlCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_min_amount)
    LinearLayout llMinAmount;
    @BindView(R.id.ll_allprice)
    LinearLayout llAllprice;
    @BindView(R.id.tv_pickCoupon)
    TextView tvPickCoupon;
    @BindView(R.id.ll_pickCoupon)
    LinearLayout llPickCoupon;
    @BindView(R.id.tv_favourable_price)
    TextView tvFavourablePrice;
    @BindView(R.id.ll_empty_cart)
    LinearLayout llEmptyCart;
    @BindView(R.id.tv_go_shopping)
    TextView tvGoShopping;
    @BindView(R.id.ll_cart_content)
    LinearLayout llCartContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    private CartRVAdapter mCartRVAdapter;
    /**
     * Replaced with the model's own list on each successful load; delete removes items from this
     * list in place.
     */
    private List<CartModel.ProductListBean> mProductList = new ArrayList<>();// 购物车中商品集合
    /**
     * chooseChanged swaps this for the list object the adapter passes in, so it is not always the
     * list created here.
     */
    private List<CartModel.ProductListBean> mChooseList = new ArrayList<>();//选中的商品
    /**
     * In edit mode updateChooseState skips the price, minimum-order and coupon work, and the
     * delete button replaces submit.
     */
    private boolean isEdit;//是否编辑
    private CartModel mCartModel;
    /**
     * Set by the order-created event and cleared by the next onResume, which also empties the
     * selection.
     */
    private boolean mHasCreateOrder;
    /**
     * Stays 99 until a cart loads, after which it holds the server's minimum; a selected total
     * below it disables submit.
     */
    private Float mMinPrice = 99.0f;
    /**
     * Shared with changeNum and clickNum, which set it before calling changNumFromNet, which reads
     * it.
     */
    private int currentPosition;
    private int currentChangeNum;

    /**
     * The type is stored in the arguments, and initView reads it back with 1 as the default.
     */
    public static ShoppingCartFragment getInstance(int type) {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Type 1 pads the status-bar placeholder and hides the back arrow; any other value shows a
     * back arrow that finishes the host activity.
     */
    int type;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onReceiveCreateOrder is called only
        // between those two points.
        EventBus.getDefault().register(this);
        type = getArguments().getInt("type", 1);
        if (type == 1) {
            //沉浸式
            ((RelativeLayout.LayoutParams) llStatus.getLayoutParams()).height = StatusBarUtil.getStatusBarHeight(getContext());
            ivLeft.setVisibility(View.GONE);
        } else {
            ivLeft.setVisibility(View.VISIBLE);
            ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        tvRight.setText("编辑");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeEdit empties the selection, and handldCoupon then reruns on that empty
                // selection, which hides the coupon row.
                isEdit = !isEdit;
                changeEdit();
                handldCoupon();
            }
        });

        // Only pull-to-refresh is used, because the whole cart arrives in a single request.
        srlRefresh.setEnableLoadMore(false);//是否启用加载更多
        srlRefresh.setEnableScrollContentWhenLoaded(false);//是否在加载完成时滚动列表视图
        srlRefresh.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多
        srlRefresh.setEnableNestedScroll(true);//是否启用嵌套滚动
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same as onResume, plus it leaves edit mode.
                reSet();
            }
        });

        rvCart.setLayoutManager(new LinearLayoutManager(getContext()));
        mCartRVAdapter = new CartRVAdapter(getActivity());
        mCartRVAdapter.setCartChangeListener(this);
        rvCart.setAdapter(mCartRVAdapter);
        initListener();
    }

    /**
     * Both branches clear the selection, so items picked in one mode are never carried into delete
     * or checkout. Leaving edit mode does not show the minimum-order or total bars directly;
     * updateChooseState, running with isEdit false, chooses which bar to show.
     */
    public void changeEdit() {
        if (isEdit) {
            tvRight.setText("完成");
            mChooseList.clear();
            updateChooseState();
            llMinAmount.setVisibility(View.GONE);
            llAllprice.setVisibility(View.GONE);
            tvCartSubmit.setVisibility(View.GONE);
            tvCartDelete.setVisibility(View.VISIBLE);
        } else {
            tvRight.setText("编辑");
            mChooseList.clear();
            updateChooseState();
            tvCartSubmit.setVisibility(View.VISIBLE);
            tvCartDelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean ismIsShowLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is used once: it is turned back off and the selection is dropped before the
        // reload.
        if (mHasCreateOrder) {
            mHasCreateOrder = !mHasCreateOrder;
            mChooseList.clear();
        }
        // Runs on every resume, including the first display, so the cart is fetched again after
        // returning from other screens.
        initData();
        getCoupon();
        MobclickAgent.onEvent(getContext(), "enter_shoppingCart");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment always ends edit mode, so it reappears in the normal checkout
        // layout.
        if (hidden) {
            isEdit = false;
            changeEdit();
        }
    }

    public void reSet() {
        mChooseList.clear();
        initData();
        getCoupon();
        isEdit = false;
        changeEdit();
    }

    /**
     * Runs on the main thread; it only sets the flag, and onResume does the actual clearing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCreateOrder(CreateOrderMSGEvent createOrderMSGEvent) {
        mHasCreateOrder = true;
    }

    public static void actionShoppingCartActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ShoppingCartActivity.class));
    }

    /**
     * 初始化购物车列表数据
     */
    private void initData() {
        // Loads the cart for the current user id, and both success and error end the refresh
        // animation.
        HttpNewManager.getInstance().getCartList(AppUtil.getUserId(getActivity())).compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<CartModel>() {
            @Override
            public void onNext(CartModel cartModel) {
                loadingFinished();
                srlRefresh.finishRefresh();
                // A null model, a null product list or an empty list all show the empty-cart view,
                // and mCartModel keeps its earlier value.
                if (cartModel == null || cartModel.getProductList() == null || cartModel.getProductList().size() <= 0) {
                    llCartContent.setVisibility(View.GONE);
                    llEmptyCart.setVisibility(View.VISIBLE);
                } else {
                    llCartContent.setVisibility(View.VISIBLE);
                    llEmptyCart.setVisibility(View.GONE);
                    mCartModel = cartModel;
                    // The server minimum replaces the default and feeds both the label and the
                    // submit check in updateChooseState.
                    mMinPrice = mCartModel.getMinPrice();
                    tvMinAmount.setText("满" + PriceFormatUtils.priceFormat(new BigDecimal(mMinPrice)) + "元起订");
                    mProductList = mCartModel.getProductList();
                    mCartRVAdapter.notifyDataChanged(mProductList);
                    // The selection is rebuilt by cart id against the new objects, so later
                    // contains and remove calls find entries in mProductList. Example: selected A
                    // and B, server returns B and C, selection becomes the new B only.
                    List<CartModel.ProductListBean> productListBeans = new ArrayList<>();
                    for (CartModel.ProductListBean bean : mChooseList) {
                        String cartId = bean.getCartId();
                        for (CartModel.ProductListBean productListBean : mProductList) {
                            if (productListBean.getCartId().equals(cartId)) {
                                productListBeans.add(productListBean);
                                break;
                            }
                        }
                    }
                    mChooseList.clear();
                    mChooseList.addAll(productListBeans);
                    updateChooseState();

                }
            }

            @Override
            public void onError(String s) {
                srlRefresh.finishRefresh();
                llCartContent.setVisibility(View.GONE);
                llEmptyCart.setVisibility(View.VISIBLE);
            }
        }, this));
    }

    private void initListener() {
        ivCartSelectAll.setOnClickListener(this);
        tvCartSubmit.setOnClickListener(this);
        tvCartDelete.setOnClickListener(this);
        tvGoShopping.setOnClickListener(this);
        llCoupon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cart_select_all:
                // Selects every item unless all are already selected, in which case it clears.
                // Example: 2 of 3 selected becomes 3 of 3.
                if (mChooseList.size() < mProductList.size()) {
                    mChooseList.clear();
                    mChooseList.addAll(mProductList);
                } else {
                    mChooseList.clear();
                }
                updateChooseState();
                break;
            case R.id.tv_cart_submit:
                // getIds with isCheck true keeps only status "1" items, so a selection of only
                // other statuses counts as empty. couponIds holds the result of the latest
                // handldCoupon run.
                if (TextUtils.isEmpty(getIds(mChooseList, true))) {
                    ToastUtils.showToast(getHoldingActivity(), "请选择商品");
                } else {
                    // Checkout opens only when AppUtil.isExamined returns true; otherwise the tap
                    // does nothing.
                    if (AppUtil.isExamined(getContext()))
                        OfficeProcurementPayActivity.actionByCat(getActivity(), "CG", getIds(mChooseList, true), couponIds.toString());
                }
                break;
            case R.id.tv_cart_delete:
                // Deletion runs only after the user confirms in the tip dialog.
                if (mChooseList.size() > 0) {
                    CommonTipDialog dialog = CommonTipDialog.getInstance();
                    dialog.setContent("确认删除所选商品");
                    dialog.show(getChildFragmentManager(), "CommonTipDialog");
                    dialog.setCommonTipCommitClick(new CommonTipDialog.OnCommonTipCommitClick() {
                        @Override
                        public boolean onCommit() {
                            delete();
                            return false;
                        }
                    });
                } else {
                    ToastUtils.showToast(getContext(), "请先选择商品");
                }

                break;
            case R.id.tv_go_shopping:
                CommonSkipUtils.getInstance().openType(getActivity(), "0", "CG", "", "");
                break;
            case R.id.ll_coupon:
                CatCouponDialog.getInstance().show(getHoldingActivity().getSupportFragmentManager(), "CatCouponDialog");
                break;
            default:
                break;
        }
    }

    @Override
    public void chooseChanged(List<CartModel.ProductListBean> chooseList) {
        mChooseList = chooseList;
        updateChooseState();
    }

    @Override
    public void changeNum(int pos, int num) {
        currentChangeNum = num;
        currentPosition = pos;
        changNumFromNet();
    }

    /**
     * currentPosition and currentChangeNum are fields. The response callback uses the values
     * captured when the request was made.
     */
    private void changNumFromNet() {
        // Copies the shared fields into locals so the response uses the values from this request,
        // even if another change overwrites the fields first.
        final int position = currentPosition;
        final int changeNum = currentChangeNum;
        // The cart id comes from the item at this position when the request is built.
        CartModel.ProductListBean bean = mProductList.get(position);
        HttpNewManager.getInstance().editCart(AppUtil.getUserId(getContext()), changeNum + "", bean.getCartId()).compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                loadingFinished();
                // After the server accepts the change, the count is set on the item at the same
                // position. If that item is selected, its selected entry is updated and totals are
                // recomputed before the list is redrawn.
                CartModel.ProductListBean bean = mProductList.get(position);
                bean.setCount(changeNum);
                if (mChooseList.contains(bean)) {
                    int index = mChooseList.indexOf(bean);
                    CartModel.ProductListBean changeBean = mChooseList.get(index);
                    changeBean.setCount(changeNum);
                    updateChooseState();
                }
                mCartRVAdapter.notifyDataChanged(mProductList);
            }
        }, this));
    }

    /**
     * 获取优惠券列表
     */
    private void getCoupon() {
        // Fetches the coupon list and shows the coupon names on one line of the flow layout; a
        // null or empty result hides the whole coupon row.
        HttpNewManager.getInstance().getReceiveCouponList(0).compose(bindRecycler()).subscribe(new BaseSubscriber<List<CouponlistBean>>(new HttpOnNextListener<List<CouponlistBean>>() {
            @Override
            public void onNext(List<CouponlistBean> couponlistBeans) {
                if (couponlistBeans != null && couponlistBeans.size() > 0) {
                    llCoupon.setVisibility(View.VISIBLE);
                    List<String> couponName = new ArrayList();
                    for (int i = 0; i < couponlistBeans.size(); i++) {
                        couponName.add(couponlistBeans.get(i).getName());
                    }
                    CouponFlowAdapter adapter = new CouponFlowAdapter(getContext(), couponName);
                    fwlCoupon.setAdapter(adapter);
                    fwlCoupon.setMaxLines(1);
                } else {
                    llCoupon.setVisibility(View.GONE);
                }
            }
        }, null));
    }

    @Override
    public void clickNum(final int pos, CartModel.ProductListBean bean) {
        currentPosition = pos;
        CartChangeProductNumDialog.Builder builder = new CartChangeProductNumDialog.Builder(getContext());
        builder.setNum(mProductList.get(currentPosition).getCount().toString());
        builder.setPositiveButton(new CartChangeProductNumDialog.OnSureListener() {
            @Override
            public void sure(String num) {
                int number = Integer.parseInt(num);
                if (mProductList.get(currentPosition).getCount().intValue() != number) {
                    currentChangeNum = number;
                    changNumFromNet();
                }
            }
        });
        builder.create().show();
    }

    /**
     * 删除购物车商品
     */
    private void delete() {
        // Sends "1" when every item in the cart is selected and "2" otherwise, together with all
        // selected cart ids whatever their status.
        String type;
        if (mChooseList.size() == mProductList.size()) {
            type = "1";
        } else {
            type = "2";
        }
        HttpNewManager.getInstance().deleteCart(AppUtil.getUserId(getContext()), type, getIds(mChooseList, false)).compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                loadingFinished();
                //删除
                for (CartModel.ProductListBean bean : mChooseList) {
                    mProductList.remove(bean);
                }
                mChooseList.clear();

                mCartRVAdapter.notifyDataAndChooseChanged(mProductList, mChooseList);
                updateChooseState();
                // Deleting the last item switches to the empty-cart view.
                if (mProductList.size() == 0) {
                    llCartContent.setVisibility(View.GONE);
                    llEmptyCart.setVisibility(View.VISIBLE);
                }
                ToastUtils.showToast(getContext(), "删除成功");

            }
        }, this));
    }

    /**
     * Joins cart ids with commas; isCheck keeps only status "1" items. Example: 11 with status
     * "1", 12 with "0" and 13 with "1" give "11,13" with isCheck and "11,12,13" without it. A null
     * or empty list gives an empty string.
     */
    private String getIds(List<CartModel.ProductListBean> list, boolean isCheck) {
        if (list != null && list.size() > 0) {
            StringBuilder sbIds = new StringBuilder();
            for (CartModel.ProductListBean bean : list) {
                if (isCheck) {
                    if (bean.getStatus().equals("1")) {
                        sbIds.append(bean.getCartId()).append(",");
                    }
                } else {
                    sbIds.append(bean.getCartId()).append(",");
                }
            }
            if (sbIds.length() > 0) {
                sbIds.deleteCharAt(sbIds.length() - 1);
            }
            return sbIds.toString();
        } else {
            return "";
        }
    }

    /**
     * The two checks cover every case between them. An empty cart with no selection counts as all
     * selected, since 0 is at least 0. Outside edit mode only status "1" items are priced.
     * Example: 12.5 × 4 plus 30 × 1 gives 80, below a minimum of 99, so submit is disabled and the
     * minimum-order bar is shown.
     */
    private void updateChooseState() {
        if (mChooseList.size() < mProductList.size()) {
            //未全选
            tvSelectNum.setText("已选(" + mChooseList.size() + ")");
            ivCartSelectAll.setImageResource(R.mipmap.shoppingcart_unselected);
        }
        if (mChooseList.size() >= mProductList.size()) {
            //全选
            tvSelectNum.setText("全选");
            ivCartSelectAll.setImageResource(R.mipmap.shoppingcart_selected);
        }
        float price = 0;
        //非编辑状态
        if (!isEdit) {
            for (CartModel.ProductListBean bean : mChooseList) {
                if (bean.getStatus().equals("1")) {
                    price += bean.getPrice() * (bean.getCount());
                }
            }
            // Kept so handldCoupon can subtract the discount. When a coupon applies, handldCoupon
            // replaces the total text set on the next line.
            totalPrice = price;
            tvCartTotalPrice.setText(getString(R.string.RMB) + " " + PriceFormatUtils.priceFormat(new BigDecimal(price)));
            //处理优惠券
            handldCoupon();

            if (price >= mMinPrice) {
                //起订之上
                tvCartSubmit.setEnabled(true);
                llAllprice.setVisibility(View.VISIBLE);
                llMinAmount.setVisibility(View.GONE);
            } else {
                tvCartSubmit.setEnabled(false);
                llAllprice.setVisibility(View.GONE);
                llMinAmount.setVisibility(View.VISIBLE);
            }
        }

        //通知适配器，刷新采购单商品对应的复选框选中状态
        mCartRVAdapter.notifyChooseChanged(mChooseList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Assigned only by updateChooseState outside edit mode and read by handldCoupon when a coupon
     * applies.
     */
    private Float totalPrice;
    /**
     * Comma-separated ids of every coupon whose threshold the selection meets, not only the
     * largest one; rebuilt by each handldCoupon run.
     */
    StringBuffer couponIds = new StringBuffer();

    /**
     * 计算选中商品可用的优惠券，并展示优惠金额最大的一张
     */
    private void handldCoupon() {
        List<CartModel.ProductListBean> shoppingCarts = mChooseList;
        List<CouponlistBean> coupons = new ArrayList();
        Map<String, String> couponByAllCarts = new HashMap<>();
        for (int i = 0; i < shoppingCarts.size(); i++) {
            List<CouponlistBean> couponlistBeans = shoppingCarts.get(i).getCouponList();
            if (couponlistBeans != null && couponlistBeans.size() > 0 && shoppingCarts.get(i).getStatus().equals("1")) {
                for (int j = 0; j < couponlistBeans.size(); j++) {
                    coupons.add(couponlistBeans.get(j));
                    // The key starts with the item index, so one coupon on two items gives two
                    // entries. Example: coupon 7 on cart "a" at index 0 and cart "b" at index 2
                    // gives "0&&7" and "2&&7".
                    couponByAllCarts.put(i + "&&" + couponlistBeans.get(j).getId(), shoppingCarts.get(i).getCartId());
                }
            }
        }

        Map<String, String> couponByType = new HashMap<>();
        for (Map.Entry<String, String> entry : couponByAllCarts.entrySet()) {
            String k = entry.getKey();
            // The text after the last "&&" is the coupon id, so the example groups as 7 → "a&&b",
            // or "b&&a", because HashMap order is not fixed.
            String couponId = k.substring(k.lastIndexOf("&&") + 2);
            if (couponByType.containsKey(couponId)) {
                couponByType.put(couponId, couponByType.get(couponId) + "&&" + entry.getValue());
            } else {
                couponByType.put(couponId, entry.getValue());
            }
        }

        // Cleared first so ids from a previous selection are not kept.
        couponIds.delete(0, couponIds.length());
        double priceByCoupon = 0;
        String maxCoupon = "";
        String maxCouponName = "";
        for (Map.Entry<String, String> entry : couponByType.entrySet()) {
            int couponType = 0;
            double couponThreshold = 0;
            double couponPrice = 0;
            String couponId = entry.getKey();
            String cartsByCoupon = entry.getValue();
            // There is no break, so when a coupon id appears more than once, the last matching
            // entry supplies the type, threshold and amount.
            for (int i = 0; i < coupons.size(); i++) {
                if (couponId.equals(String.valueOf(coupons.get(i).getId()))) {
                    couponType = coupons.get(i).getCouponType();
                    couponThreshold = coupons.get(i).getThreshold();
                    couponPrice = coupons.get(i).getAmount();
                }
            }

            // Splits the grouped cart ids back out and adds price × count for each selected item
            // that matches one.
            String[] confirmCarts = cartsByCoupon.split("&&");
            double price = 0;
            for (int i = 0; i < shoppingCarts.size(); i++) {
                for (int n = 0; n < confirmCarts.length; n++) {
                    if (confirmCarts[n].equals(shoppingCarts.get(i).getCartId())) {
                        price += (double) shoppingCarts.get(i).getPrice() * shoppingCarts.get(i).getCount();
                    }
                }
            }
            // Type 1 gives the full amount once the threshold is met. Example: threshold 100,
            // amount 10, items worth 120 give a discount of 10 and add the id.
            if (couponType == 1) {
                if (price >= couponThreshold) {
                    couponIds.append(couponId + ",");
                } else {
                    couponPrice = 0;
                }
            } else {
                // Other types get a discount of price minus amount × price. Example: amount 0.9 on
                // 120 gives 12. Below the threshold the discount is 0.
                if (price >= couponThreshold) {
                    couponPrice = price - couponPrice * price;
                    couponIds.append(couponId + ",");
                } else {
                    couponPrice = 0;
                }
            }
            // The comparison is strict, so a zero discount is never chosen and a tie keeps
            // whichever coupon the HashMap returned first.
            if (couponPrice > priceByCoupon) {
                priceByCoupon = couponPrice;
                maxCoupon = couponId;
            }
            Log.d("ableCoupon====", "优惠券id=" + couponId + "   购物车id=" + cartsByCoupon + "   优惠金额=" + couponPrice);
        }

        // Removes the trailing comma left by the append calls.
        if (!TextUtils.isEmpty(couponIds)) {
            couponIds.replace(couponIds.length() - 1, couponIds.length(), "");
        }
        for (int i = 0; i < coupons.size(); i++) {
            if (maxCoupon.equals(String.valueOf(coupons.get(i).getId()))) {
                maxCouponName = coupons.get(i).getName();
            }
        }
        // With no qualifying coupon, the total text from updateChooseState is left as it is.
        if (TextUtils.isEmpty(maxCoupon)) {
            llPickCoupon.setVisibility(View.GONE);
            tvFavourablePrice.setVisibility(View.GONE);
        } else {
            llPickCoupon.setVisibility(View.VISIBLE);
            tvPickCoupon.setText(maxCouponName);
            tvFavourablePrice.setVisibility(View.VISIBLE);

            tvFavourablePrice.setText("已优惠:￥" + Arith.replaceEnd0(priceByCoupon));
            // The discount is subtracted from the stored total, with a floor of 0.01. Example:
            // total 80 and discount 90 show 0.01.
            double totalprice = totalPrice - priceByCoupon;
            if (totalprice <= 0) {
                totalprice = 0.01;
            }
            tvCartTotalPrice.setText(getString(R.string.RMB) + " " + Arith.replaceEnd0(totalprice));
        }
        Log.d("ableCoupon====", "最大优惠券id=" + maxCoupon + "  " + maxCouponName);

    }

}
