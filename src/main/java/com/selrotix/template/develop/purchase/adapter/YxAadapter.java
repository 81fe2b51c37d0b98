/*
 * Lists featured products as image, title and price, and turns the final row into a "more" tile.
 * setNewInstance appends one empty bean, and convert uses the last index to pick that row.
 */
package com.selrotix.template.develop.purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.purchase.model.HomePurchaseModel;
import com.selrotix.template.utils.ImageLoader;

import java.util.List;

public class YxAadapter extends BaseQuickAdapter<HomePurchaseModel.YxProductListBean, BaseViewHolder> {
    public YxAadapter() {
        super(R.layout.item_home_yx);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePurchaseModel.YxProductListBean bean) {
        LinearLayout ll_content=holder.getView(R.id.ll_content);
        LinearLayout ll_more=holder.getView(R.id.ll_more);
        // Only the last position shows the more tile. With three products the list holds four
        // beans: rows 0 to 2 show content and row 3 shows the tile.
        if (holder.getLayoutPosition()==getData().size()-1){
            ll_content.setVisibility(View.GONE);
            ll_more.setVisibility(View.VISIBLE);
        }else {
            ll_content.setVisibility(View.VISIBLE);
            ll_more.setVisibility(View.GONE);
        }
        // These fields are also filled for the appended empty bean, but they sit inside
        // ll_content, which is hidden on that row.
        TextView textView=holder.getView(R.id.tv_name);
        textView.setText(bean.getProductTitle());
        TextView tvPrice = holder.getView(R.id.tv_price);
        tvPrice.setText("¥ "+bean.getProductPrice());
        ImageView img=holder.getView(R.id.icon);
        ImageLoader.getInstance().initGlide(getContext()).loadImage(bean.getImageUrl(),img);
    }

    @Override
    public void setNewInstance(List<HomePurchaseModel.YxProductListBean> list) {
        // Adds the sentinel to the caller's own list before handing it to the base adapter. Each
        // call therefore adds exactly one trailing bean.
        list.add(new HomePurchaseModel.YxProductListBean());
        super.setNewInstance(list);
    }
}
