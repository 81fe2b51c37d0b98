/*
 * Shows IndexConfigModel.ListBean entries in item_classify rows, each with the entry's title in
 * tv_classify and its picture URL loaded into the icon view through ImageLoader.
 */
package com.selrotix.template.develop.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.main.model.IndexConfigModel;
import com.selrotix.template.utils.ImageLoader;

public class ClassifyAdapter extends BaseQuickAdapter<IndexConfigModel.ListBean, BaseViewHolder> {

    public ClassifyAdapter() {
        super(R.layout.item_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexConfigModel.ListBean item) {
        TextView tvClassify = helper.getView(R.id.tv_classify);
        tvClassify.setText(item.getTitle());
        ImageView imageView = helper.getView(R.id.icon);
        // initGlide is called with the adapter's context on every bind, just before each image
        // load.
        ImageLoader.getInstance().initGlide(getContext()).loadImage(item.getPicUrl(), imageView);
    }
}
