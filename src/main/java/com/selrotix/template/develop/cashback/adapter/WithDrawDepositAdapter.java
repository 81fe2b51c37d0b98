/*
 * Binds a list of bank-card entries to RecyclerView rows. notifyDataChanged swaps in the list and
 * redraws, onCreateViewHolder inflates the row layout, and onBindViewHolder fills in the bank, the
 * holder name and the masked number and wires up the two icons. The edit and delete listeners are
 * held in fields and read at click time, so they can be set before or after rows are bound. Until
 * notifyDataChanged receives a non-null list, getItemCount returns 0 and no row is bound.
 */
package com.selrotix.template.develop.cashback.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotix.template.R;
import com.selrotix.template.develop.cashback.model.DepositAccountListModel;

import java.util.List;

/**
 * The user's withdrawal bank cards, one row each with the bank, the holder and the card number
 * shortened to its last four digits; the edit and delete icons report the row's position.
 */
public class WithDrawDepositAdapter extends RecyclerView.Adapter<WithDrawDepositAdapter.DepositViewHolder> {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private final Activity context;
    /**
     * Shared with the caller: if the caller changes this list without calling notifyDataChanged,
     * the rows and the count fall out of step.
     */
    private List<DepositAccountListModel.AccountListBean> accountList;
    private OnDeleteClickListener onDeleteClickListener;
    private OnEditClickListener onEditClickListener;

    public WithDrawDepositAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Keeps the list itself (not a copy) and redraws every row.
     */
    public void notifyDataChanged(List<DepositAccountListModel.AccountListBean> accountList) {
        this.accountList = accountList;
        notifyDataSetChanged();
    }

    @Override
    public DepositViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_with_draw_deposit_account, parent, false);
        return new DepositViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DepositViewHolder holder, int position) {
        DepositAccountListModel.AccountListBean account = accountList.get(position);
        holder.tvBankName.setText(account.getBankName());
        holder.tvAccountName.setText(account.getName());
        holder.tvBankNo.setText(maskCardNumber(account.getBankNo()));
        // Listeners are attached again on every bind, so a recycled holder reports the row it
        // currently shows.
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEditClickListener != null) {
                    // getAdapterPosition is read at click time rather than taken from the bind, so
                    // the index stays correct after items move. If the row is being removed it can
                    // be RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
                    onEditClickListener.itemEditClick(holder.getAdapterPosition());
                }
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.itemDeleteClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before any list is set, the adapter shows no rows instead of failing on null.
        return accountList == null ? 0 : accountList.size();
    }

    /**
     * "6222021234567890" gives "**** **** **** 7890"; four digits or fewer are shown whole.
     */
    private static String maskCardNumber(String bankNo) {
        if (bankNo == null) {
            return "";
        }
        // "1234" is returned whole, while "12345" becomes "**** **** **** 2345", so the three star
        // groups are fixed and do not reflect the real length.
        if (bankNo.length() <= 4) {
            return bankNo;
        }
        return "**** **** **** " + bankNo.substring(bankNo.length() - 4);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    /**
     * The position indexes the list last passed to notifyDataChanged.
     */
    public interface OnDeleteClickListener {
        void itemDeleteClick(int position);
    }

    public interface OnEditClickListener {
        void itemEditClick(int position);
    }

    /**
     * Looks up the five row views once per holder, so binding does not search the layout again.
     */
    static class DepositViewHolder extends RecyclerView.ViewHolder {
        TextView tvBankName;
        TextView tvAccountName;
        TextView tvBankNo;
        ImageView ivEdit;
        ImageView ivDelete;

        DepositViewHolder(View view) {
            super(view);
            tvBankName = view.findViewById(R.id.tv_bankcar_name);
            tvAccountName = view.findViewById(R.id.tv_account_name);
            tvBankNo = view.findViewById(R.id.tv_bankcar_num);
            ivEdit = view.findViewById(R.id.iv_bank_edit);
            ivDelete = view.findViewById(R.id.iv_bank_del);
        }
    }
}
