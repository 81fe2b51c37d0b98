/*
 * Supplies a two-level list of strings to an ExpandableListView. Group titles sit in one list, and
 * each group's child titles sit at the same index in a parallel list of lists. Both lists are null
 * until notifyDataChanged provides them, and the counts report zero in that state. One highlighted
 * child is tracked as a group/child index pair, where -1/-1 means none; notifyChooseChanged sets
 * the pair and redraws. Group rows switch between an up and a down arrow according to whether they
 * are expanded.
 */
package com.selrotix.template.develop.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotix.template.R;

import java.util.List;

/**
 * 产品适配器
 */

public class MyExpandableAdapter extends BaseExpandableListAdapter {
    private List<String> group;
    private List<List<String>> child;
    private Context mContext;

    /**
     * Together with mChildPosition this names the highlighted child, and both must match for a row
     * to be highlighted.
     */
    private int mGroupPosition = -1;
    private int mChildPosition = -1;

    private ChilderClickListener mChilderClickListener;

    public MyExpandableAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setChildClickListener(ChilderClickListener listener){
        this.mChilderClickListener = listener;
    }

    @Override
    public int getGroupCount() {
        if (group != null) {
            return group.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int size = 0;
        // Any exception is caught and the count stays 0. For example, asking for group 3 when
        // child has only 2 entries throws IndexOutOfBoundsException, which is caught, so that
        // group simply shows no children.
        try {
            if (null != child && null != child.get(groupPosition) && child.get(groupPosition).size() != 0) {
                size = child.get(groupPosition).size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null only when group is null or empty. An out-of-range index on a non-empty list
        // still throws.
        if (group != null && group.size() != 0) {
            return group.get(groupPosition);
        } else {
            return null;
        }

    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the child lists are missing or the group's own list is null or empty.
        // Out-of-range indices are not guarded.
        if (null != child && null != child.get(groupPosition) && child.get(groupPosition).size() != 0) {
            return child.get(groupPosition).get(childPosition);
        } else {
            return null;
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and are unique only within a group. Because hasStableIds returns
        // false, the list does not rely on them across data changes.
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // The holder is created once per inflated view and is stored in the view's tag, so
        // recycled views skip the findViewById lookups.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandlist_group, null);
            holder.groupName = (TextView) convertView.findViewById(R.id.tv_group_name);
            // Fake bold is set once at creation because every group title is bold.
            holder.groupName.getPaint().setFakeBoldText(true);
            holder.arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // The arrow is set on every bind because a recycled view keeps the arrow from its previous
        // group.
        if (isExpanded) {
            holder.arrow.setBackgroundResource(R.mipmap.classification_up_icon);
        } else {
            holder.arrow.setBackgroundResource(R.mipmap.classification_down_icon);
        }
        holder.groupName.setText(group.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandlist_item, null);
            holder.childName = (TextView) convertView.findViewById(R.id.tv_child_name);
            holder.lineLeft = (TextView) convertView.findViewById(R.id.tv_line_left);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Unlike getChildrenCount, there is no guard here. This relies on the list asking only for
        // children it has counted.
        holder.childName.setText(child.get(groupPosition).get(childPosition));

        // For example, after notifyChooseChanged(1, 2) only child 2 of group 1 is highlighted,
        // while child 2 of group 0 is not. The else branch resets the main color, left bar and
        // bold text that a recycled view may still carry.
        if (mGroupPosition == groupPosition && mChildPosition == childPosition){
            holder.childName.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            holder.lineLeft.setBackgroundColor(mContext.getResources().getColor(R.color.mainColor));
            holder.childName.getPaint().setFakeBoldText(true);
        } else {
            holder.childName.setTextColor(mContext.getResources().getColor(R.color.gray_text333));
            holder.lineLeft.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.childName.getPaint().setFakeBoldText(false);
        }

        return convertView;
    }

    class GroupHolder {
        public TextView groupName;
        public ImageView arrow;
    }

    class ChildHolder {
        public TextView childName, lineLeft;
    }

    /**
     * Stores the given lists themselves and redraws. Passing null for either one gives zero groups
     * or zero children.
     */
    public void notifyDataChanged(List<String> commonProductData, List<List<String>> childs) {
        this.group = commonProductData;
        this.child = childs;
        notifyDataSetChanged();
    }

    /**
     * The indices are not checked. Passing -1, -1 clears the highlight, since no row has index -1.
     */
    public void notifyChooseChanged(int groupPosition, int childPosition){
        this.mGroupPosition = groupPosition;
        this.mChildPosition = childPosition;
        notifyDataSetChanged();
    }




    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events.
        return true;
    }


    public interface ChilderClickListener {

        void onChildClickListener(int groupPosition, int childPosition);

    }

}
