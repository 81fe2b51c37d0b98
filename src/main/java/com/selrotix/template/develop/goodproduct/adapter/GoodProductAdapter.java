/*
 * Fills each row of a product list from a CommonOfficeListItem, using the item_goodproduct layout.
 * For each row, convert() sets the container background, loads the product image, sets the title,
 * description and price, and shows or hides a tag row and a crossed-out original price. It decides
 * this from the item's tags and its especiallyType value.
 */
package com.selrotix.template.develop.goodproduct.adapter;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.MyApplication;
import com.selrotix.template.R;
import com.selrotix.template.develop.product.model.CommonOfficeListItem;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.ScreenUtils;
import com.selrotix.template.view.tagview.TagView;

public class GoodProductAdapter extends BaseQuickAdapter<CommonOfficeListItem, BaseViewHolder> {

    /**
     * The width is 36% of the screen width. It is computed once, when the adapter is created, from
     * the application context.
     */
    float cellWidth = (float) (ScreenUtils.getScreenWidth(MyApplication.getApplication()) * 0.36);

    public GoodProductAdapter() {
        super(R.layout.item_goodproduct);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommonOfficeListItem item) {
        RelativeLayout rlContainer = helper.getView(R.id.container);
        // Layout position 1 gets a white background with rounded top corners. In
        // GoodProductActivity a 10-pixel header view sits at position 0, so position 1 is the
        // first product row. Every other row is reset to plain white, because rows are recycled
        // and could otherwise keep the rounded background.
        if (helper.getLayoutPosition() == 1) {
            rlContainer.setBackgroundResource(R.drawable.sp_white_topround);
            Log.i(
                "mmmmm-",
                "LayoutPosition=" +
                helper.getLayoutPosition() +
                " AdapterPosition=" +
                helper.getAdapterPosition()
            );
        } else {
            rlContainer.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
        ImageView iv = helper.getView(R.id.icon);
        ImageLoader
            .getInstance()
            .initGlide(getContext())
            .loadImage(item.getImageUrl(), iv);
        // The leading spaces push the title text to the right inside its TextView.
        helper.<TextView>getView(R.id.tv_title).setText("           " + item.getProductTitle());
        TagView viewTag = helper.getView(R.id.tagview);
        // Tags are shown only when the list is not empty. When it is empty, the tag view is set to
        // GONE so it takes up no space.
        if (item.getProductTags().size() > 0) {
            viewTag.setVisibility(View.VISIBLE);
            viewTag.addCoomonProductTags(item.getProductTags());
        } else {
            viewTag.setVisibility(View.GONE);
        }
        helper.<TextView>getView(R.id.tv_desc).setText(item.getDesc());
        helper.<TextView>getView(R.id.tv_price).setText("¥" + item.getProductPrice());
        TextView tvCheapPrice = helper.getView(R.id.tv_cheap_beforprice);
        // When especiallyType is exactly "1", the original price is hidden. Any other value,
        // including null, shows it.
        if ("1".equals(item.getEspeciallyType())) {
            tvCheapPrice.setVisibility(View.GONE);
        } else {
            tvCheapPrice.setVisibility(View.VISIBLE);
            // Strike-through is added to the existing paint flags.
            tvCheapPrice.setPaintFlags(tvCheapPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvCheapPrice.setText(item.getPriceText());
        }
    }
}
