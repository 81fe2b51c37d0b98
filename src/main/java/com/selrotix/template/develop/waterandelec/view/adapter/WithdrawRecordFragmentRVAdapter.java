/*
 * Fills a RecyclerView with cashback withdraw records, one row per list bean. A caller passes the
 * list and a type string to notifyDataChanged, which replaces both and redraws every row.
 * onBindViewHolder then copies the bean at each position into its row, and the type decides the
 * order-state line, the cash-time text and the cashback-state label. Until the first
 * notifyDataChanged the list is null and the item count is zero, so no row is bound.
 */
package com.selrotix.template.develop.waterandelec.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.cashback.model.WithDrawRecordItemModel;
import com.selrotix.template.develop.cashback.view.activity.WithDrawDetailActivity;
import com.selrotix.template.utils.ImageLoader;

import java.util.List;

public class WithdrawRecordFragmentRVAdapter extends RecyclerView.Adapter {
    private final WithDrawDetailActivity context;
    /**
     * Set only through notifyDataChanged and kept by reference, so later changes made by the
     * caller show up on the next bind.
     */
    private List<WithDrawRecordItemModel.ListBean> dataLists;
    /**
     * Compared with "1" and "2"; any other value, including null, takes the default branches
     * below.
     */
    private String type;

    public WithdrawRecordFragmentRVAdapter(WithDrawDetailActivity context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent applies the item root's layout_ attributes, so the row
        // takes its size from the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_with_draw_fragment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        WithDrawRecordItemModel.ListBean listBean = dataLists.get(position);
        viewHolder.tvOrderNum.setText("订单编号："+listBean.getOrderNum());
        ImageLoader.getInstance().initGlide(context).loadImage(listBean.getCoverUrl(), viewHolder.ivWorkOkThing);
        viewHolder.workOkName.setText(listBean.getProductName());
        viewHolder.workOkCont.setText(listBean.getAttr());
        viewHolder.workOkPrice.setText(listBean.getSkuPrice());
        viewHolder.tvCount.setText("X"+listBean.getCount());
        // Only type "2" shows the order-state line with the bean's status; otherwise the line is
        // hidden, which also resets a recycled row.
        if ("2".equals(type)){
            viewHolder.tvOrderState.setVisibility(View.VISIBLE);
            viewHolder.tvOrderState.setText(dataLists.get(position).getStatus());
        } else {
            viewHolder.tvOrderState.setVisibility(View.GONE);
        }
        // Only type "1" shows the bean's cash date; every other type shows a dash.
        if ("1".equals(type)){
            viewHolder.tvCashTime.setText("返现时间:" + listBean.getCashDate());
        } else {
            viewHolder.tvCashTime.setText("返现时间: -");
        }
        viewHolder.tvUserName.setText("用户姓名：" + listBean.getUserName());
        viewHolder.tvRealMoney.setText("实付金额：¥" + listBean.getPayAmount() );
        // Label choice: "2" gives the failed label, "1" gives the already-cashed label, and
        // anything else gives the pending label.
        if ("2".equals(type)){
            viewHolder.tvCashMoneyState.setText("返现失败：");
        } else if ("1".equals(type)){
            viewHolder.tvCashMoneyState.setText("已返现：");
        } else{
            viewHolder.tvCashMoneyState.setText("待返现：");
        }
        viewHolder.tvCashMoney.setText("¥" + listBean.getCashAmount());
    }

    @Override
    public int getItemCount() {
        // Zero while no list has been set, which keeps onBindViewHolder from reading a null list.
        return dataLists != null ?dataLists.size() : 0;
    }

    /**
     * Replaces the list and the type together and triggers a full redraw, so both must be passed
     * on every refresh.
     */
    public void notifyDataChanged(List<WithDrawRecordItemModel.ListBean> dataLists,String type){
        this.dataLists = dataLists;
        this.type = type;
        notifyDataSetChanged();
    }

    static
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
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
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_real_money)
        TextView tvRealMoney;
        @BindView(R.id.tv_cash_time)
        TextView tvCashTime;
        @BindView(R.id.tv_cash_money_state)
        TextView tvCashMoneyState;
        @BindView(R.id.tv_cash_money)
        TextView tvCashMoney;

        /**
         * ButterKnife fills the annotated fields from the row view; each id must be present in the
         * row layout.
         */
        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
