/*
 * Binds one row per promotion section, holding a header image, the section title and a nested
 * two-column product grid fed by CommonProductListAdapter. Row 0 loads the config's title-head
 * image and every other row the title-banner image, and the grid background takes the module
 * colour. setConfigData must therefore be called before any row binds. A pending header load left
 * from a recycled row is cancelled first, so its late bitmap is not applied to the new row.
 */
package com.selrotix.template.develop.promotion;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.product.adapter.CommonProductListAdapter;
import com.selrotix.template.develop.promotion.model.PromotionBean;
import com.selrotix.template.view.SpacesItemDecoration;

public class PromotionAdapter  extends BaseQuickAdapter<PromotionBean.DetailListBean, BaseViewHolder> {

    /**
     * Passed to each product grid's adapter.
     */
    Activity activity;

    public PromotionAdapter(Activity activity) {
        super(R.layout.item_promotion);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionBean.DetailListBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        // The Glide target from this view's last bind is kept in a tag keyed by R.id.iv_head.
        // Clearing it cancels that earlier load.
        Object previousTarget = ivHead.getTag(R.id.iv_head);
        if (previousTarget instanceof SimpleTarget) {
            Glide.clear((SimpleTarget<?>) previousTarget);
        }
        SimpleTarget<Bitmap> headTarget;
        // The first section uses the head image, the others the title banner
        if (helper.getLayoutPosition() == 0) {
            headTarget = Glide.with(getContext()).load(configData.getTitleHead())
                    .asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    BitmapDrawable bd = new BitmapDrawable(resource);
                    ivHead.setBackground(bd);
                }
            });
        } else {
            headTarget = Glide.with(getContext()).load(configData.getTitleBanner())
                    .asBitmap().centerCrop().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    BitmapDrawable bd = new BitmapDrawable(resource);
                    ivHead.setBackground(bd);
                }
            });
        }
        // Storing the target lets the next bind of this recycled view cancel it.
        ivHead.setTag(R.id.iv_head, headTarget);
        // The cast requires the layout's grid background to be a GradientDrawable, and its fill is
        // recoloured on every bind.
        RecyclerView rcv_product = helper.getView(R.id.rcv_product);
        ((GradientDrawable)rcv_product.getBackground()).
                setColor(Color.parseColor(configData.getColours().getModuleBackgroundColor()));
        // A fresh adapter is made on every bind, so a recycled row never keeps the previous
        // section's products.
        CommonProductListAdapter goodsAdapter = new CommonProductListAdapter(activity);
        rcv_product.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // With nested scrolling off, the grid lays out at full height and scrolls with the outer
        // page.
        rcv_product.setNestedScrollingEnabled(false);
        // Old decorations are removed before one is added, so rebinding a recycled row does not
        // stack the 30 px spacing.
        for (int i = 0; i < rcv_product.getItemDecorationCount(); i++) {
            rcv_product.removeItemDecorationAt(i);
        }
        rcv_product.addItemDecoration(new SpacesItemDecoration(30));
        rcv_product.setAdapter(goodsAdapter);
        // A null or empty product list leaves the new grid empty.
        if (item.getProductList() != null && item.getProductList().size() > 0) {
            goodsAdapter.setList(item.getProductList());
        }
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getDetail().getActivitydetailname());
    }

    PromotionBean.ActivityBean configData;
    /**
     * Must be set before rows bind, because convert reads it without a null check.
     */
    public void setConfigData(PromotionBean.ActivityBean configData) {
        this.configData = configData;
    }
}
