/*
 * Shows a list of strings as rows, each loaded as an image with a delete icon beside it, for
 * ApplyCustomServiceActivity. Binding stores the row's position as a tag on both the row and its
 * delete icon, and clicks read that tag back and hand the position to the registered listener. Row
 * clicks go through the adapter itself, while delete taps use a listener created on each bind.
 */
package com.selrotix.template.develop.order.orderdetail.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.order.orderdetail.view.activity.ApplyCustomServiceActivity;
import com.selrotix.template.utils.ImageLoader;

import java.util.ArrayList;

public class ApplyCustomServiceAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private ArrayList<String> dataLists;
    private ApplyCustomServiceActivity context;
    public OnItemClickListener onItemClickListener;
    public OnItemDeleteListener onItemDeleteListener;

    public ApplyCustomServiceAdapter(ArrayList<String> dataLists, ApplyCustomServiceActivity context) {
        this.dataLists = dataLists;
        this.context = context;
    }

    /**
     * 设置监听的方法
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOndeleteImageListener(OnItemDeleteListener onDeleteImageListener) {
        this.onItemDeleteListener = onDeleteImageListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row shares this adapter as its click listener, and the position comes from the tag
        // set in onBindViewHolder, not from the holder.
        View view = LayoutInflater.from(context).inflate(R.layout.apply_custom_service_item, viewGroup, false);
        view.setOnClickListener(this);//设置监听
        return new ImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImgViewHolder holder = (ImgViewHolder) viewHolder;
        // The tag holds the position from the last bind and is read back by parsing its string
        // form, so tag 2 yields position 2.
        holder.itemView.setTag(i);

        holder.ivDelete.setTag(i);
        // Expects setOndeleteImageListener to have been called, because the tap hands the tagged
        // position straight to that listener, which decides how the entry is removed.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int position = Integer.parseInt(view.getTag().toString());
                onItemDeleteListener.onItemDelete(position);
            }
        });

        // Loads the string at this position into the image view through the app's Glide-based
        // loader.
        ImageLoader.getInstance().initGlide(context).loadImage(dataLists.get(i), holder.ivImg);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return dataLists != null ? dataLists.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Row clicks are ignored until a listener is set.
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            onItemClickListener.OnItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
    }

    //RecyclerView的 view
    static class ImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView ivImg;
        @BindView(R.id.delete)
        ImageView ivDelete;


        public ImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置数据填充
     */
    public void setData(ArrayList<String> dataLists) {
        // Only replaces the list reference, so the displayed rows change when the adapter is next
        // notified or rebound.
        this.dataLists = dataLists;
    }

    public interface OnItemClickListener {
        public void OnItemClick(View view, int position);
    }

    public interface OnItemDeleteListener {
        public void onItemDelete(int position);
    }
}
