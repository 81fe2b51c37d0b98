/*
 * Shows a list of CommonOfficeListItem products in a RecyclerView, each row with image, title,
 * price, up to three tags and an optional cash-back label. The owner sets the list through
 * notifyDataChange and switches the row style with isNeddTag. Each row uses the style in effect
 * when it is bound, so a switch reaches rows only as they are bound again. Tapping a row, or any
 * of its tags, opens ProductDetailActivity with the item's link URL.
 */
package com.selrotix.template.develop.product.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.develop.product.model.CommonOfficeListItem;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.view.tagview.OnTagClickListener;
import com.selrotix.template.view.tagview.Tag;
import com.selrotix.template.view.tagview.TagView;

import java.util.List;

public class CommonOfficeListRVAdapter extends RecyclerView.Adapter {
    /**
     * When true, rows use a one-line title with tags shown; when false, a two-line title, smaller
     * text and hidden tags.
     */
    private boolean needTag = true;
    private Activity mActivity;
    /**
     * The list is held as passed in, not copied. It stays null until notifyDataChange, and
     * getItemCount counts a null list as zero rows.
     */
    List<CommonOfficeListItem> commonOfficeListItems;

    public CommonOfficeListRVAdapter(Activity activity) {
        this.mActivity = activity;
    }
    static
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_common_office)
        ImageView ivCommonOffice;
        @BindView(R.id.tv_title_common_office)
        TextView tvTitleCommonOffice;
        @BindView(R.id.tag_common_office)
        TagView tagCommonOffice;
        @BindView(R.id.tv_title_common_office_price)
        TextView tvTitleCommonOfficePrice;
        @BindView(R.id.tv_receive_money)
        TextView tvReceiveMoney;

        View mView;
        /**
         * Keeps the row view so onBindViewHolder can attach the row click listener;
         * ButterKnife.bind fills the annotated fields through the matching binding class.
         */
        MyHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mActivity).inflate(R.layout.item_common_office_list,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        CommonOfficeListItem commonOfficeListItem = commonOfficeListItems.get(position);
        myHolder.tvTitleCommonOffice.setText(commonOfficeListItem.getProductTitle());
        myHolder.tvTitleCommonOfficePrice.setText(commonOfficeListItem.getProductPrice());
        ImageLoader.getInstance().initGlide(mActivity).loadImage(commonOfficeListItem.getImageUrl(),myHolder.ivCommonOffice);
        // Removes tags left from the item this recycled holder showed before, so they don't pile
        // up.
        myHolder.tagCommonOffice.removeAllViews();
        // Caps tags at three: with five tags, subList(0,3) passes only the first three.
        if (commonOfficeListItem.getProductTags().size()>3){
           myHolder.tagCommonOffice.addTags(commonOfficeListItem.getProductTags().subList(0,3));
        }else {
            myHolder.tagCommonOffice.addTags(commonOfficeListItem.getProductTags());
        }

        myHolder.tagCommonOffice.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                ProductDetailActivity.startofUrl(mActivity, commonOfficeListItem.getLinkurl());
            }
        });
        // A null or empty cash-back hides the label; otherwise it reads 返 followed by the amount,
        // e.g. 返5 for "5".
        if(TextUtils.isEmpty(commonOfficeListItem.getCashBackAmount())){
            myHolder.tvReceiveMoney.setVisibility(View.GONE);
        }else {
            myHolder.tvReceiveMoney.setVisibility(View.VISIBLE);
            myHolder.tvReceiveMoney.setText("返"+commonOfficeListItem.getCashBackAmount());
        }
        // Both branches set every size and visibility, because a recycled holder keeps whatever
        // the previous bind left.
        if (!needTag){
            myHolder.tvTitleCommonOffice.setLines(2);
            myHolder.tvTitleCommonOffice.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            myHolder.tvTitleCommonOfficePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            myHolder.tagCommonOffice.setVisibility(View.GONE);
        }else {
            myHolder.tvTitleCommonOffice.setLines(1);
            myHolder.tvTitleCommonOffice.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            myHolder.tvTitleCommonOfficePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

            myHolder.tagCommonOffice.setVisibility(View.VISIBLE);
        }
        myHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductDetailActivity.startofUrl(mActivity, commonOfficeListItem.getLinkurl());
            }
        });

    }

    @Override
    public int getItemCount() {
        return commonOfficeListItems==null?0:commonOfficeListItems.size();
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item change animations.
     */
    public void notifyDataChange(List<CommonOfficeListItem> commonOfficeListItems ){
        this.commonOfficeListItems=commonOfficeListItems;
        notifyDataSetChanged();
    }

    public void isNeddTag(boolean needTag){
        this.needTag=needTag;
    }
}
