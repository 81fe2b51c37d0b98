/*
 * Lists brand images, one item_brand row per BrandBean, and keeps an outside section view in step
 * with the data. Each time a new list is set, that view is shown if the list has entries and
 * hidden otherwise.
 */
package com.selrotix.template.develop.product.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.product.model.CommonProductCatalogModel;
import com.selrotix.template.utils.ImageLoader;

import java.util.List;

public class BrandAdapter extends BaseQuickAdapter<CommonProductCatalogModel.BrandBean, BaseViewHolder> {
    /**
     * Section view passed in by the caller; this adapter only changes its visibility.
     */
    private View brandView;

    public BrandAdapter(View view) {
        super(R.layout.item_brand);
        this.brandView = view;
    }


    @Override
    public void setNewInstance(List<CommonProductCatalogModel.BrandBean> data) {
        super.setNewInstance(data);
        // A null list and an empty list both hide the section, since GONE takes it out of the
        // layout.
        if(data !=null && data.size()>0){
            brandView.setVisibility(View.VISIBLE);
        }else {
            brandView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonProductCatalogModel.BrandBean item) {
        ImageView ivBrand = helper.getView(R.id.iv_brand);
        ImageLoader.getInstance().initGlide(getContext()).loadImage(item.getImgUrl(), ivBrand);
    }
}
