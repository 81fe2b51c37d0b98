/*
 * Shows a bottom sheet listing coupons that can be claimed. A row's button claims the coupon, or,
 * if the row is already marked as claimed, opens the product list for it. getInstance keeps one
 * fragment in a static field, and onDestroy releases that field. onCreateView inflates the layout
 * and hands it to init, which wires the list and its click handling and then requests the coupons;
 * the response replaces the adapter's rows. A successful claim shows a toast and calls the
 * adapter's changeIsGet for the tapped position.
 */
package com.selrotix.template.develop.coupon.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.develop.coupon.adapter.ReceiveCouponAdapter;
import com.selrotix.template.develop.coupon.model.CouponlistBean;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.view.CommonEmptyView;
import com.selrotix.template.view.dialog.BaseBottomSheetDialogFragment;

import java.util.List;

public class CatCouponDialog extends BaseBottomSheetDialogFragment {

    private static CatCouponDialog instance;
    /**
     * Returns one shared dialog, created on the first call. Later calls reuse the same fragment
     * and its fields instead of building a new one, until that fragment is destroyed.
     */
    public static CatCouponDialog getInstance(){
        if (instance==null) instance = new CatCouponDialog();
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check releases the static field only when it holds this fragment, so
        // destroying some other CatCouponDialog leaves the shared one in place.
        if (instance == this) instance = null;
    }

    /**
     * Both are set in init and stay null until onCreateView has run.
     */
    RecyclerView rcvCouponlist;
    ReceiveCouponAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root view are not applied.
        View view = inflater.inflate(R.layout.dialog_cat_coupon,null);
        init(view);
        return view;
    }

    public void init(View view){
        rcvCouponlist = view.findViewById(R.id.rcv_couponlist);
        adapter = new ReceiveCouponAdapter();
        rcvCouponlist.setLayoutManager(new LinearLayoutManager(getContext()));
        CommonEmptyView view1 = new CommonEmptyView(getContext());
        view1.setTip("很遗憾!暂无优惠券");
        // The empty view shows whenever the adapter has no rows, which includes the time before
        // the list response arrives.
        adapter.setEmptyView(view1);
        rcvCouponlist.setAdapter(adapter);
        // Only tv_btn is registered, so the listener below fires just for that button and needs no
        // view id check.
        adapter.addChildClickViewIds(R.id.tv_btn);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponlistBean item = (CouponlistBean) adapter.getData().get(position);
                if (item.isGet()){
                    // The id goes over as text; for example, 42 becomes "42".
                    ProductsByCouponActivity.action(getActivity(),String.valueOf(item.getCouponId()));
                }else receiveCoupon(item.getCouponId(),position);
            }
        });
        // Runs on every onCreateView, so each time the view is built the list is fetched again.
        getCoupon();
    }

    private void getCoupon(){
        HttpNewManager.getInstance().
                getReceiveCouponList(0).
                subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<CouponlistBean>>() {
                    @Override
                    public void onNext(List<CouponlistBean> couponlistBeans) {
                        // A null result leaves whatever rows are already shown.
                        if (couponlistBeans!=null){
                            adapter.setNewInstance(couponlistBeans);
                        }
                    }
                },null));
    }

    public void receiveCoupon(int couponId, int position){
        HttpNewManager.getInstance().getCoupon(couponId).subscribe(new BaseSubscriber<>(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                ToastUtils.showToastofBottom(getContext(), "请到【个人中心-优惠券】查看该优惠券");
                // position is the index from the tap, used once the response comes back.
                adapter.changeIsGet(position);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToastofBottom(getContext(),msg);
            }
        },null));
    }
}
