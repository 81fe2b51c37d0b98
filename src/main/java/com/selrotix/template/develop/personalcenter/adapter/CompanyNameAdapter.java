/*
 * Lists either park names or plain strings in a RecyclerView, depending on which constructor was
 * used. The two-argument form shows each park's name. The four-argument form switches to string
 * mode and can draw one row in a highlight color. Each bind stores the row's position as its view
 * tag. The one click handler, set on every row at creation, reads that tag back and tells the item
 * listener which position was tapped.
 */
package com.selrotix.template.develop.personalcenter.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.personalcenter.model.CompanyParkModel;

import java.util.List;

public class CompanyNameAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private final Context context;
    private List<CompanyParkModel.ParkBean> companyList;
    private List<String> textList;
    /**
     * True only when the string-list constructor was used; it selects the list that
     * onBindViewHolder and getItemCount read.
     */
    private boolean isSq;
    /**
     * Read only in string mode. With the park constructor it stays 0 and is never used.
     */
    private int mainColorIndex;

    public CompanyNameAdapter(Context context, List<CompanyParkModel.ParkBean> companyList) {
        this.context = context;
        this.companyList = companyList;
    }

    public CompanyNameAdapter(Context context, List<String> textList,boolean isSq,int mainColorIndex) {
        this.mainColorIndex = mainColorIndex;
        this.context = context;
        this.textList = textList;
        this.isSq = isSq;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.company_name_tv_item, parent, false);
        view.setOnClickListener(this);
        return new CompanyNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompanyNameViewHolder companyNameViewHolder = (CompanyNameViewHolder) holder;
        companyNameViewHolder.itemView.setTag(position);
        if(isSq){
            companyNameViewHolder.tvContent.setText(textList.get(position));
            // 100 means no item is highlighted
            if(position == mainColorIndex && mainColorIndex != 100){
                companyNameViewHolder.tvContent.setTextColor(Color.parseColor("#F39800"));
            } else {
                // Restores the colors captured when the holder was created, because a recycled
                // holder may still carry the highlight from the position it showed before.
                companyNameViewHolder.tvContent.setTextColor(companyNameViewHolder.defaultTextColors);
            }
        }
        else{
            companyNameViewHolder.tvContent.setText(companyList.get(position).getParkName());
        }
    }

    @Override
    public int getItemCount() {
        if(isSq){
            return textList != null ? textList.size() : 0;
        }
        // A null list counts as empty, so the RecyclerView shows no rows.
        return companyList != null ? companyList.size() : 0;
    }

    static class CompanyNameViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        final ColorStateList defaultTextColors;

        public CompanyNameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured right after binding, before any bind can recolor the text, so it holds the
            // row layout's own colors.
            defaultTextColors = tvContent.getTextColors();
        }
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null){
            // The tag is the Integer set in onBindViewHolder and is turned back into an int
            // through its string form. A tap is ignored while no listener is set.
            onItemClickListener.ItemClick(Integer.parseInt(view.getTag().toString()));
        }
    }

    public interface OnItemClickListener{
        void ItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
