/*
 * Shows a bottom sheet with the user's points balance, an optional line on how points are earned,
 * and the coupons that apply to one product. Each coupon's button either claims the coupon or,
 * once the coupon is claimed, opens the product list for it. The setters must run before the view
 * is created. `onCreateView` reads `type`, `amount` and `point` to build the header, and then
 * calls `getCouponList`, which reads `productId`. The adapter built in `onCreateView` is shared
 * with both network callbacks, which replace its data or flag one row as claimed.
 */
package com.selrotix.template.develop.coupon.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.http.subscribers.HttpResult;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.coupon.adapter.ReceiveCouponAdapter;
import com.selrotix.template.develop.coupon.model.CouponlistBean;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.view.dialog.BaseBottomSheetDialogFragment;

import java.util.List;

public class PointAndCouponDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Holds the last list delivered by `getCouponList`. The same list is handed to the adapter.
     */
    List<CouponlistBean> couponlistBean;
    ReceiveCouponAdapter receiveCouponAdapter;
    /**
     * `point` and `amount` are only used to build the rule text, and only when `type` is 1.
     */
    int point = 0;//每笔%s元得%s积分
    int amount = 0;//每笔%s元
    /**
     * Only the value 1 shows the rule sentence. Any other value shows just the closing sentence.
     */
    int type = 1;//类型 0:不展示积分 1:展示
    String productId;

    public void setPoint(int point) {
        this.point = point;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_pointandcoupon, null);
        TextView tvCommit = inflate.findViewById(R.id.tv_commit);
        RecyclerView rcvCoupon = inflate.findViewById(R.id.rcv_coupon);

        View inflateHead = LayoutInflater.from(getContext()).inflate(R.layout.item_pointandcoupon_head, null);
        TextView tvPoint = inflateHead.findViewById(R.id.tv_point);
        TextView tvTip = inflateHead.findViewById(R.id.tv_tip);

        // Shows the stored "point" preference, or an empty string when none is stored. The cast
        // needs the stored value to be a String.
        tvPoint.setText((String) SharedPreferencesUtils.get(getContext(), "point", ""));
        if (type == 1) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // With `amount` = 100 and `point` = 5, this gives "每买100元可得5积分，不满100元的不做计算；".
            String mdec = "每买" + amount + "元可得" + point + "积分，不满" + amount + "元的不做计算；";
            StringBuffer str = new StringBuffer();
            str.append("积分规则：");
            str.append(mdec);
            str.append("交易成功后发放，累计积分可抵现、兑好礼哟！");
            builder.append(str);
            // `start` is the length of the "积分规则：" prefix, which is 5. The span from 5 to 5 +
            // `mdec.length()` therefore colours only the rule sentence.
            int start = str.indexOf(mdec);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F3A000")), start, start + mdec.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTip.setText(builder);
        } else {
            tvTip.setText("交易成功后发放，累计积分可抵现、兑好礼哟！");
        }


        rcvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));

        rcvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        receiveCouponAdapter = new ReceiveCouponAdapter();
        // The header holds the points balance and the rule text, so it sits above the coupon rows.
        receiveCouponAdapter.addHeaderView(inflateHead);
        rcvCoupon.setAdapter(receiveCouponAdapter);
        // Only taps on the `tv_btn` view of a row reach the child-click listener below.
        receiveCouponAdapter.addChildClickViewIds(R.id.tv_btn);
        receiveCouponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponlistBean item = (CouponlistBean) adapter.getData().get(position);
                // A coupon that is already claimed opens its product list. Any other coupon is
                // claimed through `receiveCoupon`.
                if (item.isGet()) {
                    ProductsByCouponActivity.action(getActivity(), String.valueOf(item.getCouponId()));
                } else {
                    receiveCoupon(item.getCouponId(), position);
                }
            }
        });


        tvCommit.setOnClickListener(this);
        getCouponList();
        return inflate;
    }

    /**
     * Loads the coupons for `productId`. On success the whole adapter list is replaced, so calling
     * this again refreshes it.
     */
    public void getCouponList() {
        HttpNewManager.getInstance().getCouponListByProduct(productId)
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<CouponlistBean>>() {
                    @Override
                    public void onNext(List<CouponlistBean> list) {
                        couponlistBean = list;
                        receiveCouponAdapter.setNewInstance(couponlistBean);
                    }

                    @Override
                    public void onError(String code) {
                        // The request is not bound to the dialog, which may be closed by now.
                        if (getContext() != null) {
                            ToastUtils.showToastofBottom(getContext(), code);
                        }
                    }
                },null));
    }


    /**
     * A request needs a user id. With no id, the host is cast to `HttpActivity` to show the
     * re-login dialog, so the dialog must be hosted by an `HttpActivity`.
     */
    public void receiveCoupon(int id, int position) {
        if (TextUtils.isEmpty(HttpNewManager.getUserId())) {
            ((HttpActivity) getActivity()).showDialog((HttpActivity) getActivity(), HttpResult.RELOGIN, "由于您长时间未操作，登录已失效，请重新登录");
            return;
        }

        HttpNewManager.getInstance().getCoupon(id).subscribe(new BaseSubscriber<>(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                ToastUtils.showToastofBottom(getContext(), "请到【个人中心-优惠券】查看该优惠券");
                // Flags the row at `position` as claimed. The next tap on it then opens the
                // product list instead of claiming again.
                receiveCouponAdapter.changeIsGet(position);
            }

            @Override
            public void onError(String code) {
                ToastUtils.showToastofBottom(getContext(), code);
            }
        }, null));

    }

    /**
     * The only view registered with this listener is `tvCommit`, so its click closes the sheet.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }
}
