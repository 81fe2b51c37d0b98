/*
 * Lists the products of an order on a payment screen, drawing each row from an order entry plus
 * three flags shared by all rows. setData supplies the list, an earnest marker, a group-buying
 * flag and a partner-pack flag, then redraws. Binding uses these shared values to show or hide the
 * estimate text, the badge and the group-buy label. Item data supplies the image, name, formatted
 * price, count and property text.
 */
package com.selrotix.template.develop.product.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.product.model.ConfirmOrderProductModel;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.PriceFormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class OfficeProcurementPayAdapter extends RecyclerView.Adapter<OfficeProcurementPayAdapter.OfficeViewHolder> {

    private Activity context;
    private List<ConfirmOrderProductModel.OrderListBean> list;
    /**
     * The marker values "-1", "" and null hide the estimate description, and any other value shows
     * it.
     */
    private String earnest;
    private boolean isGroupBooking,isPartnerPack;

    public OfficeProcurementPayAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public OfficeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against parent without attaching it, so the root's layout params
        // apply while RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.officeprocurement_product_item,parent,false);
        return new OfficeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OfficeViewHolder holder, int position) {
        // The constant-first equals calls handle null, so the checks are safe in this order.
        if ("-1".equals(earnest) || "".equals(earnest) || earnest == null){
            holder.tvEstimateDesc.setVisibility(View.GONE);
        } else {
            holder.tvEstimateDesc.setVisibility(View.VISIBLE);
        }
        ConfirmOrderProductModel.OrderListBean itemData = list.get(position);
        // The partner-pack flag overrides the per-item type, so every row then shows the
        // partner-pack badge. Otherwise, only type "1" shows the other badge, and getType must be
        // non-null here.
        if (isPartnerPack){
            holder.ivPartnerImg.setVisibility(View.VISIBLE);
            holder.ivPartnerImg.setImageResource(R.mipmap.hehuoren_libao_biaoqian);
        }else {
            if (itemData.getType().equals("1")){
                holder.ivPartnerImg.setVisibility(View.VISIBLE);
                holder.ivPartnerImg.setImageResource(R.mipmap.detail_sheng_icon);
            }else {
                holder.ivPartnerImg.setVisibility(View.GONE);
            }
        }

        // One flag controls the group-buy label for every row.
        holder.tvAssemble.setVisibility(isGroupBooking ? View.VISIBLE : View.GONE);
        ImageLoader.getInstance().initGlide(context).loadImage(itemData.getImg(), holder.ivCartItemImg);
        holder.tvConfirmOrderItemTitle.setText(itemData.getName());
        // The price is converted to a BigDecimal, formatted by PriceFormatUtils, and prefixed with
        // the RMB string resource and a space.
        holder.tvItemConfirmOrderAmount.setText(context.getResources().getString(R.string.RMB)
                + " " + PriceFormatUtils.priceFormat(new BigDecimal(itemData.getPrice())));
        // For example, a count of 3 is shown as "x  3", with two spaces.
        holder.tvItemConfirmOrderCount.setText("x  "+itemData.getCount());
        holder.tvConfirmOrderProductParam.setText(itemData.getProperty());
    }

    @Override
    public int getItemCount() {
        // Returns zero until setData provides a non-null list.
        return list != null ? list.size() : 0;
    }

    static class OfficeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_partner_img)
        ImageView ivPartnerImg;
        @BindView(R.id.iv_cart_item_img)
        ImageView ivCartItemImg;
        @BindView(R.id.tv_confirm_order_item_title)
        TextView tvConfirmOrderItemTitle;
        @BindView(R.id.tv_estimate_desc)
        TextView tvEstimateDesc;
        @BindView(R.id.tv_confirm_order_assemble)
        TextView tvAssemble;
        @BindView(R.id.tv_confirm_order_product_param_title)
        TextView tvConfirmOrderProductParamTitle;
        @BindView(R.id.tv_confirm_order_product_param)
        TextView tvConfirmOrderProductParam;
        @BindView(R.id.tv_item_confirm_order_amount)
        TextView tvItemConfirmOrderAmount;
        @BindView(R.id.tv_item_confirm_order_count)
        TextView tvItemConfirmOrderCount;
        @BindView(R.id.v_confirm_order_gray_bottom_line)
        View vConfirmOrderGrayBottomLine;

        OfficeViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated
            // OfficeProcurementPayAdapter$OfficeViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Replaces all four inputs that onBindViewHolder reads and redraws every row. de is the
     * earnest marker.
     */
    public void setData(List<ConfirmOrderProductModel.OrderListBean> list,String de,boolean isGroupBooking,boolean isPartnerPack) {
        this.earnest = de;
        this.list = list;
        this.isGroupBooking = isGroupBooking;
        this.isPartnerPack = isPartnerPack;
        notifyDataSetChanged();
    }
}
