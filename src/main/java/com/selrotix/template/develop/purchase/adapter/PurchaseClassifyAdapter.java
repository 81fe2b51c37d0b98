/*
 * Binds category icons with a name and an image, and forces every cell to the same width given at
 * construction. That lets the caller fit a set number of cells across the screen.
 */
package com.selrotix.template.develop.purchase.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.purchase.model.HomePurchaseModel;
import com.selrotix.template.utils.ImageLoader;

public class PurchaseClassifyAdapter extends BaseQuickAdapter<HomePurchaseModel.IconsBean, BaseViewHolder> {
    public PurchaseClassifyAdapter(int itemWidth) {
        super(R.layout.item_classify);
        this.itemWidth = itemWidth;
    }

    /**
     * Java runs field initialisers before the constructor body, whatever their place in the
     * source. The assignment in the constructor therefore wins over this 0.
     */
    int itemWidth = 0;

    @Override
    protected void convert(BaseViewHolder holder, HomePurchaseModel.IconsBean item) {
        LinearLayout container = holder.getView(R.id.container);
        // The layout params are changed in place with no requestLayout call, so the width holds
        // only because the item is still being bound before it is laid out.
        container.getLayoutParams().width = itemWidth;
        TextView tv_classify = holder.getView(R.id.tv_classify);
        tv_classify.setText(item.getName());
        ImageView imgv = holder.getView(R.id.icon);
        ImageLoader.getInstance().initGlide(getContext()).loadImage(item.getImgUrl(), imgv);
    }
}
