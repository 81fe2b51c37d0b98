// Stand-in for the XAdapter library (not served here): the XRvPureAdapter base holding a list of
// items, which setDatas replaces or extends.
package com.xz.xadapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items kept in {@link #mDatas}, one row each.
 */
public abstract class XRvPureDataAdapter<T> extends XRvPureAdapter {

    protected List<T> mDatas = new ArrayList<>();

    /**
     * @param isRefresh true replaces the items, false appends to them
     */
    public void setDatas(List<T> datas, boolean isRefresh) {
        if (isRefresh) {
            mDatas.clear();
        }
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
