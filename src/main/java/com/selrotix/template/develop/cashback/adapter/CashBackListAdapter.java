/*
 * Lists cashback products from CommisionProductListModel.ProductListBean items with cover image,
 * name, cashback rate, price and earned amount, and forwards taps as list indexes. The list starts
 * null, and notifyDataChange sets it and redraws all rows; getItemCount reports zero before that.
 * Row taps reach the adapter's own onClick through the listener set in onCreateViewHolder. Share
 * taps reach a listener attached on each bind. Both recover the index from the position stored in
 * the view's tag during binding.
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
import com.selrotix.template.develop.cashback.model.CommisionProductListModel;
import com.selrotix.template.utils.ImageLoader;

import java.util.ArrayList;

public class CashBackListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Null until notifyDataChange is called, then holds the caller's list by reference.
     */
    private ArrayList<CommisionProductListModel.ProductListBean> commisionDateLists;
    private final Activity context;
    private ItemClickListener itemClickListener;//商品item的点击事件
    private ItemShareClickListener itemShareClickListener;//商品分享点击事件

    public CashBackListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the parent's layout params apply and
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.cash_back_list_item, parent, false);
        view.setOnClickListener(this);
        return new CashBackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CashBackViewHolder cashBackViewHolder = (CashBackViewHolder) holder;
        // Both views carry the position as their tag. The click handlers parse it back with
        // Integer.parseInt on toString, so the tag must stay the bound position.
        cashBackViewHolder.itemView.setTag(position);
        cashBackViewHolder.tvCashBackShare.setTag(position);
        ImageLoader.getInstance().initGlide(context).loadImage(commisionDateLists.get(position).getCoverUrl(), cashBackViewHolder.ivCashBack);
        cashBackViewHolder.tvTitleCashBack.setText(commisionDateLists.get(position).getName());
        // The rate is framed as "返现" + value + "%", e.g. a cashback of 5 shows "返现5%".
        cashBackViewHolder.tvCashBackRate.setText("返现" + commisionDateLists.get(position).getCashBack() + "%");
        cashBackViewHolder.tvTitleCashBackPrice.setText(commisionDateLists.get(position).getPrice());
        cashBackViewHolder.tvAcquireMoney.setText(commisionDateLists.get(position).getCashBackAmount());
        // Replaced on every bind. The tag is read at click time, so the index is whatever position
        // was bound last.
        cashBackViewHolder.tvCashBackShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = Integer.parseInt(v.getTag().toString());
                if (itemShareClickListener != null) {
                    itemShareClickListener.itemShareClick(index);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return commisionDateLists != null ? commisionDateLists.size() : 0;
    }

    /**
     * Swaps in the new list and rebinds every row, so no item-level animations run.
     */
    public void notifyDataChange(ArrayList<CommisionProductListModel.ProductListBean> commisionDateLists) {
        this.commisionDateLists = commisionDateLists;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemShareClickListener(ItemShareClickListener itemShareClickListener) {
        this.itemShareClickListener = itemShareClickListener;
    }

    @Override
    public void onClick(View v) {
        // A row tap with no listener set is dropped silently.
        int index = Integer.parseInt(v.getTag().toString());
        if (itemClickListener != null) {
            itemClickListener.itemClick(index);
        }

    }

    /**
     * Static holder whose constructor calls ButterKnife.bind, filling the six annotated views by
     * id from the row.
     */
    static class CashBackViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cash_back)
        ImageView ivCashBack;
        @BindView(R.id.tv_title_cash_back)
        TextView tvTitleCashBack;
        @BindView(R.id.tv_cash_back_rate)
        TextView tvCashBackRate;
        @BindView(R.id.tv_title_cash_back_price)
        TextView tvTitleCashBackPrice;
        @BindView(R.id.tv_acquire_money)
        TextView tvAcquireMoney;
        @BindView(R.id.tv_cash_back_share)
        TextView tvCashBackShare;

        CashBackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void itemClick(int index);
    }

    public interface ItemShareClickListener {
        void itemShareClick(int index);
    }
}
