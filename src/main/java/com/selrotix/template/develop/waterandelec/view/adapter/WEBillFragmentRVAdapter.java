/*
 * Shows bills grouped by period as a two-level list: each outer row has a date heading and a
 * nested list of month bills. The caller supplies the groups through notifyDataChanged.
 * onBindViewHolder then creates or reuses an inner adapter kept in the nested list's tag, and the
 * inner adapter hands each row to bindWaterBill. Tapping a row's button starts an invoice screen
 * from the held activity with the bill id.
 */
package com.selrotix.template.develop.waterandelec.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.order.orderdetail.view.activity.ApplyInvoiceActivity;
import com.selrotix.template.develop.order.view.activity.ApplyAllInvoiceDetailActivity;
import com.selrotix.template.develop.waterandelec.model.WEBillModel;

import java.util.List;

public class WEBillFragmentRVAdapter extends RecyclerView.Adapter {

    /**
     * Must be an Activity, not just any Context, because the click handler starts screens for a
     * result from it.
     */
    private Activity mActivity;
    /**
     * Null until notifyDataChanged is first called; getItemCount reports 0 meanwhile.
     */
    private List<WEBillModel> mWEBillModels;

    public WEBillFragmentRVAdapter(Activity activity) {
        mActivity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_we_bill, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vHolder = (ViewHolder) holder;
        WEBillModel weBillModel = mWEBillModels.get(position);
        vHolder.tvItemWeBillTitle.setText(weBillModel.getDate());
        List<WEBillModel.MonthBillsBean> monthBills = weBillModel.getMonthBills();
        // The tag caches the inner adapter on the nested list. The first bind of a holder sets the
        // layout manager and the adapter; later binds of a recycled row only swap in the new month
        // list and refresh.
        if (vHolder.rvItemWe.getTag() != null) {
            ((WEBillItemRVAdapter) vHolder.rvItemWe.getTag()).notifyDataChanged(monthBills);
        } else {
            vHolder.rvItemWe.setLayoutManager(new LinearLayoutManager(mActivity));
            WEBillItemRVAdapter adapter = new WEBillItemRVAdapter(monthBills);
            vHolder.rvItemWe.setAdapter(adapter);
            vHolder.rvItemWe.setTag(adapter);
        }
    }

    /**
     * Fills one month-bill row from its bean. getType, getIsPay and getInvoiceStatus must be
     * non-null, because equals and switch are called on them.
     */
    private void bindWaterBill(WEItemHolder holder, final WEBillModel.MonthBillsBean waterBill) {
        //水电
        if (waterBill.getType().equals("0")) {
            // Type "0" gets the water icon and first label; any other type value falls through to
            // the electric icon and label.
            holder.tvWaterItemWeBillName.setText("水费" + " - " + waterBill.getName());
            holder.ivWaterItemWeBillIcon.setImageResource(R.mipmap.payment_water_icon);
        } else {
            holder.tvWaterItemWeBillName.setText("电费" + " - " + waterBill.getName());
            holder.ivWaterItemWeBillIcon.setImageResource(R.mipmap.payment_electric_icon);
        }
        //费用
        holder.tvWaterItemWeBillFee.setText(mActivity.getString(R.string.RMB) + waterBill.getAmount());
        //时间及状态
        if (waterBill.getIsPay().equals("1")) {
            // IsPay "1" shows the pending label in red with no date; any other value shows the pay
            // date followed by the paid label in gray.
            holder.tvWaterItemWeBillTime.setText("待缴");
            holder.tvWaterItemWeBillTime.setTextColor(mActivity.getResources().getColor(R.color.red_e6));
        } else {
            holder.tvWaterItemWeBillTime.setText(waterBill.getPayDate() + "  已缴");
            holder.tvWaterItemWeBillTime.setTextColor(mActivity.getResources().getColor(R.color.gray_text999));
        }
        //开票
        switch (waterBill.getInvoiceStatus()) {
            case "0":
                holder.tvWaterItemWeBillBtn.setText("申请开票");
                holder.tvWaterItemWeBillBtn.setBackgroundResource(R.drawable.selector_gray999_ring);
                break;
            case "1":
                holder.tvWaterItemWeBillBtn.setText("已申请");
                holder.tvWaterItemWeBillBtn.setBackgroundResource(R.drawable.selector_gray999_round_rectangle);
                break;
            case "2":
                holder.tvWaterItemWeBillBtn.setText("已开票");
                holder.tvWaterItemWeBillBtn.setBackgroundResource(R.drawable.selector_gray999_round_rectangle);
                break;
        }
        holder.tvWaterItemWeBillBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read from the bean at click time. Status "0" opens the application
                // screen, whose result comes back to the activity with this request code. Any
                // other status opens the detail screen without a result.
                if (waterBill.getInvoiceStatus().equals("0")) {
                    Intent intent = new Intent(mActivity, ApplyInvoiceActivity.class);
                    intent.putExtra("billId", waterBill.getBillId());
                    mActivity.startActivityForResult(intent, 27149);
                } else {
                    Intent intent = new Intent(mActivity, ApplyAllInvoiceDetailActivity.class);
                    intent.putExtra("billId", waterBill.getBillId());
                    mActivity.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mWEBillModels == null ? 0 : mWEBillModels.size();
    }

    /**
     * Replaces the group list by reference and redraws every row, so passing the same list again
     * after changing it also refreshes.
     */
    public void notifyDataChanged(List<WEBillModel> weBillModels) {
        mWEBillModels = weBillModels;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_we_bill_title)
        TextView tvItemWeBillTitle;
        @BindView(R.id.rv_item_we)
        RecyclerView rvItemWe;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Non-static, so it can use the outer adapter's mActivity and bindWaterBill.
     */
    private class WEBillItemRVAdapter extends RecyclerView.Adapter {

        List<WEBillModel.MonthBillsBean> monthBills;

        public WEBillItemRVAdapter(List<WEBillModel.MonthBillsBean> monthBills) {
            this.monthBills = monthBills;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_we_bill_list, viewGroup, false);
            return new WEItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            WEItemHolder vHolder = (WEItemHolder) holder;
            bindWaterBill(vHolder, monthBills.get(position));
            // On the last row the divider is made invisible rather than gone, so row height stays
            // the same; with 3 bills, positions 0 and 1 show it and position 2 does not.
            vHolder.vGrayLine.setVisibility(position == monthBills.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            // No null check is made here, so the month list passed in must be non-null.
            return monthBills.size();
        }

        /**
         * Called by the outer onBindViewHolder when a cached inner adapter is reused for another
         * group.
         */
        public void notifyDataChanged(List<WEBillModel.MonthBillsBean> monthBills) {
            this.monthBills = monthBills;
            notifyDataSetChanged();
        }
    }

    class WEItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_water_item_we_bill_icon)
        ImageView ivWaterItemWeBillIcon;
        @BindView(R.id.tv_water_item_we_bill_name)
        TextView tvWaterItemWeBillName;
        @BindView(R.id.tv_water_item_we_bill_time)
        TextView tvWaterItemWeBillTime;
        @BindView(R.id.tv_water_item_we_bill_fee)
        TextView tvWaterItemWeBillFee;
        @BindView(R.id.tv_water_item_we_bill_btn)
        TextView tvWaterItemWeBillBtn;
        @BindView(R.id.ll_water_item_we_bill)
        LinearLayout llWaterItemWeBill;
        @BindView(R.id.v_gray_line)
        View vGrayLine;

        WEItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
