/*
 * Shows sub-catalog entries as a list in which each row binds one child entry's image URL into an
 * ImageView through the shared ImageLoader, and its name into a TextView.
 */
package com.selrotix.template.develop.product.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.product.model.CommonProductCatalogModel;
import com.selrotix.template.utils.ImageLoader;

public class CompanyPurchaseChildAdapter extends BaseQuickAdapter<CommonProductCatalogModel.ChildCatalogBean, BaseViewHolder> {
    public CompanyPurchaseChildAdapter() {
        super(R.layout.item_companypurchasechild);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonProductCatalogModel.ChildCatalogBean item) {
        ImageView imageView = helper.getView(R.id.iv_product_pic);
        TextView textView = helper.getView(R.id.tv_product_name);
        // Glide is set up with the adapter's context on every bind before the image loads.
        ImageLoader.getInstance().initGlide(getContext()).loadImage(item.getImagesUrl(),imageView);
        textView.setText(item.getName());
    }
}
