/*
 * Binds each UserPointModel.ListBean into an item_integral row showing its type text, creation
 * date and point string, and colours the point by its leading sign.
 */
package com.selrotix.template.develop.integral.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.integral.model.UserPointModel;

/**
 * 积分适配器
 *
 */
public class IntegralAdapter extends BaseQuickAdapter<UserPointModel.ListBean, BaseViewHolder> {

    public IntegralAdapter() {
        super(R.layout.item_integral);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPointModel.ListBean item) {
        TextView title=helper.getView(R.id.tv_title);
        TextView time=helper.getView(R.id.tv_time);
        TextView point=helper.getView(R.id.tv_point);
       title.setText(item.getType());
        time.setText(item.getCreateDate());
        // Only the first character is checked, so getPoint() must be non-null and at least one
        // character long; "-5" gets #333333, while "+5" or "5" gets the other colour.
        if("-".equals(item.getPoint().substring(0,1))){
            point.setTextColor(Color.parseColor("#333333"));

        }else{
            point.setTextColor(Color.parseColor("#fff3a000"));
        }
        point.setText(item.getPoint());



    }
}
