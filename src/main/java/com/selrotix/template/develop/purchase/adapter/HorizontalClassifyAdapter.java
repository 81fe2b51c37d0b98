/*
 * Shows a row of category cards, each with an image and a name, and keeps one card highlighted as
 * the current selection. The highlight lives in lastPosition, which each bind compares with the
 * row's layout position. A tap, or a call to setSelected, changes that index and rebinds every
 * row, so the old card loses its border and the new one gains it. Only a tap reports the choice to
 * the listener.
 */
package com.selrotix.template.develop.purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.purchase.model.ThreeClassifyModel;
import com.selrotix.template.utils.ImageLoader;

public class HorizontalClassifyAdapter extends BaseQuickAdapter<ThreeClassifyModel, BaseViewHolder> {
    /**
     * Index of the highlighted card. It starts at 0, so the first card is marked before any tap.
     */
    private int lastPosition = 0;
    OnClassSelectListener onClassSelectListener;

    public HorizontalClassifyAdapter() {
        super(R.layout.item_horclassify);
    }

    /**
     * Selects a card from code without calling the listener. A full notifyDataSetChanged is used
     * because the previous card must also be rebound to lose its border.
     */
    public void setSelected(int position) {
        lastPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ThreeClassifyModel item) {
        ImageView imagev = holder.getView(R.id.icon);
        ImageLoader.getInstance().initGlide(getContext()).loadImage(item.getImgUrl(), imagev);

        RelativeLayout rl_imgborder = holder.getView(R.id.rl_imgborder);
        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(item.getName());

        // Both branches set the border and the text colour, so a recycled view never keeps the
        // look of the row it showed before.
        if (lastPosition == holder.getLayoutPosition()) {
            rl_imgborder.setBackgroundResource(R.drawable.sp_horizonalicon_sel);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
        } else {
            rl_imgborder.setBackground(null);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.black));
        }

        LinearLayout container = holder.getView(R.id.container);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays right after rows shift. For example, tapping the third card stores 2 and
                // repaints it with the selected border.
                lastPosition = holder.getLayoutPosition();
                notifyDataSetChanged();
                if (onClassSelectListener != null) {
                    onClassSelectListener.onSelected(lastPosition, item);
                }
            }
        });
    }

    public OnClassSelectListener getOnClassSelectListener() {
        return onClassSelectListener;
    }

    public void setOnClassSelectListener(OnClassSelectListener onClassSelectListener) {
        this.onClassSelectListener = onClassSelectListener;
    }

    public interface OnClassSelectListener {
        void onSelected(int position, ThreeClassifyModel item);
    }
}
