/*
 * Shows catalog entries as a list in which exactly one row at a time is drawn as selected, with
 * the selected index kept in lastPosition. A tap records the row's position, redraws every row so
 * the old highlight is cleared, then passes the tapped item to the optional listener.
 * getCurrentSelected reads the data item at that same stored index.
 */
package com.selrotix.template.develop.product.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.product.model.CommonProductCatalogModel;

import java.util.List;

public class CompanyPurchaseAdapter extends BaseQuickAdapter<CommonProductCatalogModel, BaseViewHolder> {

    private ItemClickLitener mItemClickLitener;
    /**
     * Starts at 0, so the first row is highlighted before any tap. With an empty data list,
     * getCurrentSelected throws IndexOutOfBoundsException.
     */
    private int lastPosition = 0;

    public CompanyPurchaseAdapter() {
        super(R.layout.item_companypurchase);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommonProductCatalogModel item) {
        LinearLayout itemLayout = helper.getView(R.id.item);
        View tag = helper.getView(R.id.tag);
        TextView textView = helper.getView(R.id.tv_product_name);
        textView.setText(item.getName());

        // The selected row gets dark bold 15sp text, a visible tag and a white background. Every
        // other row is reset to grey 14sp regular text on light grey, because recycled views keep
        // their last styling.
        if (lastPosition == helper.getLayoutPosition()){
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(15f);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            tag.setVisibility(View.VISIBLE);
            itemLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            textView.setTextColor(Color.parseColor("#ff666666"));
            textView.setTextSize(14f);
            textView.setTypeface(Typeface.DEFAULT);
            tag.setVisibility(View.GONE);
            itemLayout.setBackgroundColor(Color.parseColor("#fff8f8f8"));
        }

        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the click happens rather than when the row was bound, so
                // rows that moved since binding still report where they are now.
                lastPosition = helper.getLayoutPosition();
                // A full redraw is needed because the previously selected row must be rebound to
                // its unselected look.
                notifyDataSetChanged();
                if (mItemClickLitener != null)
                    mItemClickLitener.ItemClick(item);
            }
        });

    }

    public CommonProductCatalogModel getCurrentSelected(){
        List<CommonProductCatalogModel> items = this.getData();
        return items.get(lastPosition);
    }

    public void setmItemClickLitener(ItemClickLitener mItemClickLitener) {
        this.mItemClickLitener = mItemClickLitener;
    }

    public interface ItemClickLitener{
        void ItemClick(CommonProductCatalogModel data);
    }
}
