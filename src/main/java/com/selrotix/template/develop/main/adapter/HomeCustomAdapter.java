/*
 * Shows custom banner images in a RecyclerView, one item_custom_image row per CusBannersBean, and
 * reports taps with the row's position. notifyDataChange swaps in a new list and refreshes
 * everything; until it is first called the adapter has no rows. The adapter itself is the click
 * listener for every row. onBindViewHolder stores each row's position in the view tag, and onClick
 * parses it back out to pass to OnItemClickListener.
 */
package com.selrotix.template.develop.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotix.template.R;
import com.selrotix.template.develop.main.model.HomeMainNewModel;
import com.selrotix.template.utils.ImageLoader;

import java.util.List;

public class HomeCustomAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private FragmentActivity context;
    private OnItemClickListener itemClickListener;
    private List<HomeMainNewModel.CusBannersBean> customHomeModel;

    public HomeCustomAdapter(FragmentActivity context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and redraws all rows; passing null empties the adapter.
     */
    public void notifyDataChange(List<HomeMainNewModel.CusBannersBean> customHomeModel) {
        this.customHomeModel = customHomeModel;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_image, parent, false);
        // Attached once when the view is created, not on each bind, so recycled views keep it and
        // rely on the tag refreshed in onBindViewHolder.
        view.setOnClickListener(this);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;
        // The position is boxed into the tag; onClick turns it back via toString and parseInt,
        // e.g. tag 3 gives "3", then 3.
        customViewHolder.itemView.setTag(position);
        ImageLoader.getInstance().initGlide(context).loadImage(customHomeModel.get(position).getBanner_image_url(), customViewHolder.ivCustomImage);
    }

    @Override
    public int getItemCount() {
        // Null list means zero rows, which keeps onBindViewHolder from being called before data
        // arrives.
        return customHomeModel == null ? 0 : customHomeModel.size();
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener has been set.
        if (itemClickListener != null) {
            itemClickListener.OnItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
    }

    /**
     * 单击事件
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int pos);
    }

    /**
     * 单击事件set方法
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCustomImage;

        public CustomViewHolder(View view) {
            super(view);
            ivCustomImage = (ImageView) view.findViewById(R.id.iv_custom_image);
        }
    }
}
