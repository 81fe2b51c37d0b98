/*
 * Lays out a square-ish photo grid: one tile per stored path plus a trailing "add" tile, with
 * every tile's height computed once from the screen width. Item types and count follow the same
 * rule as the other picker adapter: the add tile sits at index photoList.size() and is hidden once
 * that index reaches the configured maximum. Add-tile clicks go to OnItemAddClickListener and
 * delete-icon clicks go to IdeletePicCallBack, each with the position the tile had when it was
 * bound. setList swaps the paths without notifying the RecyclerView.
 */
package com.selrotix.template.develop.order.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotix.template.MyApplication;
import com.selrotix.template.R;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GridPirctureAdapter extends RecyclerView.Adapter {
    private static int TYPE_COMMON = 1;
    private static int TYPE_ADD = 0;
    /**
     * Pixel height applied to every tile's container so the rows keep a uniform size.
     */
    int itemHeight;

    public GridPirctureAdapter(Context context, int allNum, int columns, int margin) {
        this.context = context;
        // Maximum number of photos; the add tile is hidden once the list reaches this count.
        this.mMaxAlbum = allNum;
        mLayoutInflater = LayoutInflater.from(context);
        // Splits the screen width, minus the total horizontal margin, evenly across the columns
        // using integer division. For example, a width of 1080 with margin 60 and 4 columns gives
        // (1080 - 60) / 4 = 255.
        itemHeight = (ScreenUtils.getScreenWidth(MyApplication.getApplication()) - margin) / columns;
    }

    public interface IdeletePicCallBack {
        void getPicPathCount(View v, int position);
    }

    IdeletePicCallBack ideletePicCallBack;

    public void setOnClickDeletePic(IdeletePicCallBack ideletePicCallBack) {
        this.ideletePicCallBack = ideletePicCallBack;
    }

    ItemViewHolderAdd itemViewHolderAdd;
    ItemViewHolderCommon itemViewHolderCommon;
    BtnListener btnListener;
    private int mMaxAlbum = 5;
    private LayoutInflater mLayoutInflater;
    private List<String> photoList = new ArrayList<>();


    private OnItemAddClickListener mOnItemClickListener;
    private Context context;


    // 创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            ItemViewHolderAdd holder = new ItemViewHolderAdd(
                    mLayoutInflater.inflate(R.layout.item_grid_photo_add, parent, false));
            return holder;
        } else {
            ItemViewHolderCommon holder = new ItemViewHolderCommon(
                    mLayoutInflater.inflate(R.layout.item_grid_photo, parent, false));
            return holder;
        }
    }


    // 设置值
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolderAdd) {
            itemViewHolderAdd = (ItemViewHolderAdd) holder;
            // The height is written on every bind because recycled views carry whatever layout
            // params their inflated layout gave them.
            itemViewHolderAdd.llContainer.getLayoutParams().height = itemHeight;
            // The add tile's index equals the photo count, so for example allNum 9 with 9 photos
            // hides it.
            if (position >= mMaxAlbum) {
                ((ItemViewHolderAdd) holder).itemView.setVisibility(View.GONE);
            } else {
                itemViewHolderAdd.tvNum.setImageResource(R.mipmap.otherpayments_receipt_icon);
                ((ItemViewHolderAdd) holder).itemView.setVisibility(View.VISIBLE);
                final View itemView = ((ItemViewHolderAdd) holder).itemView;
                ((ItemViewHolderAdd) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        } else if (holder instanceof ItemViewHolderCommon) {
            itemViewHolderCommon = (ItemViewHolderCommon) holder;
            // Thumbnails receive the same height as the add tile so the two row types line up.
            itemViewHolderCommon.flContainer.getLayoutParams().height = itemHeight;
            ImageLoader.getInstance().initGlide(context).loadImage(photoList.get(position), itemViewHolderCommon.ivCommon);
            final View itemView = ((ItemViewHolderCommon) holder).itemView;

            // The delete listener is attached only when a callback was registered before this
            // bind, so register it before the data is shown.
            if (ideletePicCallBack != null && itemView != null) {
                itemViewHolderCommon.ivDeletePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ideletePicCallBack != null) {
                            ideletePicCallBack.getPicPathCount(v, position);
                        }
                    }
                });
            }
        }

    }

    public void setOnItemAddClickListener(OnItemAddClickListener onItemAddClickListener) {
        mOnItemClickListener = onItemAddClickListener;
    }

    public interface OnItemAddClickListener {
        // 参数：view，被点击的条目
        // position，被点击条目对应数据的索引
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        // Adds one for the trailing add tile, so an empty list still renders a single row.
        return photoList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last index, which equals the photo count, maps to the add tile; every lower
        // index is a thumbnail.
        if (position == photoList.size()) {
            return TYPE_ADD;
        } else {
            return TYPE_COMMON;
        }
    }

    /**
     * Copies the given paths into the adapter's list. The caller must notify the RecyclerView
     * afterwards for the change to show.
     */
    public void setList(ArrayList<String> photoList) {
        this.photoList.clear();
        this.photoList.addAll(photoList);
    }


    public static class ItemViewHolderAdd extends RecyclerView.ViewHolder {
        private LinearLayout llContainer;
        private ImageView tvNum;

        public ItemViewHolderAdd(View itemView) {
            super(itemView);
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
            tvNum = (ImageView) itemView.findViewById(R.id.choose_pic);
        }
    }

    public static class ItemViewHolderCommon extends RecyclerView.ViewHolder {
        private FrameLayout flContainer;
        private ImageView ivCommon;
        private ImageView ivDeletePic;

        public ItemViewHolderCommon(View itemView) {
            super(itemView);
            flContainer = (FrameLayout) itemView.findViewById(R.id.fl_container);
            ivCommon = (ImageView) itemView.findViewById(R.id.image);
            ivDeletePic = (ImageView) itemView.findViewById(R.id.delete);
        }
    }


    public interface BtnListener {
        void btnClick(int position);
    }

    public void setBtnClick(BtnListener btnListener) {
        this.btnListener = btnListener;
    }
}
