/*
 * Shows selectable category rows for a coupon filter drawer and turns the selection into a
 * comma-separated id string. Tapping a row flips the bean's own selected flag and redraws that
 * row, so the selection lives in the data list rather than in the adapter. getSelecedIds reads
 * those flags, and reSet clears them all.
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
import com.selrotix.template.develop.coupon.model.ProductsByCouponDrawerBean;

/**
 * 优惠券筛选侧边栏适配器
 */
public class ProductsByCouponDrawerAdapter extends BaseQuickAdapter<ProductsByCouponDrawerBean, BaseViewHolder> {
    public ProductsByCouponDrawerAdapter() {
        super(R.layout.item_drawerchoose);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ProductsByCouponDrawerBean item) {

        RelativeLayout layout = holder.findView(R.id.rl_container);
        TextView titleView = holder.findView(R.id.tv_title);
        ImageView badgeView = holder.findView(R.id.iv_badge);

        titleView.setText(item.getCategoryName());

        // Both branches set the background, text color and badge, so a recycled row never shows a
        // stale selection.
        if (item.isSelected()) {
            layout.setBackgroundResource(R.drawable.shape_drawerchoose_selected);
            titleView.setTextColor(Color.parseColor("#31B877"));
            badgeView.setVisibility(View.VISIBLE);
        } else {
            layout.setBackgroundResource(R.drawable.shape_drawerchoose_unselected);
            titleView.setTextColor(Color.parseColor("#ff333333"));
            badgeView.setVisibility(View.GONE);
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so the
                // redraw targets wherever this holder currently sits.
                item.setSelected(!item.isSelected());
                notifyItemChanged(holder.getLayoutPosition());
            }
        });
    }


    /**
     * 获取勾选的商品种类id
     */
    public String getSelecedIds() {
        // For example, with categories 3 and 7 selected, the buffer becomes "3,7," and the last
        // character is cut to give "3,7"; with none selected the result is "".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelected) {
                buffer.append(getData().get(i).getCategoryId() + ",");
            }
        }

        if (buffer.length() > 0) {
            String str = buffer.toString();
            return str.substring(0, str.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * 重置
     */
    public void reSet() {
        for (int i = 0; i < getData().size(); i++) {
            // Writes the same flag that isSelected() reads in convert; notifyDataSetChanged then
            // redraws every row with the cleared state.
            getData().get(i).isSelected = false;
        }
        notifyDataSetChanged();
    }
}
