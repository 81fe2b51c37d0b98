/*
 * Fills one row of a coupon list from a CouponlistBean; the row's colors and button text come from
 * the list type given to the constructor, not from the coupon. convert first sets the amount,
 * threshold, expiry and scope text from the bean. It then styles the row for one of three cases
 * compared against MyCouponListActivity constants, and finally shows a status badge chosen from
 * the coupon's status string. Each branch sets every style it touches, so a recycled row never
 * keeps the look of a previous coupon.
 */
package com.selrotix.template.develop.coupon.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.coupon.model.CouponlistBean;
import com.selrotix.template.develop.coupon.view.MyCouponListActivity;
import com.selrotix.template.utils.Arith;

/**
 * 优惠券适配器
 */
public class MyCouponAdapter extends BaseQuickAdapter<CouponlistBean, BaseViewHolder> {
    /**
     * List type, fixed for the adapter's life; it is compared against UNUSER and USED, and any
     * other value gets the expired styling.
     */
    int type;

    public MyCouponAdapter(int type) {
        super(R.layout.item_couponlist);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponlistBean item) {
        RelativeLayout bgLayout = holder.findView(R.id.rl_bg);
        TextView tagView = holder.findView(R.id.tv_tag);
        TextView priceView = holder.findView(R.id.tv_price);
        TextView priceSymbolView = holder.findView(R.id.tv_price_symbol);
        TextView zheView = holder.findView(R.id.tv_zhe);
        TextView contentView = holder.findView(R.id.tv_content);
        TextView timeView = holder.findView(R.id.tv_time);
        TextView btnView = holder.findView(R.id.tv_btn);
        ImageView statusView = holder.findView(R.id.iv_coupon_timestatus);
        TextView scopeView = holder.findView(R.id.tv_scope);//使用范围


        // A discount coupon shows its amount times ten with the discount suffix instead of the
        // currency symbol: for example, an amount of 0.8 is passed to replaceEnd0 as 8.0.
        if (item.getCouponType() == 1) {//优惠券种类(1=满减券，其他为折扣券)
            tagView.setText("办公采购满减券");
            priceView.setText(Arith.replaceEnd0(item.getAmount()));
            priceSymbolView.setVisibility(View.VISIBLE);
            zheView.setVisibility(View.GONE);
        } else {
            tagView.setText("办公采购折扣券");
            priceView.setText(Arith.replaceEnd0(item.getAmount() * 10));
            priceSymbolView.setVisibility(View.GONE);
            zheView.setVisibility(View.VISIBLE);
        }

        if (item.getThreshold() == 0) {//使用门槛  0表示无门槛
            contentView.setText("无门槛优惠券");
        } else {
            // For a threshold of 100, this builds 满100元可用, with the number formatted by
            // replaceEnd0.
            contentView.setText("满" + Arith.replaceEnd0(item.getThreshold()) + "元可用");
        }

        timeView.setText("有效期至 " + item.getEndTime());

        // UNUSER and USED share the same background, tag and accent colors; only the button's
        // background, color and text differ.
        if (this.type == MyCouponListActivity.UNUSER) {//可使用
            bgLayout.setBackgroundResource(R.drawable.shape_useabel_couponlist_bg);
            tagView.setBackgroundResource(R.drawable.shape_useabel_couponlist_tag);
            tagView.setTextColor(Color.parseColor("#FD4242"));
            priceSymbolView.setTextColor(Color.parseColor("#fffd4242"));
            priceView.setTextColor(Color.parseColor("#fffd4242"));
            contentView.setTextColor(Color.parseColor("#fffd4242"));
            timeView.setTextColor(Color.parseColor("#fffd4242"));
            scopeView.setTextColor(Color.parseColor("#fffd4242"));
            btnView.setBackgroundResource(R.drawable.shape_tejia_border);
            btnView.setTextColor(Color.parseColor("#FFFD4242"));
            btnView.setText("去使用");
        } else if (this.type == MyCouponListActivity.USED) {//已使用
            bgLayout.setBackgroundResource(R.drawable.shape_useabel_couponlist_bg);
            tagView.setBackgroundResource(R.drawable.shape_useabel_couponlist_tag);
            tagView.setTextColor(Color.parseColor("#FD4242"));
            priceSymbolView.setTextColor(Color.parseColor("#fffd4242"));
            priceView.setTextColor(Color.parseColor("#fffd4242"));
            contentView.setTextColor(Color.parseColor("#fffd4242"));
            timeView.setTextColor(Color.parseColor("#fffd4242"));
            scopeView.setTextColor(Color.parseColor("#fffd4242"));
            btnView.setBackgroundResource(R.drawable.shape_useunabel_couponlist_btn2);
            btnView.setTextColor(Color.parseColor("#ffffff"));
            btnView.setText("已使用");
        } else {//不可使用
            // Fallback for any type other than the two constants: everything is greyed out and the
            // button reads as expired.
            bgLayout.setBackgroundResource(R.drawable.shape_useunabel_couponlist_bg);
            tagView.setBackgroundResource(R.drawable.shape_useunabel_couponlist_tag);
            tagView.setTextColor(Color.parseColor("#999999"));
            priceSymbolView.setTextColor(Color.parseColor("#999999"));
            priceView.setTextColor(Color.parseColor("#999999"));
            contentView.setTextColor(Color.parseColor("#999999"));
            timeView.setTextColor(Color.parseColor("#999999"));
            scopeView.setTextColor(Color.parseColor("#999999"));
            btnView.setBackgroundResource(R.drawable.shape_useunabel_couponlist_btn);
            btnView.setTextColor(Color.parseColor("#BBBBBB"));
            btnView.setText("已过期");
        }

        //生效状态
        if ("0".equals(item.getCouponStatus())) {
            statusView.setVisibility(View.GONE);
        } else if ("1".equals(item.getCouponStatus())) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setBackgroundResource(R.mipmap.ic_coupon_status_1);
        } else if ("2".equals(item.getCouponStatus())) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setBackgroundResource(R.mipmap.ic_coupon_status_2);
        } else if ("3".equals(item.getCouponStatus())) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setBackgroundResource(R.mipmap.ic_coupon_status_3);
        } else {
            // Any status other than "1", "2" or "3", including null, hides the badge just as "0"
            // does, because the string literal's equals returns false for null.
            statusView.setVisibility(View.GONE);
        }

        // Only a boundary of exactly 1 means all products; any other value shows the
        // specific-products text.
        if (item.getBoundary() == 1) {
            scopeView.setText("全部商品可用");
        } else {
            scopeView.setText("指定商品可用");
        }
    }
}
