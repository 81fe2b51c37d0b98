/*
 * Shows commission cash records in a RecyclerView, one row per CommissionCashInfo.ListBean.
 * onCreateViewHolder inflates the row layout, and MyHolder binds its views. onBindViewHolder
 * writes the amount, type and creation date into them and picks an icon from the type. The
 * constructor keeps the caller's list by reference, so the rows read that list directly, and any
 * change to it needs a notify call on the adapter before it shows.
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
import com.selrotix.template.develop.cashback.model.CommissionCashInfo;

import java.util.List;

public class AvailableWithdrawAmountRVAdapter extends RecyclerView.Adapter {

    /**
     * Used only as the inflation context for rows.
     */
    private Activity mActivity;
    private List<CommissionCashInfo.ListBean> commissionCashInfoList;

    public AvailableWithdrawAmountRVAdapter(Activity activity,
                                            List<CommissionCashInfo.ListBean> commissionCashInfoList) {
        mActivity = activity;
        this.commissionCashInfoList = commissionCashInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params to the row
        // while leaving it to RecyclerView to attach the view.
        View item = LayoutInflater.from(mActivity).inflate(R.layout.item_available_withdraw_amount,
                parent, false);
        return new MyHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        CommissionCashInfo.ListBean listBean = commissionCashInfoList.get(position);
        myHolder.tvItemAvailableWithdrawAmount.setText(listBean.getPrice());
        myHolder.tvItemAvailableWithdrawAmountDes.setText(listBean.getType());
        myHolder.tvItemAvailableWithdrawAmountTime.setText(listBean.getCreateDate());

        // The type string selects the icon. The third case and the default use the same icon, so
        // any unlisted type shows it. A null type makes the switch throw NullPointerException.
        switch (listBean.getType()) {
            case "下单返现":
                myHolder.ivItemAvailableWithdrawAmount.setImageResource(R.mipmap.cashback_fanxian_icon);
                break;
            case "申请提现":
                myHolder.ivItemAvailableWithdrawAmount.setImageResource(R.mipmap.cashback_sqtx_icon);
                break;
            case "提现失败":
                myHolder.ivItemAvailableWithdrawAmount.setImageResource(R.mipmap.cashback_shibai_icon);
                break;
            default:
                myHolder.ivItemAvailableWithdrawAmount.setImageResource(R.mipmap.cashback_shibai_icon);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return commissionCashInfoList != null ? commissionCashInfoList.size() : 0;
    }

    /**
     * Non-static holder whose constructor calls ButterKnife.bind, filling the four annotated views
     * by id from the inflated row.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_available_withdraw_amount)
        ImageView ivItemAvailableWithdrawAmount;
        @BindView(R.id.tv_item_available_withdraw_amount_des)
        TextView tvItemAvailableWithdrawAmountDes;

        @BindView(R.id.tv_item_available_withdraw_amount_time)
        TextView tvItemAvailableWithdrawAmountTime;

        @BindView(R.id.tv_item_available_withdraw_amount)
        TextView tvItemAvailableWithdrawAmount;

        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
