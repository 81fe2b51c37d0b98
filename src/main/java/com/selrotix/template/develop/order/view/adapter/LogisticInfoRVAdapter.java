/*
 * Shows logistics tracking entries as a vertical list, one row per InfoBean, each with a time, a
 * description text and a point icon. The row at position 0 is drawn with the dark icon and black
 * text, and every later row in gray. Runs of five or more digits in the description become
 * tappable "tel:" links. MyHolder obtains its views through ButterKnife.
 */
package com.selrotix.template.develop.order.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.order.model.LogisticsInfoModel;

import java.util.List;
import java.util.regex.Pattern;

public class LogisticInfoRVAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LogisticsInfoModel.InfoBean> logisticsInfoModels ;

    public LogisticInfoRVAdapter(Context context, List<LogisticsInfoModel.InfoBean> logisticsInfoModels) {
        this.context = context;
        // Keeps the caller's list reference, so changes the caller makes to that list appear after
        // the adapter is notified.
        this.logisticsInfoModels = logisticsInfoModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_logistic_info, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogisticsInfoModel.InfoBean logisticsInfoModel = logisticsInfoModels.get(position);
        ((MyHolder) holder).ivIcon.setImageResource(position == 0 ? R.drawable.logistic_info_point : R.drawable.logistic_info_point_gray);
        // Position 0 is the only row highlighted, both in icon and in text color.
        Resources resources = context.getResources();
        ((MyHolder) holder).tvLogisticContent.setTextColor(position == 0 ? resources.getColor(R.color.black_333333) : resources.getColor(R.color.gray_text999));
        ((MyHolder) holder).tvLogisticTime.setText(logisticsInfoModel.getFtime());
        ((MyHolder) holder).tvLogisticContent.setText(logisticsInfoModel.getContext());

        //设置链接可点击
        Pattern pattern = Pattern.compile("\\d{5,}");
        // Linkify prefixes each match with the tel: scheme, so "12345" in the text opens a dialer
        // for 12345 while "1234" stays plain text.
        Linkify.addLinks(((MyHolder) holder).tvLogisticContent,pattern,"tel:");

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, which keeps onBindViewHolder from ever running against it.
        return logisticsInfoModels != null ? logisticsInfoModels.size() : 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logistic_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_logistic_content)
        TextView tvLogisticContent;
        @BindView(R.id.tv_logistic_time)
        TextView tvLogisticTime;

        MyHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class; the fields are null
            // until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
