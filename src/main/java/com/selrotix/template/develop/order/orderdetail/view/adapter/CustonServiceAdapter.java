/*
 * Shows the after-sale records of an order as a RecyclerView list with two row layouts, chosen by
 * each record's status. getItemViewType maps status "0" to type 1 and every other value to type 2;
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the texts and builds
 * a row of thumbnails from a comma-separated list of voucher image URLs. Tapping a thumbnail opens
 * an ImagePopWindow for that URL, and the listener that dismisses it is kept in a field shared by
 * all rows of the same type.
 */
package com.selrotix.template.develop.order.orderdetail.view.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.order.orderdetail.model.AfterSaleRecordModel;
import com.selrotix.template.develop.order.orderdetail.view.activity.CheckCustonServiceActivity;
import com.selrotix.template.popwindow.ImagePopWindow;
import com.selrotix.template.utils.ImageLoader;

import java.util.ArrayList;

/**售后*/

public class CustonServiceAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read by position in every bind and by getItemCount; the adapter keeps the
     * caller's list object itself, so later changes to it only show after a notify call.
     */
    private final ArrayList<AfterSaleRecordModel.AfterSaleListBean> dataLists;
    /**
     * Typed as the activity rather than a plain Context because each bind reads its WindowManager
     * to get the screen density.
     */
    private final CheckCustonServiceActivity context;
    /**
     * Latest popup opened from a type-2 row; the cancel listener dismisses whatever this field
     * holds when it runs.
     */
    private ImagePopWindow popWindow;
    /**
     * Same role as popWindow for type-1 rows, dismissed through the no listener.
     */
    private ImagePopWindow poponeWindow;

    /**
     * Dismiss listeners handed to each ImagePopWindow; every bind replaces them, and because they
     * read the popup fields only when clicked, any of them closes the most recently opened popup
     * of its row type.
     */
    private View.OnClickListener cancel;
    private View.OnClickListener no;

    public CustonServiceAdapter(ArrayList<AfterSaleRecordModel.AfterSaleListBean> dataLists, CheckCustonServiceActivity context) {
        this.dataLists = dataLists;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes only from status "0"; any other type value, 2 included, gets the layout
        // with the extra result text and a TwoViewHolder.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_service_item, parent, false);
            return new CustomViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_service_item_two, parent, false);
            return new TwoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the record instead of checking the holder's class; the casts
        // below hold because RecyclerView hands back only a holder created for the same view type.
        switch (getItemViewType(position)) {
            case 1:
                CustomViewHolder customViewHolder = (CustomViewHolder) holder;
                // With a create date d the text reads "您于" + d + "发起了售后申请", a sentence saying the
                // after-sale request was started on d.
                customViewHolder.tvCustomContent.setText("您于" + dataLists.get(position).getCreateDate() + "发起了售后申请");
                customViewHolder.tvCustomDescription.setText(dataLists.get(position).getRemarks());
                no = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        poponeWindow.dismiss();
                    }
                };
                // The URL field must be a non-null comma-separated string: "u1,u2" gives two
                // thumbnails, and String.split drops trailing empty pieces, so "u1,u2," also gives
                // two.
                String vouchImageUrlone = dataLists.get(position).getVouchImageUrl();
                final String[] splitone = vouchImageUrlone.split(",");
                // A recycled holder still holds the thumbnails added for an earlier record, so
                // they are removed before adding this record's.
                customViewHolder.llContainer.removeAllViews();
                for (int i = 0; i < splitone.length; i++) {
                    ImageView imageView = new ImageView(context);
                    // Copied into a final local so the click listener can capture this index; the
                    // URL is looked up from the array only when the thumbnail is tapped.
                    final int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            poponeWindow = new ImagePopWindow(context, customViewHolder.llContainer, splitone[finalI], no);
                        }
                    });
                    ImageLoader.getInstance().initGlide(context).loadImage(splitone[i], imageView);
                    DisplayMetrics metrics = new DisplayMetrics();
                    context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Sizes each thumbnail at 65 density-independent pixels: at density 2.0 this
                    // is 130 by 130 pixels, and the cast drops any fraction, so density 1.5 gives
                    // 97.
                    int widthPixels = (int) (65 * metrics.density);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels, widthPixels);
                    // This margin of 10 is raw pixels, not scaled by density as the size is.
                    layoutParams.leftMargin = 10;
                    customViewHolder.llContainer.addView(imageView, layoutParams);
                }
                break;
            case 2:
                // Same steps as case 1, plus the deal info in tvCustomResult, using the cancel
                // listener and the popWindow field.
                TwoViewHolder twoViewHolder = (TwoViewHolder) holder;
                twoViewHolder.tvCustomContent.setText("您于" + dataLists.get(position).getCreateDate() + "发起了售后申请");
                twoViewHolder.tvCustomDescription.setText(dataLists.get(position).getRemarks());
                twoViewHolder.tvCustomResult.setText(dataLists.get(position).getDealInfo());
                cancel = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindow.dismiss();
                    }
                };
                String vouchImageUrl = dataLists.get(position).getVouchImageUrl();
                final String[] split = vouchImageUrl.split(",");
                twoViewHolder.llContainer.removeAllViews();
                for (int i = 0; i < split.length; i++) {
                    ImageView imageView = new ImageView(context);
                    final int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popWindow = new ImagePopWindow(context, twoViewHolder.llContainer, split[finalI], cancel);
                        }
                    });
                    ImageLoader.getInstance().initGlide(context).loadImage(split[i], imageView);
                    DisplayMetrics metrics = new DisplayMetrics();
                    context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int widthPixels = (int) (65 * metrics.density);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels, widthPixels);
                    layoutParams.leftMargin = 10;
                    twoViewHolder.llContainer.addView(imageView, layoutParams);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Comparing from the constant side means a null status does not throw and falls to type 2;
        // only the exact string "0" selects type 1.
        if ("0".equals(dataLists.get(position).getStatus())) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    /**
     * Holder for status "0" rows, which have no result text.
     */
    static class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_custom_title)
        TextView tvCustomTitle;
        @BindView(R.id.tv_custom_content)
        TextView tvCustomContent;
        @BindView(R.id.tv_custom_description)
        TextView tvCustomDescription;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // CustonServiceAdapter$CustomViewHolder_ViewBinding, which assigns them directly, so
            // these fields cannot be private.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for every status other than "0"; adds tvCustomResult for the deal info.
     */
    static class TwoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_custom_title)
        TextView tvCustomTitle;
        @BindView(R.id.tv_custom_content)
        TextView tvCustomContent;
        @BindView(R.id.tv_custom_description)
        TextView tvCustomDescription;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.tv_custom_result)
        TextView tvCustomResult;

        public TwoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
