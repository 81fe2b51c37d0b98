/*
 * Backs a photo-picker grid: one thumbnail tile per stored path, followed by a single trailing
 * "add" tile. getItemCount and getItemViewType place the add tile at index photoList.size(), and
 * onBindViewHolder hides it once that index reaches mMaxAlbum. Clicks are forwarded outward: the
 * add tile goes to OnItemAddClickListener, and a thumbnail's delete icon goes to
 * IdeletePicCallBack. setList replaces the paths, and the caller is responsible for refreshing the
 * RecyclerView afterwards.
 */
package com.selrotix.template.develop.order.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotix.template.R;
import com.selrotix.template.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AddRelogindFiveAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and checked again in onCreateViewHolder; the add
     * tile is 0 and thumbnails are 1.
     */
    private static int TYPE_COMMON = 1;
    private static int TYPE_ADD = 0;

    public AddRelogindFiveAdapter(Context context, boolean isRefund) {
        this.context = context;
        this.isRefund = isRefund;
        // A refund screen allows 3 photos; any other screen allows 5. This limit decides when the
        // add tile is hidden.
        mMaxAlbum = isRefund ? 3 : 5;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Leaves isRefund false, so this constructor always gives the non-refund layout, the
     * non-refund icon and a 5-photo limit.
     */
    public AddRelogindFiveAdapter(Context context) {
        this.context = context;
        mMaxAlbum = 5;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public interface IdeletePicCallBack {
        void getPicPathCount(View v, int position);
    }

    IdeletePicCallBack ideletePicCallBack;

    public void setOnClickDeletePic(IdeletePicCallBack ideletePicCallBack) {
        this.ideletePicCallBack = ideletePicCallBack;
    }

    private boolean isRefund = false;
    /**
     * Each of these two fields holds the holder of that type that was bound most recently and is
     * overwritten on every bind.
     */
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
        // The add tile takes its layout from isRefund; thumbnails share one layout in both modes.
        if (viewType == TYPE_ADD) {
            if (isRefund) {
                return new ItemViewHolderAdd(mLayoutInflater.inflate(R.layout.refundphoto_item, parent, false));
            } else {
                return new ItemViewHolderAdd(mLayoutInflater.inflate(R.layout.rephoto_item, parent, false));
            }
        } else {
            ItemViewHolderCommon holder = new ItemViewHolderCommon(
                    mLayoutInflater.inflate(R.layout.relogin_rv_item, parent, false));
            return holder;
        }
    }


    // 设置值
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolderAdd) {
            itemViewHolderAdd = (ItemViewHolderAdd) holder;
            // The add tile sits at index photoList.size(), so it is hidden once the list holds
            // mMaxAlbum paths. For example, in refund mode 3 paths put the add tile at index 3,
            // and 3 >= 3 sets it to GONE.
            if (position >= mMaxAlbum) {
                ((ItemViewHolderAdd) holder).itemView.setVisibility(View.GONE);
            } else {
                if (isRefund) {
                    itemViewHolderAdd.tvNum.setImageResource(R.mipmap.refund_proof_icon);
                } else {
                    itemViewHolderAdd.tvNum.setImageResource(R.mipmap.otherpayments_receipt_icon);
                }


                ((ItemViewHolderAdd) holder).itemView.setVisibility(View.VISIBLE);
                final View itemView = ((ItemViewHolderAdd) holder).itemView;
                ((ItemViewHolderAdd) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mOnItemClickListener != null) {
                            // The listener receives the position the tile had when it was bound,
                            // which is photoList.size() at that moment.
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        } else if (holder instanceof ItemViewHolderCommon) {
            itemViewHolderCommon = (ItemViewHolderCommon) holder;
            // Only thumbnail positions reach this branch, so the index is always below
            // photoList.size().
            ImageLoader.getInstance().initGlide(context).loadImage(photoList.get(position), itemViewHolderCommon.ivCommon);
            final View itemView = ((ItemViewHolderCommon) holder).itemView;

            // The delete click is wired only if a callback was already set when this row was
            // bound, so set it before the list is first displayed.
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
        // The extra slot is the add tile, so an empty list still shows one row.
        return photoList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == photoList.size()) {
            return TYPE_ADD;
        } else {
            return TYPE_COMMON;
        }
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the argument are not
     * seen. It does not notify the RecyclerView.
     */
    public void setList(ArrayList<String> photoList) {
        this.photoList.clear();
        this.photoList.addAll(photoList);
    }


    public static class ItemViewHolderAdd extends RecyclerView.ViewHolder {
        private ImageView tvNum;

        public ItemViewHolderAdd(View itemView) {
            super(itemView);
            tvNum = (ImageView) itemView.findViewById(R.id.choose_pic);
        }
    }

    public static class ItemViewHolderCommon extends RecyclerView.ViewHolder {
        private ImageView ivCommon;
        private ImageView ivDeletePic;

        public ItemViewHolderCommon(View itemView) {
            super(itemView);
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
