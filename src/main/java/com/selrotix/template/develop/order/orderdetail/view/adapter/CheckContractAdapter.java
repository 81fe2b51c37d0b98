/*
 * Shows a list of strings loaded as images, one per row, and reports row clicks by position. Each
 * bind tags the row with its position and makes the adapter the row's click listener. onClick
 * parses that tag and forwards the view and the position to the registered listener.
 */
package com.selrotix.template.develop.order.orderdetail.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.utils.ImageLoader;

import java.util.ArrayList;

public class CheckContractAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private final ArrayList<String> contactList;
    private final Context context;

    public CheckContractAdapter(ArrayList<String> contactList, Context context) {
        this.contactList = contactList;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Set through setOnItemClickListener. onClick calls it without checking, so it must be set
     * before any row can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.contact_item, viewGroup, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
        // The tag and the listener are reset on every bind, so a recycled row reports the position
        // it was last bound to.
        contactViewHolder.itemView.setTag(i);
        contactViewHolder.itemView.setOnClickListener(this);
        ImageLoader.getInstance().initGlide(context).loadImage(contactList.get(i), contactViewHolder
                .ivContactItem);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return contactList != null ? contactList.size() : 0;
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_contact_item)
        ImageView ivContactItem;

        ContactViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View view) {
        // Parsing the tag's string form turns the stored Integer back into an int, so a tag of 3
        // gives position 3.
        onItemClickListener.OnItemClick(view, Integer.parseInt(view.getTag().toString()));
    }

    public interface OnItemClickListener {
        public void OnItemClick(View view, int position);
    }
}
