/*
 * Lists bill history grouped by date. Each row shows a date title, and binding inflates one child
 * view per bill into the row's container. Each child shows the amount with a "¥" prefix, the bill
 * name, the payment date and an icon chosen by `type`. Tapping a child reports the row position
 * and that bill's index within the row to the single listener.
 */
package com.selrotix.template.develop.waterandelec.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.waterandelec.model.HistoryWaterAndElecBillModel;

import java.util.List;

public class HistoryFeeAdapter extends RecyclerView.Adapter {

    private List<HistoryWaterAndElecBillModel> historyList;
    private Context context;
    private int num;
    /**
     * "0" selects the water icon and "1" the electric icon. Any other value leaves the icon as the
     * child layout defines it.
     */
    private String type;
    private OnItemClickListener onItemClickListener;

    public HistoryFeeAdapter(Context context, List<HistoryWaterAndElecBillModel> historyList, String type){
        this.historyList = historyList;
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.history_fee_item,parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        historyViewHolder.tvTitleTime.setText(historyList.get(position).getDate());
        // Holders are recycled, so earlier children are removed first. Otherwise bills from a
        // previously bound row would stay and new ones would pile up below them.
        historyViewHolder.llContainer.removeAllViews();
        for (int i = 0; i < historyList.get(position).getMonthBills().size(); i++) {
            // Inflating with a null root drops the layout's root layout params. addView then
            // applies the LinearLayout's defaults.
            View view = LayoutInflater.from(context).inflate(R.layout.history_fee_new_item, null);
            ImageView imageView = view.findViewById(R.id.iv_image);
            if ("0".equals(type)){
                imageView.setImageResource(R.mipmap.payment_water_icon);
            }else if ("1".equals(type)){
                imageView.setImageResource(R.mipmap.payment_electric_icon);
            }
            ((TextView) view.findViewById(R.id.tv_amount)).setText("¥" + historyList.get(position).getMonthBills().get(i).getAmount());
            ((TextView) view.findViewById(R.id.tv_title_name)).setText(historyList.get(position).getMonthBills().get(i).getName());
            ((TextView) view.findViewById(R.id.tv_value_time)).setText(historyList.get(position).getMonthBills().get(i).getPayDate());
            historyViewHolder.llContainer.addView(view);

            // the tag carries the index of the bill within this month
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the row position together with the child index from the tag. For
                    // example, the third bill of row 1 gives (1, 2). A listener must be set before
                    // any tap, since it is called without a check.
                    onItemClickListener.ItemClick(position, Integer.parseInt(view.getTag().toString()));
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return historyList != null ? historyList.size() : 0;
    }

    /**
     * Replaces the reference only. The owner must notify the adapter for the change to show.
     */
    public void setData(List<HistoryWaterAndElecBillModel> list){
        this.historyList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener{
        /**
         * `position` is the date row and `detailPos` is the bill's index within that row's month
         * bills.
         */
        void ItemClick(int position, int detailPos);
    }


    /**
     * Holds the date title and the container that receives the per-bill child views.
     */
    static class HistoryViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title_time)
        TextView tvTitleTime;

        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        HistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
