/*
 * Lists map search results (PoiInfo) with name and address. The first row gets a distinct icon,
 * and a check icon appears only on the row whose index matches currentPosition.
 * notifyChooseChanged moves that mark and redraws the list.
 */
package com.selrotix.template.develop.location.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.xz.xadapter.XRvPureDataAdapter;
import com.xz.xadapter.xutil.XRvViewHolder;
import com.selrotix.template.R;

public class MapSearchAdapter extends XRvPureDataAdapter<PoiInfo> {

    /**
     * Defaults to 0, so the first row shows as chosen until notifyChooseChanged is called.
     */
    private int currentPosition;


    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_map;
    }

    @Override
    public void onBindViewHolder(XRvViewHolder holder, int position) {
        TextView bigTextView = holder.getView(R.id.im_bigtv);
        TextView midTextView = holder.getView(R.id.im_migtv);
        ImageView changeIconView = holder.getView(R.id.iv_location_change);
        ImageView choseIconView = holder.getView(R.id.iv_chose_location);

        PoiInfo poiInfo = mDatas.get(position);
        bigTextView.setText(poiInfo.name);
        midTextView.setText(poiInfo.address);
        // Row 0 always gets the location icon and every other row the nearby icon, whatever is
        // selected.
        if (position == 0) {
            changeIconView.setImageResource(R.mipmap.fixedposition_location_icon);
        } else {
            changeIconView.setImageResource(R.mipmap.fixedposition_nearby_icon);
        }
        if (currentPosition == position) {
            choseIconView.setVisibility(View.VISIBLE);
        } else {
            choseIconView.setVisibility(View.GONE);
        }

    }

    public void notifyChooseChanged(int position) {
        this.currentPosition = position;
        // A full refresh redraws both the previously and the newly chosen rows, since only the
        // stored index is kept.
        notifyDataSetChanged();
    }
}
