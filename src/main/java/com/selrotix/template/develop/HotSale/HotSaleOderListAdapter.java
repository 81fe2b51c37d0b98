/*
 * Shows hot-sale order items in a RecyclerView, one inflated cell per item. The activity passes
 * its list through notifyDataChange, which stores it and redraws. onCreateViewHolder inflates a
 * cell whose views ButterKnife binds in ViewHolder. onBindViewHolder fills the thumbnail, order
 * number, name and price from the item at that position.
 */
package com.selrotix.template.develop.HotSale;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.product.model.HotSaleProductModel;
import com.selrotix.template.utils.ImageLoader;

import java.util.List;

public class HotSaleOderListAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list itself, not a copy, and stays null until the first notifyDataChange.
     */
    private List<HotSaleProductModel.HotSaleItemModel> datas;
    private Activity _sourceActivity;

    public HotSaleOderListAdapter(Activity activity) {
        this._sourceActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(_sourceActivity).inflate(R.layout.hot_sale_order_list_cell,null);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder _holder = (ViewHolder) holder;
        HotSaleProductModel.HotSaleItemModel model = datas.get(position);

        // The activity passed to the constructor supplies the context for both inflation and image
        // loading.
        ImageLoader.getInstance().initGlide(_sourceActivity).loadImage(model.getThumbnail(),_holder.ivHotSaleOrderImage);
        _holder.tvHotSaleOrderNum.setText(model.getOrderNo());
        _holder.tvHotSaleOrderProductName.setText(model.getItemName());
        _holder.tvHotSaleOrderProductPrice.setText(model.getItemPriceStr());
    }

    @Override
    public int getItemCount() {
        // Before any data arrives the list is null, so zero rows are reported and onBindViewHolder
        // is never reached with a null list.
        return datas == null ? 0 : datas.size();
    }

    public void notifyDataChange(List<HotSaleProductModel.HotSaleItemModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hot_sale_order_num)
        TextView tvHotSaleOrderNum;
        @BindView(R.id.tv_hot_sale_order_time)
        TextView tvHotSaleOrderTime;
        @BindView(R.id.iv_hot_sale_order_image)
        ImageView ivHotSaleOrderImage;
        @BindView(R.id.tv_hot_sale_order_product_name)
        TextView tvHotSaleOrderProductName;
        @BindView(R.id.tv_hot_sale_order_source)
        TextView tvHotSaleOrderProductSource;
        @BindView(R.id.tv_hot_sale_order_price)
        TextView tvHotSaleOrderProductPrice;

        /**
         * ButterKnife.bind fills the annotated fields here, once per holder, before any bind call
         * reads them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
