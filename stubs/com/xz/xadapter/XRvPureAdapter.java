// Stand-in for the XAdapter library (not served here): a RecyclerView adapter base that inflates
// each row from a layout id and reports row clicks.
package com.xz.xadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xz.xadapter.xutil.XRvViewHolder;

/**
 * Adapter whose rows are inflated from {@link #getItemLayout(int)}; subclasses bind them in
 * onBindViewHolder and give the count.
 */
public abstract class XRvPureAdapter extends RecyclerView.Adapter<XRvViewHolder> {

    /**
     * Told of a click on a row.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, RecyclerView.ViewHolder holder, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    /** Layout id of the rows of viewType. */
    public abstract int getItemLayout(int viewType);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public XRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType), parent, false);
        final XRvViewHolder holder = new XRvViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        return holder;
    }
}
