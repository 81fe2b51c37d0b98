/*
 * Shows a list of visit records as rows in a RecyclerView. Each row is inflated from one layout,
 * its holder gets its views bound by id, and onBindViewHolder copies company, address and visit
 * date from the list entry at that position. Tapping the row opens one of two detail screens
 * chosen by the stored user type. The row's follow button opens a web screen whose result returns
 * to the owning activity with request code 1.
 */
package com.selrotix.template.develop.location.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.location.model.VisitRecordBean;
import com.selrotix.template.develop.location.view.activity.VisitDetailActivity;
import com.selrotix.template.develop.location.view.activity.VisitDetailActivity2;
import com.selrotix.template.develop.setting.view.activity.SQWebViewActivity;
import com.selrotix.template.utils.AppUtil;

import java.util.List;

public class VisitRecordRVAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    /**
     * Held by reference, not copied; getItemCount treats null as an empty list.
     */
    private List<VisitRecordBean.ListBean> mListBeans;

    public VisitRecordRVAdapter(Activity activity, List<VisitRecordBean.ListBean> listBeans) {
        mActivity = activity;
        mListBeans = listBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_visit_record, parent, false);
        return new VisitHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final VisitRecordBean.ListBean listBean = mListBeans.get(position);
        VisitHolder visitHolder = (VisitHolder) holder;
        visitHolder.tvItemVisitRecordCompanyName.setText(listBean.getCompany());
        visitHolder.tvItemVisitRecordCompanyAds.setText(listBean.getAddress());
        // Appending an empty string turns the date into text whatever its type; a bare int would
        // select the setText overload that treats it as a resource id.
        visitHolder.tvItemVisitRecordTime.setText(listBean.getVisitDate() + "");
        ((VisitHolder) holder).mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // user type "4" opens the alternate detail screen
                if(AppUtil.getUserType(mActivity).toString().equals("4")){
                    VisitDetailActivity2.actionVisitDetailActivity2(mActivity, listBean.getVisitId());
                }else{
                    VisitDetailActivity.actionVisitDetailActivity(mActivity, listBean.getVisitId());
                }
            }
        });
        visitHolder.btnItemVisitFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SQWebViewActivity.class);
                intent.putExtra("visitId", "" + listBean.getVisitId());
                // The result is delivered to the activity's onActivityResult, not to this adapter.
                mActivity.startActivityForResult(intent, 1);
            }
        });

    }
    @Override
    public int getItemCount() {
        return mListBeans == null ? 0 : mListBeans.size();
    }

    class VisitHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.tv_item_visit_record_time)
        TextView tvItemVisitRecordTime;
        @BindView(R.id.tv_item_visit_record_company_name)
        TextView tvItemVisitRecordCompanyName;
        @BindView(R.id.tv_item_visit_record_company_ads)
        TextView tvItemVisitRecordCompanyAds;
        @BindView(R.id.btn_item_visit_follow)
        Button btnItemVisitFollow;

        VisitHolder(View view) {
            super(view);

            mView = view;
            // Fills the @BindView fields below from this row's view, so they are usable as soon as
            // the holder is built.
            ButterKnife.bind(this, view);
        }
    }
}
