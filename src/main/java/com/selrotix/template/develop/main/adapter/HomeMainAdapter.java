/*
 * Shows each CommonBannerModel as one image tile. notifyDataChange swaps in the list and redraws,
 * getItemCount sizes the grid from that list, and onBindViewHolder loads each item's
 * target_imageUrl through ImageLoader.getInstance(). Taps go to one optional OnItemClickListener,
 * with the clicked view and the tile's current position.
 */
package com.selrotix.template.develop.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotix.template.R;
import com.selrotix.template.develop.main.model.CommonBannerModel;
import com.selrotix.template.utils.ImageLoader;

import java.util.List;

/**
 * Picture tiles of a module page's function entries; a tap reports the tile's position, which
 * indexes the list last passed to notifyDataChange.
 */
public class HomeMainAdapter extends RecyclerView.Adapter<HomeMainAdapter.FunctionViewHolder> {
    private final Activity context;
    private List<CommonBannerModel> functions;
    /**
     * Read at tap time, so setting or replacing it after binding still takes effect for tiles
     * already on screen.
     */
    private OnItemClickListener onItemClickListener;

    public HomeMainAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Keeps the list itself (not a copy) and redraws every tile; null empties the grid.
     */
    public void notifyDataChange(List<CommonBannerModel> functions) {
        this.functions = functions;
        notifyDataSetChanged();
    }

    @Override
    public FunctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is passed
        // so the layout's params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_image, parent, false);
        return new FunctionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FunctionViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, which is 0 while functions is
        // null, so get(position) is reached only once a list is set.
        ImageLoader.getInstance().initGlide(context).loadImage(functions.get(position).getTarget_imageUrl(), holder.ivImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if (onItemClickListener != null) {
                    // The position is read at tap time rather than captured at bind, because the
                    // bound position goes stale when items move. getAdapterPosition returns
                    // RecyclerView.NO_POSITION (-1) between a notifyDataChange and the next
                    // layout, and the listener gets that -1 as is.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return functions == null ? 0 : functions.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class FunctionViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        FunctionViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_custom_image);
        }
    }
}
