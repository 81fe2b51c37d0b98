/*
 * Shows one row per SKU attribute: the attribute's name, plus its values as tags. setSelectTag
 * must be given a list before rows are bound, because convert loops over it for every row. Tapping
 * a tag forwards the matching value bean and the attribute id to the listener set with
 * setOnSkuTagClickListener. productInfo is only stored and returned here.
 */
package com.selrotix.template.develop.product.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.product.fragment.ProductBuyConfigFra;
import com.selrotix.template.develop.product.model.ProductModel;
import com.selrotix.template.view.tagview.OnTagClickListener;
import com.selrotix.template.view.tagview.Tag;
import com.selrotix.template.view.tagview.TagView;

import java.util.ArrayList;
import java.util.List;

public class SkuBuyConfigAdapter extends BaseQuickAdapter<ProductModel.ProductBean.SkuAttributesBean, BaseViewHolder> {
    OnSkuTagClickListener skuTagClickListener;
    public ProductModel.ProductBean productInfo;
    public ProductModel.ProductBean getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductModel.ProductBean productInfo) {
        this.productInfo = productInfo;
    }


    public SkuBuyConfigAdapter() {
        super(R.layout.item_sku);
    }

    public List<ProductBuyConfigFra.Tag> getSelectTag() {
        return selectTag;
    }

    public void setSelectTag(List<ProductBuyConfigFra.Tag> selectTag) {
        this.selectTag = selectTag;
    }

    /**
     * Current selections. Any value in a row whose id matches one of these is shown as selected.
     */
    private List<ProductBuyConfigFra.Tag> selectTag;


    @Override
    protected void convert(BaseViewHolder helper, ProductModel.ProductBean.SkuAttributesBean item) {
        TextView skuName = (TextView) helper.getView(R.id.tv_sku_name);
        TagView skuTags = (TagView) helper.getView(R.id.skuTag);
        skuName.setText(item.getName());
        List<String> tagList = new ArrayList<>();
        for (int i = 0; i < item.getValueList().size(); i++) {
            tagList.add(item.getValueList().get(i).getValue());
        }
        // Each selected tag is checked against every value of this attribute, and a match passes
        // that value's index to setDefaultSelected. For example, a selection matching the third
        // value selects position 2.
        for (int i = 0; i < selectTag.size(); i++) {
            for (int j = 0; j < item.getValueList().size(); j++) {
                if (selectTag.get(i).getValueListBean().getId() == item.getValueList().get(j).getId()){
                    skuTags.setDefaultSelected(j);
                }

            }

        }
        // Press mode and default selections are set before addSKUTags builds the tag views from
        // tagList.
        skuTags.setPressMode(false);
        skuTags.addSKUTags(tagList);
        skuTags.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                // Tags were built in the same order as getValueList, so the tapped position
                // indexes straight back to its value bean.
                ProductModel.ProductBean.SkuAttributesBean.ValueListBean valueListBean = item.getValueList().get(position);

                // skuTagClickListener has to be set by the time a tag is tapped; it is called here
                // with no null check.
                skuTagClickListener.onTagClick(valueListBean,item.getId());
            }
        });
    }

    public OnSkuTagClickListener getOnSkuTagClickListener() {

        return skuTagClickListener;
    }

    public void setOnSkuTagClickListener(OnSkuTagClickListener skuTagClickListener) {
        this.skuTagClickListener = skuTagClickListener;
    }
    /**
     * Receives the chosen value and the id of the attribute it belongs to.
     */
    public interface OnSkuTagClickListener {
        void onTagClick(ProductModel.ProductBean.SkuAttributesBean.ValueListBean valueListBean, int id);
        }
}
