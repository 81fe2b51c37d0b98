/*
 * Lists one invited user's orders in a RecyclerView. Each row shows status, cover image, product
 * name, attribute text, unit price, quantity, order number, amount paid and a cashback line. Data
 * comes in through notifyDataChanged, which stores the list reference and redraws all rows; before
 * that the list is null and getItemCount returns zero. onBindViewHolder overwrites each text it
 * shows on every bind, because recycled holders would otherwise keep a previous row's text. The
 * cashback label is chosen from the order's status string.
 */
package com.selrotix.template.develop.cashback.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.cashback.model.InviteUserOrderDetailListModel;
import com.selrotix.template.utils.ImageLoader;

import java.util.List;

public class InviteUserOrderDetailListAdapter extends RecyclerView.Adapter {

    private final Activity context;
    /**
     * Holds the caller's list by reference and is null until the first notifyDataChanged.
     */
    private List<InviteUserOrderDetailListModel.ListBean> dataList;

    public InviteUserOrderDetailListAdapter(Activity context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_order_detail_list, parent, false);
        return new InviteUserOrderDetailListAdapter.OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder dataHolder = (OrderViewHolder) holder;

        dataHolder.tvOrderState.setText(dataList.get(position).getStatus());
        // The cover is loaded through ImageLoader.getInstance(), which is passed through initGlide
        // with this activity on every bind.
        ImageLoader.getInstance().initGlide(context).loadImage(dataList.get(position).getCoverUrl(),dataHolder.ivWorkOkThing);

        dataHolder.workOkName.setText(dataList.get(position).getProductName());
        dataHolder.workOkCont.setText(dataList.get(position).getAttr());
        // Prefix conventions: "¥" goes before the price, and "X" goes before the count, so a count
        // of 2 shows "X2".
        dataHolder.workOkPrice.setText("¥" + dataList.get(position).getSkuPrice());
        dataHolder.tvCount.setText("X" + dataList.get(position).getCount());
        dataHolder.tvOrderNum.setText("订单编号：" + dataList.get(position).getOrderNum());
        dataHolder.tvRealMoney.setText("实付金额： ¥" + dataList.get(position).getPayAmount());

        // TextUtils.isEmpty treats both null and "" as empty. In either case the "cashback time"
        // label is followed by a dash instead of a date.
        if (TextUtils.isEmpty(dataList.get(position).getCashDate())) {
            dataHolder.tvCashTime.setText("返现时间：-");
        } else {
            dataHolder.tvCashTime.setText("返现时间：" + dataList.get(position).getCashDate());
        }

        // Status picks the cashback label. "已完成" (completed) shows "cashed back", and "已关闭"
        // (closed) shows "cashback failed". Any other status, including null, shows "pending
        // cashback". Calling equals on the literal keeps a null status from throwing.
        if ("已完成".equals(dataList.get(position).getStatus())) {
            dataHolder.tvCashMoneyState.setText("已返现：");
        } else if ("已关闭".equals(dataList.get(position).getStatus())) {
            dataHolder.tvCashMoneyState.setText("返现失败：");
        } else {
            dataHolder.tvCashMoneyState.setText("待返现：");
        }
        // The amount gets the same "¥" prefix whichever label was chosen above.
        dataHolder.tvCashMoney.setText("¥" + dataList.get(position).getCashAmount());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be shown before data is set.
        return dataList != null ? dataList.size() : 0;
    }

    public void notifyDataChanged(List<InviteUserOrderDetailListModel.ListBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinding
     * class. Every annotated id must therefore exist in the row layout.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.iv_work_ok_thing)
        ImageView ivWorkOkThing;
        @BindView(R.id.work_ok_name)
        TextView workOkName;
        @BindView(R.id.work_ok_kind)
        TextView workOkKind;
        @BindView(R.id.work_ok_cont)
        TextView workOkCont;
        @BindView(R.id.work_ok_price)
        TextView workOkPrice;
        @BindView(R.id.work_ok_price_state)
        TextView workOkPriceState;
        @BindView(R.id.ll_part_price)
        LinearLayout llPartPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.rl_work_ok_05)
        RelativeLayout rlWorkOk05;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_real_money)
        TextView tvRealMoney;
        @BindView(R.id.tv_cash_time)
        TextView tvCashTime;
        @BindView(R.id.tv_cash_money_state)
        TextView tvCashMoneyState;
        @BindView(R.id.tv_cash_money)
        TextView tvCashMoney;

        OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
