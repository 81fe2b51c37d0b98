/*
 * Shows one row per company bill entry: a region label, the company name, and badge counts for
 * water and electricity fees. Counts above 99 are shown as "99+". Four clickable areas in each row
 * pass the row's position to separately settable listeners, and a listener that is not set is
 * simply skipped. The list can be null, which counts as empty. Replacing it with setData() does
 * not redraw anything by itself.
 */
package com.selrotix.template.develop.waterandelec.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.waterandelec.model.WaterAndElecTopModel;

import java.util.List;

public class CompanyBillListAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, used directly without copying. Null means zero rows.
     */
    private List<WaterAndElecTopModel.CompanyBillListBean> companyDataList;

    private Context context;

    private WaterItemClickListener waterListener;

    private ElecItemClickListener elecListener;

    private BillItemClickListener billListener;

    private ContactItemClickListener contactListener;

    /**
     * Swaps the list reference only. The RecyclerView shows the new contents after the owner
     * issues a notify call.
     */
    public void setData(List<WaterAndElecTopModel.CompanyBillListBean> list){
        this.companyDataList = list;
    }


    /**
     * The four listener interfaces each receive the adapter position of the row whose area was
     * tapped.
     */
    public interface WaterItemClickListener{
        void waterItemClick(int position);
    }

    public void setWaterClickListener(WaterItemClickListener listener) {
        this.waterListener = listener;
    }

    public interface ElecItemClickListener{
        void elecItemClick(int position);
    }

    public void setElecClickListener(ElecItemClickListener listener) {
        this.elecListener = listener;
    }

    public interface BillItemClickListener{
        void billItemClick(int position);
    }

    public void setBillClickListener(BillItemClickListener listener) {
        this.billListener = listener;
    }


    public interface ContactItemClickListener{
        void contactItemClick(int position);
    }

    public void setContactClickListener(ContactItemClickListener listener) {
        this.contactListener = listener;
    }

    public CompanyBillListAdapter(Context context, List<WaterAndElecTopModel.CompanyBillListBean> list){
        this.context = context;
        this.companyDataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, since RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.water_top_bill_item,parent,false);
        return new CompanyBillViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CompanyBillViewHolder viewHolder = (CompanyBillViewHolder) holder;
        viewHolder.tvGionName.setText(companyDataList.get(position).getGionName());
        // The company name is prefixed with "/" so it reads as a continuation of the region label
        // shown before it.
        viewHolder.tvCompanyName.setText("/" + companyDataList.get(position).getCompanyName());
        // One variable is reused for the water count and then the electricity count. Each branch
        // assigns it before reading it.
        int newsCount;
        // Only the exact string "0" hides the badge. A null or non-numeric count still shows the
        // badge: parseInt throws, the catch sets 0, and the badge reads "0".
        if (!"0".equals(companyDataList.get(position).getWaterFeeCount())){
            viewHolder.tvWaterCount.setVisibility(View.VISIBLE);
            try {
                newsCount = Integer.parseInt(companyDataList.get(position).getWaterFeeCount());
            } catch (Exception e) {
                e.printStackTrace();
                newsCount = 0;
            }
            // Caps the badge text. For example "150" parses to 150 and shows "99+", while "42"
            // shows "42".
            if (newsCount > 99){
                viewHolder.tvWaterCount.setText(new StringBuilder().append("99+"));
            }else{
                viewHolder.tvWaterCount.setText(new StringBuilder().append(newsCount));
            }
        }else{
            // Hidden with GONE rather than INVISIBLE, so the badge takes no space.
            viewHolder.tvWaterCount.setVisibility(View.GONE);
        }
        if (!"0".equals(companyDataList.get(position).getElecFeeCount())){
            viewHolder.tvElecCount.setVisibility(View.VISIBLE);
            try {
                newsCount = Integer.parseInt(companyDataList.get(position).getElecFeeCount());
            } catch (Exception e) {
                e.printStackTrace();
                newsCount = 0;
            }
            if (newsCount > 99){
                viewHolder.tvElecCount.setText(new StringBuilder().append("99+"));
            }else{
                viewHolder.tvElecCount.setText(new StringBuilder().append(newsCount));
            }
        }else{
            viewHolder.tvElecCount.setVisibility(View.GONE);
        }

        // The position is stored as a tag on the reused view, and the handler parses it back from
        // the tag's string form. Rebinding a recycled holder overwrites both the tag and the
        // handler.
        viewHolder.llWater.setTag(position);
        viewHolder.llWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = Integer.parseInt(view.getTag().toString());
                // Listeners are optional, so a tap with no listener set does nothing.
                if(waterListener != null) {
                    waterListener.waterItemClick(pos);
                }
            }
        });
        viewHolder.llElec.setTag(position);
        viewHolder.llElec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = Integer.parseInt(view.getTag().toString());
                if(elecListener != null) {
                    elecListener.elecItemClick(pos);
                }
            }
        });
        // The bill and contract areas only get click handling here. Their count views are not
        // written in this method.
        viewHolder.llBill.setTag(position);
        viewHolder.llBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = Integer.parseInt(view.getTag().toString());
                if(billListener != null) {
                    billListener.billItemClick(pos);
                }
            }
        });
        viewHolder.llContract.setTag(position);
        viewHolder.llContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = Integer.parseInt(view.getTag().toString());
                if(contactListener != null) {
                    contactListener.contactItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty so the RecyclerView shows nothing instead of failing.
        return companyDataList != null ? companyDataList.size() : 0 ;
    }

    /**
     * Holds the row views. Its fields are filled when the holder is constructed.
     */
    static class CompanyBillViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_gion_name)
        TextView tvGionName;

        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;

        @BindView(R.id.ll_water)
        LinearLayout llWater;

        @BindView(R.id.tv_water_count)
        TextView tvWaterCount;

        @BindView(R.id.ll_elec)
        LinearLayout llElec;

        @BindView(R.id.tv_elec_count)
        TextView tvElecCount;

        @BindView(R.id.ll_bill)
        LinearLayout llBill;

        @BindView(R.id.tv_bill_count)
        TextView tvBillCount;

        @BindView(R.id.ll_contract)
        LinearLayout llContract;

        @BindView(R.id.tv_contract_count)
        TextView tvContractCount;

        CompanyBillViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row's view, which must contain every listed id.
            ButterKnife.bind(this,view);
        }
    }
}
