/*
 * Fills rows of a coupon-claiming list and lets the caller mark one coupon as claimed. convert
 * derives the price, threshold, scope and expiry text the same way as MyCouponAdapter, then picks
 * the button's style and label from the bean's claimed flag. changeIsGet sets that flag and
 * redraws the list.
 */
package com.selrotix.template.develop.coupon.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.coupon.model.CouponlistBean;
import com.selrotix.template.utils.Arith;

/**
 * 优惠券领取适配器
 */
public class ReceiveCouponAdapter extends BaseQuickAdapter<CouponlistBean, BaseViewHolder> {
    public ReceiveCouponAdapter() {
        super(R.layout.item_receivecouponlist);
    }


    /**
     * 改变领取状态
     */
    public void changeIsGet(int position) {
        // position must be a valid index into the data, or get throws; this method only ever sets
        // the flag to true.
        getData().get(position).setGet(true);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponlistBean item) {
        TextView tagView = holder.findView(R.id.tv_tag);
        TextView contentView = holder.findView(R.id.tv_content);
        TextView priceView = holder.findView(R.id.tv_price);
        TextView priceSymbolView = holder.findView(R.id.tv_price_symbol);
        TextView zheView = holder.findView(R.id.tv_zhe);
        TextView timeView = holder.findView(R.id.tv_time);
        TextView btnView = holder.findView(R.id.tv_btn);
        TextView scopeView = holder.findView(R.id.tv_scope);//使用范围

        if (item.getCouponType() == 1) {//优惠券种类(1=满减券，其他为折扣券)
            tagView.setText("办公采购满减券");
            priceView.setText(Arith.replaceEnd0(item.getAmount()));
            priceSymbolView.setVisibility(View.VISIBLE);
            zheView.setVisibility(View.GONE);
        } else {
            tagView.setText("办公采购折扣券");
            // A discount amount of 0.8 is passed on as 8.0 and shown with the discount suffix
            // instead of the currency symbol.
            priceView.setText(Arith.replaceEnd0(item.getAmount() * 10));
            priceSymbolView.setVisibility(View.GONE);
            zheView.setVisibility(View.VISIBLE);
        }

        if (item.getThreshold() == 0) {//使用门槛  0表示无门槛
            contentView.setText("无门槛优惠券");
        } else {
            contentView.setText("满" + Arith.replaceEnd0(item.getThreshold()) + "元可用");
        }

        if (item.getBoundary() == 1) {
            scopeView.setText("全部商品可用");
        }else{
            scopeView.setText("指定商品可用");
        }

        timeView.setText("有效期至 " + item.getEndTime());

        // A claimed coupon's button switches from the claim style to the use style, matching the
        // usable state in MyCouponAdapter.
        if (item.isGet()) {
            btnView.setBackgroundResource(R.drawable.shape_tejia_border);
            btnView.setTextColor(Color.parseColor("#FFFD4242"));
            btnView.setText("去使用");
        } else {
            btnView.setBackgroundResource(R.drawable.shape_useabel_couponlist_btn);
            btnView.setTextColor(Color.WHITE);
            btnView.setText("立即领取");
        }
    }
}
