/*
 * Bottom-sheet coupon picker shared through getInstance. Callers set the source, ids, sku price
 * and count, and the listener before showing it. onCreateView builds the list with the last
 * confirmed index and loads coupons by SKU price and count when fromType is 1, or by coupon ids
 * otherwise. Confirm reports the chosen coupon, remembers its index for the next show, and always
 * dismisses.
 */
package com.selrotix.template.develop.coupon.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.develop.coupon.adapter.SelectDialogAdapter;
import com.selrotix.template.develop.coupon.model.CouponlistBean;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.view.CommonEmptyView;
import com.selrotix.template.view.dialog.BaseBottomSheetDialogFragment;

import java.util.List;

/**
 * 选择优惠券弹窗
 */
public class SelectCouponDialog extends BaseBottomSheetDialogFragment {

    /**
     * One shared dialog: values passed to the setters and the last confirmed index carry over to
     * the next show, except the select listener, which is dropped with the view and is set again
     * for each show.
     */
    private static SelectCouponDialog instance;

    RecyclerView rcvCouponlist;
    TextView tvTitle;

    SelectDialogAdapter selectDialogAdapter;
    CouponlistBean currentCoupon;
    String couponIds;//传入已经选择过得优惠券id集合

    OnSelectListener onSelectListener;

    /**
     * Row marked when the list opens. It starts at 0 and is updated only when confirm is tapped
     * with a listener set.
     */
    int defaultSelectIndex = 0;

    String skuPriceId;
    String count;
    int fromType;//来源 0 购物车，1详情

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setSkuPriceId(String skuPriceId) {
        this.skuPriceId = skuPriceId;
    }

    public void setDefaultSelectIndex(int defaultSelectIndex) {
        this.defaultSelectIndex = defaultSelectIndex;
    }

    public void setCouponIds(String couponIds) {
        this.couponIds = couponIds;
    }

    public static SelectCouponDialog getInstance() {
        if (instance == null) {
            instance = new SelectCouponDialog();
        }
        return instance;
    }

    /**
     * The view references are cleared here, so a network reply that arrives afterwards sees a null
     * adapter and skips the update.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rcvCouponlist = null;
        tvTitle = null;
        selectDialogAdapter = null;
        onSelectListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_coupon, null);
        init(view);
        return view;
    }


    public void init(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        rcvCouponlist = view.findViewById(R.id.rcv_couponlist);

        selectDialogAdapter = new SelectDialogAdapter();
        // The index is handed over before any data arrives, so it applies to whichever list loads
        // next.
        selectDialogAdapter.setDefaultSelectIndex(defaultSelectIndex);
        rcvCouponlist.setLayoutManager(new LinearLayoutManager(getContext()));
        CommonEmptyView commonEmptyView = new CommonEmptyView(getContext());
        commonEmptyView.setTip("很遗憾!您暂无可以使用的优惠券");
        selectDialogAdapter.setEmptyView(commonEmptyView);
        rcvCouponlist.setAdapter(selectDialogAdapter);

        // Only 1 selects the product-detail query; any other value, including the default 0, uses
        // the cart query.
        if (fromType == 1) {//商品详情
            getCouponByskuPriceId();
        } else {//购物车
            getCouponByIDs();
        }

        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the selection is not read and the remembered index stays as
                // it was, but the dialog still closes.
                if (onSelectListener != null) {
                    currentCoupon = selectDialogAdapter.getSelectCoupon();
                    onSelectListener.onSelectCoupon(currentCoupon);
                    defaultSelectIndex = selectDialogAdapter.getSelectIndex();
                }
                dismiss();
            }
        });
    }


    /**
     * 出现在购物车from 0
     */
    public void getCouponByIDs() {
        HttpNewManager.getInstance().checkOverTimeByCouponList(couponIds)
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<CouponlistBean>>() {

                    @Override
                    public void onNext(List<CouponlistBean> couponlistBeans) {
                        // A null or empty reply keeps the adapter empty, so the empty view shows
                        // and the title is left as it was.
                        if (selectDialogAdapter != null && couponlistBeans != null && couponlistBeans.size() > 0) {
                            selectDialogAdapter.setNewInstance(couponlistBeans);
                            // The title shows the count, for example three coupons give "可用优惠券
                            // (3)".
                            tvTitle.setText("可用优惠券 (" + couponlistBeans.size() + ")");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showToast(getContext(), msg);
                    }
                }, null));
    }


    /**
     * 出现在商品详情 from 1
     */
    public void getCouponByskuPriceId() {
        // count and skuPriceId must be set before showing; this query gives no onError of its own,
        // so failures bring no toast here.
        HttpNewManager.getInstance().getCouponByskuPriceId(count, skuPriceId)
                .subscribe(new BaseSubscriber<List<CouponlistBean>>(new HttpOnNextListener<List<CouponlistBean>>() {

                    @Override
                    public void onNext(List<CouponlistBean> couponlistBeans) {
                        if (selectDialogAdapter != null && couponlistBeans != null && couponlistBeans.size() > 0) {
                            selectDialogAdapter.setNewInstance(couponlistBeans);
                            tvTitle.setText("可用优惠券 (" + couponlistBeans.size() + ")");
                        }
                    }

                }, null));
    }


    /**
     * Cleared in onDestroyView, so it has to be set again before each show.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelectCoupon(CouponlistBean couponlistBean);
    }

}
