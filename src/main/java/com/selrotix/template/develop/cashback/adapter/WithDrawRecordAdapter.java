/*
 * Shows withdrawal application records in a RecyclerView. notifyDataChanged stores the page and
 * redraws, and onBindViewHolder turns each record into four texts. The amount gets a "¥" prefix,
 * stateText turns the status code into a label, and accountText joins the bank name and the card
 * number into one short label. No row responds to taps.
 */
package com.selrotix.template.develop.cashback.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotix.template.R;
import com.selrotix.template.develop.cashback.model.CommissionApplyListModel;

import java.util.List;

/**
 * The user's cashback withdrawal applications, one row each: amount, application time, state and
 * the receiving card.
 */
public class WithDrawRecordAdapter extends RecyclerView.Adapter<WithDrawRecordAdapter.RecordViewHolder> {
    private final Activity context;
    /**
     * Null until notifyDataChanged is called; getItemCount returns 0 while it is null.
     */
    private List<CommissionApplyListModel.ListBean> records;

    public WithDrawRecordAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Keeps the list itself (not a copy) and redraws every row.
     */
    public void notifyDataChanged(List<CommissionApplyListModel.ListBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_with_draw_record, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        CommissionApplyListModel.ListBean record = records.get(position);
        holder.tvAmount.setText("¥" + record.getAmount());
        holder.tvTime.setText(record.getCreateDate());
        // The status is matched as an exact string, so a value such as "00" or " 1" gets the empty
        // label.
        holder.tvState.setText(stateText(record.getStatus()));
        holder.tvAccount.setText(accountText(record.getBankName(), record.getBankNo()));
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * "0" 申请中, "1" 已到账, "2" 提现失败; any other value shows nothing.
     */
    private static String stateText(String status) {
        if ("0".equals(status)) {
            return "申请中";
        } else if ("1".equals(status)) {
            return "已到账";
        } else if ("2".equals(status)) {
            return "提现失败";
        }
        return "";
    }

    /**
     * The bank with the card's last four digits, e.g. "招商银行(7890)".
     */
    private static String accountText(String bankName, String bankNo) {
        // A null bank name becomes "", so a card with no bank shows as, for example, "(7890)".
        String name = bankName == null ? "" : bankName;
        if (bankNo == null || bankNo.isEmpty()) {
            return name;
        }
        // "123" is kept whole and gives "name(123)"; "6222021234567890" gives "name(7890)".
        String tail = bankNo.length() > 4 ? bankNo.substring(bankNo.length() - 4) : bankNo;
        return name + "(" + tail + ")";
    }

    /**
     * Looks up the four text views once per holder, so binding does not search the layout again.
     */
    static class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView tvAmount;
        TextView tvTime;
        TextView tvState;
        TextView tvAccount;

        RecordViewHolder(View view) {
            super(view);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvTime = view.findViewById(R.id.tv_time);
            tvState = view.findViewById(R.id.tv_state);
            tvAccount = view.findViewById(R.id.tv_bank);
        }
    }
}
