/*
 * Shows company records in a RecyclerView, one row per entry. onCreateViewHolder inflates the row
 * layout and binds its views into a CompanyViewHolder. onBindViewHolder fills the job, a city/park
 * line, the company name and the address from the entry at that position. A tap on a row's edit
 * icon goes, as the row position, to the listener set with setEditClicklistener. The list
 * reference comes from the caller and is replaced or refilled through setData.
 */
package com.selrotix.template.develop.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.personalcenter.model.CompanyInfoListModel;

import java.util.ArrayList;

public class CompanyInfoAdapter extends RecyclerView.Adapter {

    private ArrayList<CompanyInfoListModel> companyList;
    private Context context;
    private EditOnclickListener editListener;

    public CompanyInfoAdapter(ArrayList<CompanyInfoListModel> companyList, Context context) {
        this.context = context;
        this.companyList = companyList;

    }


    public void setEditClicklistener(EditOnclickListener editListener) {
        this.editListener = editListener;
    }

    public interface EditOnclickListener {
        void editClick(int position);
    }

    /**
     * If a list is already held and a different list object is passed, the held list is cleared
     * and refilled, so the held instance is kept and its contents change. Otherwise the new
     * reference is stored. The RecyclerView is not notified here.
     */
    public void setData(ArrayList<CompanyInfoListModel> companyList) {
        if (this.companyList != null && this.companyList != companyList) {
            this.companyList.clear();
            this.companyList.addAll(companyList);
        } else {
            this.companyList = companyList;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.company_info_list_item, parent, false);
        return new CompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CompanyViewHolder viewHolder = (CompanyViewHolder) holder;
        // A new click listener is set on every bind, so a recycled holder reports the position it
        // was last bound to. The edit listener must be set before a tap.
        viewHolder.ivCompanyEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editListener.editClick(position);
            }
        });
        viewHolder.tvJobName.setText(companyList.get(position).getJob());
        // For example, city "CityA" and park name "ParkB" give "CityA/ParkB"; the entry's park
        // object must be present.
        viewHolder.tvCompanypark.setText(companyList.get(position).getCity() + "/" + companyList.get(position).getPark().getParkName());
        viewHolder.tvCompanyNameOne.setText(companyList.get(position).getCompanyName());
        viewHolder.tvCompanyNameTwo.setText(companyList.get(position).getCompanyAddress());
    }

    @Override
    public int getItemCount() {
        return companyList.size();
    }

    static class CompanyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_job_name)
        TextView tvJobName;
        @BindView(R.id.tv_company_address)
        TextView tvCompanypark;
        @BindView(R.id.iv_company_edit)
        ImageView ivCompanyEdit;
        @BindView(R.id.tv_company_name_one)
        TextView tvCompanyNameOne;
        @BindView(R.id.tv_company_name_two)
        TextView tvCompanyNameTwo;


        CompanyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
