/*
 * Binds each removed client to an item_removeclient row that shows the avatar, name, removal date,
 * masked phone number and recommender.
 */
package com.selrotix.template.develop.client.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.client.model.RemoveClientModel;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.view.ImageView.CircleImageView;

/**
 * 移除的客户
 */

public class RemoveClientAdapter extends BaseQuickAdapter<RemoveClientModel.ListBean, BaseViewHolder> {

    public RemoveClientAdapter() {
        // Every row inflates item_removeclient; convert fills it for one ListBean.
        super(R.layout.item_removeclient);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemoveClientModel.ListBean item) {
        CircleImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvUnbindTime = helper.getView(R.id.tv_unbindTime);
        TextView tvTel = helper.getView(R.id.tv_tel);
        TextView tvReferrer = helper.getView(R.id.tv_referrer);


        // The default avatar resource is passed to the loader as the fallback image for the
        // circular avatar.
        ImageLoader.loadCircleImage(getContext(), item.getIcon(), ivAvatar, R.mipmap.ic_mine_default_avatar);
        tvName.setText(item.getName());
        // The unbinding date is followed by "移除" with no space, for example "2020-01-01移除".
        tvUnbindTime.setText(item.getUnbundingData() + "移除");

        // The four middle digits are masked, e.g. "12345678901" becomes "123****8901". Numbers
        // shorter than 7 characters make substring throw.
        tvTel.setText(item.getPhone().substring(0, 3) + "****" + item.getPhone().substring(7, item.getPhone().length()));
        // The recommender name follows a "推荐人：" label written with a full-width colon.
        tvReferrer.setText("推荐人：" + item.getRecommendName());


    }

}
