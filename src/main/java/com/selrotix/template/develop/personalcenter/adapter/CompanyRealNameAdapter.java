/*
 * Shows each company record's name in a RecyclerView using the shared text row layout, and reports
 * taps as positions. onBindViewHolder writes the name and stores the position as the row's tag.
 * The adapter is the click handler of every row, reads that tag back and passes it to the listener
 * set with setOnItemClickListener. The list is held by reference and is never changed here.
 */
package com.selrotix.template.develop.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.personalcenter.model.CompanyNameModel;

import java.util.List;

public class CompanyRealNameAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private final Context context;
    private final List<CompanyNameModel> companyList;

    public CompanyRealNameAdapter(Context context, List<CompanyNameModel> companyList) {
        this.context = context;
        this.companyList = companyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.company_name_tv_item, null);
        view.setOnClickListener(this);
        return new CompanyRealNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompanyRealNameViewHolder companyRealNameViewHolder = (CompanyRealNameViewHolder) holder;
        companyRealNameViewHolder.tvContent.setText(companyList.get(position).getCompany());
        // onClick turns this tag back into a position, so it is rewritten on every bind to keep
        // recycled rows from reporting their old position.
        companyRealNameViewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return companyList != null ? companyList.size() : 0;
    }

    static class CompanyRealNameViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public CompanyRealNameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null){
            // Ignored while no listener is set. Otherwise the Integer tag is passed through its
            // string form back to an int.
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
