/*
 * Shows group-booking products in a RecyclerView list and opens a product detail screen when a row
 * is tapped. Data arrives through notifyDataChanged, which replaces the list reference and
 * redraws; until it is called, getItemCount reports zero. Each row is inflated from
 * item_group_booking with this adapter as its click listener. onBindViewHolder tags the row with
 * its position so onClick can find the matching bean. The isOngoing flag, fixed at construction,
 * chooses the button's text, background and text color for every row.
 */
package com.selrotix.template.develop.assemble.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.develop.assemble.model.AssembleActivityProductListModel;
import com.selrotix.template.utils.ImageLoader;

import java.util.List;

public class GroupBookingRVAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    private List<AssembleActivityProductListModel.ListBean> mData;
    private FragmentActivity mActivity;
    private boolean isOngoing=false;

    /**
     * b becomes isOngoing for every row the adapter ever binds, because no method changes it
     * later.
     */
    public GroupBookingRVAdapter(FragmentActivity activity,boolean b){
        this.mActivity=activity;
        this.isOngoing=b;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mActivity).inflate(R.layout.item_group_booking,parent,false);
        view.setOnClickListener(this);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // The tag is rewritten on each bind, so a recycled row carries the position it currently
        // shows rather than the one it was created for.
        myHolder.itemView.setTag(position);
        AssembleActivityProductListModel.ListBean bean = mData.get(position);
        ImageLoader.getInstance().initGlide(mActivity).loadImage(bean.getCoverUrl(),myHolder.imgItemGroupBooking);
        myHolder.tvItemGroupBookingProductName.setText(bean.getName());
        myHolder.tvItemGroupBookingProductPrice.setText(bean.getMinPrice());
        myHolder.tvItemGroupBookingNum.setText(bean.getNum()+"人团");
        myHolder.tvItemGroupBookingBtn.setText(isOngoing?"去拼团  >":"即将开始");
        // One flag drives text, background and color together: ongoing rows get the yellow rounded
        // background with white text, and all other rows get the gray variant.
        myHolder.tvItemGroupBookingBtn.setBackgroundResource(isOngoing?R.drawable.shape_yellow_round_corner_btn:R.drawable.shape_community_detail_et_bg);
        myHolder.tvItemGroupBookingBtn.setTextColor(isOngoing?mActivity.getResources().getColor(R.color.white):mActivity.getResources().getColor(R.color.gray_text666));

    }

    @Override
    public int getItemCount() {
        return mData!=null? mData.size() :0;
    }

    /**
     * The caller's list is stored by reference, not copied, so later edits to that list show up
     * once another notify runs.
     */
    public void notifyDataChanged(List<AssembleActivityProductListModel.ListBean> data) {
        this.mData=data;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // the item position is stored as the view tag in onBindViewHolder
        int position = Integer.parseInt(v.getTag().toString());
        // Builds the detail link from the bean's linkUrl plus a cityName parameter, read from the
        // location_city preference with a fixed default. For example, a linkUrl of p?id=5 becomes
        // p?id=5&cityName= followed by the city. The "&" joiner expects linkUrl to already contain
        // a query string.
        GroupBookingProductDetailActivity.actionGroupBookingProductDetailActivity(mActivity,mData.get(position).getLinkUrl()+"&cityName="+SharedPreferencesUtils.get(mActivity,"location_city","全国"));
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item_group_booking)
        ImageView imgItemGroupBooking;
        @BindView(R.id.tv_item_group_booking_product_name)
        TextView tvItemGroupBookingProductName;
        @BindView(R.id.tv_item_group_booking_product_price)
        TextView tvItemGroupBookingProductPrice;
        @BindView(R.id.tv_item_group_booking_num)
        TextView tvItemGroupBookingNum;
        @BindView(R.id.tv_item_group_booking_btn)
        TextView tvItemGroupBookingBtn;

        /**
         * Binding in the constructor sets every field before onBindViewHolder first writes into
         * them.
         */
        MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
