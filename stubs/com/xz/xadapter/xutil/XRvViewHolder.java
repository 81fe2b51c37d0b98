// Stand-in for the XAdapter library (not served here): a RecyclerView holder that finds the views
// of its row by id and remembers them.
package com.xz.xadapter.xutil;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder with a by-id view lookup.
 */
public class XRvViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public XRvViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's view with this id, or null. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
