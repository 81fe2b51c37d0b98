/*
 * A row holder that keeps a float cell width settable through setcW. When constructed, it writes
 * cellWidth, cast to int, into the height of the RelativeLayout params of the view with id
 * container.
 */
package com.selrotix.template.develop.goodproduct.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;

public class GoodViewHolder extends BaseViewHolder {

    float cellWidth;

    public void setcW(float cellWidth) {
        this.cellWidth = cellWidth;
    }

    public GoodViewHolder(View view) {
        super(view);
        View rl = getView(R.id.container);
        ((RelativeLayout.LayoutParams) (rl.getLayoutParams())).height = (int) cellWidth;
    }
}
