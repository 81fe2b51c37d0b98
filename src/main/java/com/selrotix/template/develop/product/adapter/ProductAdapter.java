/*
 * Shows a list of image URLs as picture rows, loading each string into the row's ImageView through
 * the shared ImageLoader.
 */
package com.selrotix.template.develop.product.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.utils.ImageLoader;

public class ProductAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProductAdapter() {
        super(R.layout.item_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        // Each item string is passed straight to loadImage as the image source.
        ImageLoader.getInstance().initGlide(getContext()).loadImage(item,imageView);
    }
}
