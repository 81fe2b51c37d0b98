/*
 * Lists the user's coupons of one type page by page, where type comes from the argument
 * newInstance stores and is also sent with every request. initView reads type, builds the footer,
 * wires pull-to-refresh and load-more, picks the empty view by type and loads page 1.
 * getCouponList serves both gestures: pageNum decides whether rows replace the list (page 1) or
 * are appended, and which refresh-layout call ends the gesture. Only the unused tab opens products
 * from a row button; the other tabs get a footer whose clear link calls delCoupon and then
 * reloads.
 */
package com.selrotix.template.develop.coupon.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.coupon.adapter.MyCouponAdapter;
import com.selrotix.template.develop.coupon.model.CouponlistBean;
import com.selrotix.template.develop.coupon.model.MyCouponlist;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.DensityUtil;
import com.selrotix.template.view.CommonEmptyView;

public class MyCouponlistFragment extends HttpFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * type is stored in the arguments rather than only in a field, so a fragment the framework
     * re-creates still gets it back in initView.
     */
    public static MyCouponlistFragment newInstance(int type){
        MyCouponlistFragment fragment = new MyCouponlistFragment();
        Bundle bundle =new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rcv_couponlist)
    RecyclerView rcvCouponlist;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * pageNum is the page of the latest request, starting at 1; pageSize stays 10 for every
     * request.
     */
    int pageNum =1,pageSize =10,type;
    MyCouponAdapter couponAdapter;
    LinearLayout unUserEmptyView,footView;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_couponlist;
    }

    @Override
    protected void initView() {
        // Must come before createFootView and MyCouponAdapter, since both depend on type; a
        // fragment not made by newInstance has null arguments and fails here.
        type =getArguments().getInt("type");
        createFootView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Lets the no-more-data footer follow the end of the content instead of staying pinned.
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setEnableNestedScroll(true);
        rcvCouponlist.setLayoutManager(new LinearLayoutManager(getContext()));
        couponAdapter =new MyCouponAdapter(type);
        // Unused coupons get an empty view with a shopping button; every other type gets the
        // common empty view.
        if (type==MyCouponListActivity.UNUSER){
            createUnuserEmpty();
            couponAdapter.setEmptyView(unUserEmptyView);
        }else couponAdapter.setEmptyView(new CommonEmptyView(getContext()));
        rcvCouponlist.setAdapter(couponAdapter);
        couponAdapter.addChildClickViewIds(R.id.tv_btn);
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponlistBean bean = (CouponlistBean) adapter.getData().get(position);
             // The list button acts only on the unused tab; on the other tabs the tap is ignored.
             if (view.getId()==R.id.tv_btn&&type==MyCouponListActivity.UNUSER){
                 ProductsByCouponActivity.action(getHoldingActivity(),String.valueOf(bean.getCouponId()));
             }
            }
        });
        getCouponList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull to refresh always restarts from page 1.
        pageNum =1;
        getCouponList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request, so getCouponList asks for the next page, for example page 2
        // after the first load.
        pageNum++;
        getCouponList();
    }

    public void getCouponList(){
        HttpNewManager.getInstance().getMyCoupon(pageNum,pageSize,type).compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<MyCouponlist>() {
            @Override
            public void onNext(MyCouponlist list) {
                loadingFinished();
                // An empty or missing page ends both gestures and marks no more data. For example,
                // a first page with no rows clears the list so the empty view shows, while an
                // empty page 3 leaves the rows already loaded.
                if (list==null||list.getList()==null||list.getList().size()==0){
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (pageNum==1) couponAdapter.setNewInstance(null);
                }else {
                    // A non-empty page reopens load-more, which an earlier empty page may have
                    // closed.
                    refreshLayout.setNoMoreData(false);
                    if (pageNum==1) {
                        refreshLayout.finishRefresh();
                        couponAdapter.setNewInstance(list.getList());
                        // Removing the footers first keeps repeated page-1 loads from stacking
                        // several copies of the same footer.
                        if (type!=MyCouponListActivity.UNUSER) {
                            couponAdapter.removeAllFooterView();
                            couponAdapter.addFooterView(footView);
                        }
                    }else {
                        refreshLayout.finishLoadMore();
                        // Later pages append; for example, page 2 adds up to 10 rows after the
                        // first 10.
                        couponAdapter.addData(list.getList());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Both finish calls run because the failing request may have come from either
                // gesture. A failed later page is stepped back so the next load asks for it again.
                if (pageNum>1) pageNum--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        },this));
    }

    /**
     * Builds the clear-records footer. The tip is set only for types MyCouponListActivity.USED and
     * PAST, and the footer is added only when type is not UNUSER.
     */
    public void createFootView(){
        footView=new LinearLayout(getHoldingActivity());
        footView.setGravity(Gravity.CENTER);
        // Full width and 40dp tall, converted to pixels by DensityUtil.
        ViewGroup.LayoutParams params =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(40));
        footView.setLayoutParams(params);
        TextView tvTip =new TextView(getHoldingActivity());
        if (type==MyCouponListActivity.USED){
            tvTip.setText("没有更多已用过的优惠券了，");
        }else if (type==MyCouponListActivity.PAST){
            tvTip.setText("没有更多已过期的优惠券了，");
        }
        tvTip.setTextSize(12);
        TextView tvClear =new TextView(getHoldingActivity());
        tvClear.setText("清除记录");
        tvClear.setTextColor(Color.parseColor("#FF31B877"));
        tvClear.setTextSize(12);
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link clears this tab's type through delCoupon.
                delCoupon();
            }
        });
        footView.addView(tvTip);
        footView.addView(tvClear);
    }

    /**
     * Asks the server to delete coupons of this fragment's type. On success the list reloads from
     * page 1 so the removed rows disappear, and on failure the message is shown as a toast.
     */
    public void delCoupon(){
        HttpNewManager.getInstance().delCoupon(type).compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<MyCouponlist>() {
            @Override
            public void onNext(MyCouponlist list) {
               pageNum =1;
               getCouponList();
            }
            @Override
            public void onError(String msg) {
                ToastUtils.showToast(getHoldingActivity(),msg);
            }
        },null));
}

    public void createUnuserEmpty(){
        unUserEmptyView=new LinearLayout(getContext());
        // Fills the list area so the centered column sits in the middle.
        unUserEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        unUserEmptyView.setOrientation(LinearLayout.VERTICAL);
        unUserEmptyView.setGravity(Gravity.CENTER);
        // The same params object goes to all three children, so each is wrap-sized with a 10dp
        // bottom margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin =DensityUtil.dp2px(10);
        ImageView iv = new ImageView(getContext());
        iv.setBackgroundResource(R.mipmap.find_empty_icon);
        TextView tvTip = new TextView(getHoldingActivity());
        tvTip.setText("你还没有优惠券哟~");
        tvTip.setTextColor(Color.parseColor("#ff999999"));
        tvTip.setTextSize(14);
        TextView tvBtn= new TextView(getHoldingActivity());
        tvBtn.setPadding(DensityUtil.dp2px(28),DensityUtil.dp2px(8),DensityUtil.dp2px(28),DensityUtil.dp2px(8));
        tvBtn.setBackgroundResource(R.drawable.sp_commonbtn_big);
        tvBtn.setTextColor(Color.WHITE);
        tvBtn.setText("去购物");
        tvBtn.setTextSize(14);
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.back2Main(getHoldingActivity(),0);
            }
        });

        unUserEmptyView.addView(iv,params);
        unUserEmptyView.addView(tvTip,params);
        unUserEmptyView.addView(tvBtn,params);
    }
}
