/*
 * Lists cashback products, one row per UserCommisionInfoModel.ProductListBean, and reports row
 * taps and share-button taps to caller-supplied listeners as list indexes. Data arrives only
 * through notifyDataChanged; until then getItemCount is zero. onBindViewHolder stores each row's
 * position as the tag of both the row view and its share button, and both click paths parse that
 * tag back into the index they pass on. Both listeners are optional: a tap is ignored while its
 * listener is unset.
 */
package com.selrotix.template.develop.cashback.adapter;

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
import com.selrotix.template.develop.cashback.model.UserCommisionInfoModel;
import com.selrotix.template.utils.ImageLoader;

import java.util.List;

public class CashBackHomeProductAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Activity context;
    private List<UserCommisionInfoModel.ProductListBean> productDatas;//商品数据
    private OnItemClickListener mOnItemClickListener;//接口对象
    private ShareClickListener shareListener;//分享接口对象

    public CashBackHomeProductAdapter(Activity context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list wholesale and redraws every row rather than computing item-level changes.
     */
    public void notifyDataChanged(List<UserCommisionInfoModel.ProductListBean> productDatas) {
        this.productDatas = productDatas;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position from the most recent bind, so this relies on onBindViewHolder
        // having run for the view.
        int index = Integer.parseInt(v.getTag().toString());
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(index);
        }
    }

    public void setOnShareClickListener(ShareClickListener shareClickListener) {
        this.shareListener = shareClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter itself becomes every row's click listener, so row taps arrive in onClick
        // above.
        View itemView = LayoutInflater.from(context).inflate(R.layout.cash_back_home_product_item, null);
        itemView.setOnClickListener(this);
        return new ProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        productViewHolder.itemView.setTag(position);
        productViewHolder.tvCashShare.setTag(position);
        ImageLoader.getInstance().initGlide(context).loadImage(productDatas.get(position).getCoverUrl(), productViewHolder.ivProductImg);
        productViewHolder.tvProductName.setText(productDatas.get(position).getName());
        // Price gets a yuan sign in front, e.g. price 59.9 shows "¥59.9". The cashback amount is
        // wrapped as "赚…元", e.g. 3 shows "赚3元".
        productViewHolder.tvPrice.setText("¥" + productDatas.get(position).getPrice());
        productViewHolder.tvReceiveMoney.setText("赚" + productDatas.get(position).getCashBackAmount() + "元");
        // A new share listener is attached on each bind. It reads the tag at click time instead of
        // capturing position, so it reports the position bound last.
        productViewHolder.tvCashShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index=Integer.parseInt(v.getTag().toString());
                if (shareListener!=null){
                    shareListener.onShareClickListener(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return productDatas != null ? productDatas.size() : 0;
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_receive_money)
        TextView tvReceiveMoney;
        @BindView(R.id.tv_cash_share)
        TextView tvCashShare;

        ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public interface ShareClickListener {
        void onShareClickListener(int index);
    }
}
