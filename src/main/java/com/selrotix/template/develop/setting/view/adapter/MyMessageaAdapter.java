/*
 * Shows message entries (title, content and creation date) in a RecyclerView, one item_my_message
 * row per list element. The list comes from the constructor and can be replaced by setList, which
 * redraws every row. Each bind and each count read the current list, so it must not be null while
 * the view is attached.
 */
package com.selrotix.template.develop.setting.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotix.template.R;
import com.selrotix.template.develop.personalcenter.adapter.CommonViewHolder;
import com.selrotix.template.develop.setting.model.MyMessageBean;

import java.util.List;

public class MyMessageaAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private Context mContext;

    private List<MyMessageBean.List1Bean> list;

    /**
     * Stores the caller's list reference and refreshes all rows, since no per-item change is
     * worked out.
     */
    public void setList(List<MyMessageBean.List1Bean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public MyMessageaAdapter(Context context, List<MyMessageBean.List1Bean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every row uses the same layout built by the holder's
        // factory.
        return CommonViewHolder.getViewHolder(parent, R.layout.item_my_message);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        holder.setText(R.id.tv_title, list.get(position).getTitle());
        holder.setText(R.id.tv_content, list.get(position).getContent());
        holder.setText(R.id.tv_time,list.get(position).getCreateDate());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
