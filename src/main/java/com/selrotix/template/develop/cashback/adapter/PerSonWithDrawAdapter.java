/*
 * Lists commission entries in a RecyclerView, showing product cover, name, cashback state and
 * amount in yuan. The adapter itself is the click listener for every row. Each bind stores the row
 * position in the row's tag, and onClick reads it back and passes it to the ItemClickListener if
 * one is set. Data arrives through notifyDataChanged, which swaps the list reference and redraws
 * all rows; before that the adapter shows no rows.
 */
package com.selrotix.template.develop.cashback.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.cashback.model.UserCommissionDetailModel;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.ImageLoader;

import java.util.List;

/**
 * 功能描述：个人账户明细
 */

public class PerSonWithDrawAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private final Activity context;
    private ItemClickListener clickListener;
    private List<UserCommissionDetailModel.ListBean> mListData;

    public PerSonWithDrawAdapter(Activity context) {
        this.context = context;
    }

    public void setOnItemClickListner(ItemClickListener listner) {
        clickListener = listner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_with_draw_detail, parent, false);
        // One listener serves all rows. It is attached once per created view rather than on each
        // bind, and the row is identified from its tag.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder dataHolder = (MyViewHolder) holder;
        // The tag must be refreshed on each bind because recycled views move between positions,
        // and onClick relies on it.
        dataHolder.itemView.setTag(position);
        ImageLoader.getInstance().initGlide(context).loadImage(mListData.get(position).getCoverUrl(),dataHolder.ivProductImg);

        // Type "1" shows the plain name. Any other type, including null, prefixes the
        // purchase-cart label and passes that label with red #e60012 to AppUtil.setTextViewColor.
        if ("1".equals(mListData.get(position).getType())) {
            dataHolder.tvProductName.setText(mListData.get(position).getProductName());
        } else {
            //采购车
            dataHolder.tvProductName.setText("【采购车订单】" + mListData.get(position).getProductName());
            AppUtil.setTextViewColor(dataHolder.tvProductName, "【采购车订单】", Color.parseColor("#e60012"));
        }
        // Cash status codes work as follows. "1" shows the cashback time followed by "cashback
        // received", "0" shows "received after the order completes", and "2" shows "no cashback
        // for refund orders".
        if ("1".equals(mListData.get(position).getCashStatus())) {
            dataHolder.tvState.setText(mListData.get(position).getCashBackTime() + " 获得返现");
        } else if ("0".equals(mListData.get(position).getCashStatus())) {
            dataHolder.tvState.setText("订单完成后获得");
        } else if ("2".equals(mListData.get(position).getCashStatus())) {
            dataHolder.tvState.setText("退款单无返现");
        }
        // The amount is followed by "元", so for example "12.5" shows "12.5元".
        dataHolder.tvPrice.setText(mListData.get(position).getAmount() + "元");
    }

    @Override
    public int getItemCount() {
        return mListData != null ? mListData.size() : 0;
    }

    public void notifyDataChanged(List<UserCommissionDetailModel.ListBean> data) {
        this.mListData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The tag holds the Integer position from the last bind, so tag 4 gives index 4. If no
        // listener is set, taps are ignored.
        int index = Integer.parseInt(v.getTag().toString());
        if (clickListener != null) {
            clickListener.itemClick(index);
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        /**
         * Receives the tapped row's position as stored at bind time.
         */
        void itemClick(int index);
    }
}
