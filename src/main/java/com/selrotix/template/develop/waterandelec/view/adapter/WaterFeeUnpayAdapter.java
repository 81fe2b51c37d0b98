/*
 * Lists unpaid bills, one row per bill, showing its name, amount, deadline notice and status. Taps
 * on a row's submit view are passed to a listener as the row position. The list comes in through
 * the constructor or setData. The listener is optional and is set separately.
 */
package com.selrotix.template.develop.waterandelec.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.waterandelec.model.UnpayWaterAndElecBillModel;

import java.util.List;

/**
 * 待缴费列表adapter
 */

public class WaterFeeUnpayAdapter extends RecyclerView.Adapter {


    private Context context;

    private List<UnpayWaterAndElecBillModel> unpayList;
    private PayFeeClickListener payListener;

    public WaterFeeUnpayAdapter(Context context, List<UnpayWaterAndElecBillModel> unpayList) {
        this.context = context;
        this.unpayList = unpayList;
    }

    /**
     * Only swaps the reference, so the caller must call one of this adapter's notify methods
     * afterwards for the list to redraw.
     */
    public void setData(List<UnpayWaterAndElecBillModel> unpayList) {
        this.unpayList = unpayList;
    }

    public void setPayFeeClickListener(PayFeeClickListener payFeeClickListener) {
        this.payListener = payFeeClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.unpay_fee_list_item, viewGroup, false);
        return new UnPayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final UnPayViewHolder unPayViewHolder = (UnPayViewHolder) holder;
        unPayViewHolder.tvTitle.setText(unpayList.get(i).getName());
        unPayViewHolder.tvAmount.setText("¥" + unpayList.get(i).getAmount());
        unPayViewHolder.tvNotice.setText("请于" + unpayList.get(i).getDeadLineTime() + "日前缴纳");
        // Deadline status "0" is drawn in gray and "1" in red; other values set neither the text
        // nor the color.
        if ("0".equals(unpayList.get(i).getDeadLineStatus())) {
            unPayViewHolder.tvState.setText("未缴纳");
            unPayViewHolder.tvState.setTextColor(Color.parseColor("#999999"));
        } else if ("1".equals(unpayList.get(i).getDeadLineStatus())) {
            unPayViewHolder.tvState.setText("已逾期");
            unPayViewHolder.tvState.setTextColor(Color.parseColor("#e60012"));
        }
        // The position is stored in the tag at bind time and read back on click; a row bound at 2
        // reports 2 to payItemClick. The tag is rewritten on every bind, so a recycled view
        // reports its latest position.
        unPayViewHolder.tvSubmitItem.setTag(i);
        unPayViewHolder.tvSubmitItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = Integer.parseInt(v.getTag().toString());
                // A tap made before any listener is set is ignored.
                if (null != payListener) {
                    payListener.payItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null != unpayList ? unpayList.size() : 0;
    }

    static class UnPayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_notice)
        TextView tvNotice;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_submit_item)
        TextView tvSubmitItem;

        UnPayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the index of the tapped row in the list last given to this adapter.
     */
    public interface PayFeeClickListener {
        void payItemClick(int position);
    }
}
