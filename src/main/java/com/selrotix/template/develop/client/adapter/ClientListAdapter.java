/*
 * Binds each client entry to an item_clientlist row that shows the avatar, name, phone, referrer,
 * join date, and order count and amounts.
 */
package com.selrotix.template.develop.client.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.client.model.MyClientModel;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.view.ImageView.CircleImageView;

/**
 * 我的客户
 */

public class ClientListAdapter extends BaseQuickAdapter<MyClientModel.ListBean, BaseViewHolder> {

    public ClientListAdapter() {
        // Every row inflates item_clientlist; convert fills it for one ListBean.
        super(R.layout.item_clientlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyClientModel.ListBean item) {
        CircleImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTel = helper.getView(R.id.tv_tel);
        TextView tvReferrer = helper.getView(R.id.tv_referrer);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvOrderCount = helper.getView(R.id.tv_order_count);
        TextView tvOrderMoney = helper.getView(R.id.tv_order_money);
        TextView tvPayMoney = helper.getView(R.id.tv_pay_money);


        // The default avatar resource is passed to the loader as the fallback image for the
        // circular avatar.
        ImageLoader.loadCircleImage(getContext(), item.getIcon(), ivAvatar, R.mipmap.ic_mine_default_avatar);
        tvName.setText(item.getName());
        tvTel.setText(item.getPhone());
        // The referrer name follows a fixed "推荐人: " label.
        tvReferrer.setText("推荐人: " + item.getCustomerName());
        // The creation date is followed by " 加入", so for example a date of "2020-01-01" shows as
        // "2020-01-01 加入".
        tvTime.setText(item.getCreateDate() + " 加入");
        // Appending an empty string turns the order count and the two amounts into text, shown as
        // they are without price formatting.
        tvOrderCount.setText(item.getOrderNum() + "");
        tvOrderMoney.setText(item.getAmount() + "");
        tvPayMoney.setText(item.getPayAmount() + "");

    }

}
