/*
 * Shows coupons in a selection dialog with exactly one row marked by index, and records the chosen
 * bean as a side effect of drawing. selectedIndex starts at 0 and can be preset before display.
 * Tapping a row stores its position and redraws all rows; when convert binds the row at
 * selectedIndex, it stores that row's item. So getSelectCoupon returns null until the selected row
 * has been bound at least once, and if the index is past the end of the data, it keeps whatever
 * was last stored.
 */
package com.selrotix.template.develop.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.coupon.model.CouponlistBean;
import com.selrotix.template.utils.Arith;

/**
 * 优惠券弹窗选择的适配器
 */
public class SelectDialogAdapter extends BaseQuickAdapter<CouponlistBean, BaseViewHolder> {


    /**
     * Written only by convert, when it binds the row whose position equals selectedIndex.
     */
    public CouponlistBean selectCoupn;
    public int selectedIndex = 0;//默认选择第一个

    public SelectDialogAdapter() {
        super(R.layout.item_selectcoupon_dialog);
    }

    @Override
    protected void convert(final BaseViewHolder holder, CouponlistBean item) {

        TextView tagView = holder.findView(R.id.tv_tag);
        ImageView tagImageView = holder.findView(R.id.iv_tag);
        TextView contentView = holder.findView(R.id.tv_content);
        TextView priceView = holder.findView(R.id.tv_price);
        TextView priceSymbolView = holder.findView(R.id.tv_price_symbol);
        TextView zheView = holder.findView(R.id.tv_zhe);
        TextView timeView = holder.findView(R.id.tv_time);
        TextView scopeView = holder.findView(R.id.tv_scope);//使用范围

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
            contentView.setText("满" + Arith.replaceEnd0(item.getThreshold()) + "元可用");
        }

        timeView.setText("有效期至 " + item.getEndTime());

        if (item.getBoundary() == 1) {
            scopeView.setText("全部商品可用");
        } else {
            scopeView.setText("指定商品可用");
        }

        // The index is compared with the layout position: an index of 2 marks the third row.
        if (selectedIndex == holder.getLayoutPosition()) {
            tagImageView.setImageResource(R.mipmap.ic_coupon_dialog_seleted);
            selectCoupn = item;
        } else {
            tagImageView.setImageResource(R.mipmap.ic_coupon_dialog_unseleted);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redrawing the whole list is needed so that the previously marked row is also
                // rebound and loses its mark.
                selectedIndex = holder.getLayoutPosition();
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Returns the item of the last bound selected row, which can lag behind selectedIndex until
     * the redraw has run.
     */
    public CouponlistBean getSelectCoupon() {
        return selectCoupn;
    }

    public int getSelectIndex() {
        return selectedIndex;
    }

    /**
     * 设置默认选中索引
     */
    public void setDefaultSelectIndex(int index) {
        // Does not redraw, so call it before the data is shown, or notify the adapter afterwards.
        selectedIndex = index;
    }
}
