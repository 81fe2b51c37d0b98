/*
 * Shows search result documents as product cells in a RecyclerView, using the same cell layout as
 * the product list. The owner passes the result list to notifyDataChange. Each bind fills the
 * title, formatted price, image, struck-through before-price, tags, comparison price with saving,
 * cash-back and description. Tapping a cell opens ProductDetailActivity with the document's link
 * URL. Picture height comes from the static picW, which each constructor recomputes and
 * MyViewHolder reads when a cell is created.
 */
package com.selrotix.template.develop.product.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.selrotix.template.MyApplication;
import com.selrotix.template.R;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.develop.product.model.SearchSolrProductModel;
import com.selrotix.template.utils.Arith;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.utils.ScreenUtils;
import com.selrotix.template.view.ImageView.RoundImageView;
import com.selrotix.template.view.flowlayout.FlowLayout;
import com.selrotix.template.view.flowlayout.ProductListTagFlowAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CommonSearchFallAdapter extends RecyclerView.Adapter {
    private final Activity context;
    /**
     * Static, so it is shared by every instance, and the last adapter constructed decides the
     * height for all of them.
     */
    public static int picW;
    /**
     * Held by reference and null until notifyDataChange; getItemCount reports zero rows while it
     * is null.
     */
    private List<SearchSolrProductModel.ResponseBean.DocsBean> mCommonListDatas;


    public CommonSearchFallAdapter(Activity activity) {
        this.context=activity;
        int screenWidth = ScreenUtils.getScreenWidth(MyApplication.getApplication());
        // picture width: half the screen minus 34dp
        int padding = DensityUtil.dp2px(MyApplication.getApplication(), 17 * 2);
        // Example: on a screen 1080 px wide where 34dp is 102 px, this gives 540 - 102 = 438.
        picW=screenWidth/2-padding;
    }
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_common_office)
        RoundImageView ivCommonOffice;
        @BindView(R.id.tv_title_common_office)
        TextView tvTitleCommonOffice;
        @BindView(R.id.tv_common_office_desc)
        TextView tvCommonOfficeDesc;
        @BindView(R.id.tv_title_common_office_price)
        TextView tvTitleCommonOfficePrice;
        @BindView(R.id.tv_receive_money)
        TextView tvReceiveMoney;
        @BindView(R.id.tv_cheap_beforprice)
        TextView tvCheapBeforprice;
        @BindView(R.id.tv_jdprice)
        TextView tvJdprice;
        @BindView(R.id.fwl_tag)
        FlowLayout fwlTag;
        MyViewHolder(View view) {
            super(view);
            // Must come first, because the fields used below stay null until ButterKnife.bind
            // fills them. Settings that never change with the item are done once here instead of
            // on each bind.
            ButterKnife.bind(this, view);
            // The height is fixed when the holder is created, so a later change to picW reaches
            // only new holders. The cast requires the image's parent to be a FrameLayout.
            ViewGroup.LayoutParams layoutParams = ivCommonOffice.getLayoutParams();
            ((FrameLayout.LayoutParams) layoutParams).height=picW;
            tvCheapBeforprice.setPaintFlags(tvCheapBeforprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_common_product_list, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder= (MyViewHolder) holder;
        final SearchSolrProductModel.ResponseBean.DocsBean docsBean = mCommonListDatas.get(position);
        myHolder.tvTitleCommonOffice.setText(docsBean.getProductTitle());
        // The product price is numeric here; it is wrapped in a BigDecimal and passed to
        // PriceFormatUtils for the displayed text.
        myHolder.tvTitleCommonOfficePrice.setText(PriceFormatUtils.priceFormat(new BigDecimal(docsBean.getProductPrice())));
        ImageLoader.getInstance().initGlide(context).loadImage(docsBean.getImageUrl(), myHolder.ivCommonOffice);
        if ("1".equals(docsBean.getEspeciallyType())) {
            myHolder.tvTitleCommonOffice.setText(docsBean.getProductTitle());
            myHolder.tvCheapBeforprice.setVisibility(View.GONE);
        } else {
            myHolder.tvTitleCommonOffice.setText(docsBean.getProductTitle());
            myHolder.tvCheapBeforprice.setText(docsBean.getPriceText());
            myHolder.tvCheapBeforprice.setVisibility(View.VISIBLE);
        }
        // Built on each bind: a type other than "1" adds 特价 first, then the coupon name if one is
        // set.
        List<String> tags = new ArrayList<>();
        if (!"1".equals(docsBean.getEspeciallyType())) {
            tags.add("特价");
        }
        if (!TextUtils.isEmpty(docsBean.getCouponName())) {
            tags.add(docsBean.getCouponName());
        }
        ProductListTagFlowAdapter productListTagFlowAdapter = new ProductListTagFlowAdapter(context, tags);
        myHolder.fwlTag.setAdapter(productListTagFlowAdapter);

        String jdPrice = docsBean.getJdPrice();
        // Shown only when the comparison price is non-empty, not "0" and not the text "null", and
        // it must then parse as a number. Example: "100" with a product price of 80.0 gives a
        // saving of 20.0, formatted by Arith.getDoubleString.
        if (!TextUtils.isEmpty(jdPrice) && !"0".equals(jdPrice) && !"null".equals(jdPrice)) {
            myHolder.tvJdprice.setVisibility(View.VISIBLE);
            double price= docsBean.getProductPrice();
            String saving = Arith.getDoubleString((Double.valueOf(jdPrice)-price));
            myHolder.tvJdprice.setText("某东价：￥" + jdPrice + " | 立省" + saving);
        } else {
            myHolder.tvJdprice.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(docsBean.getCashBackAmount())) {
            myHolder.tvReceiveMoney.setVisibility(View.VISIBLE);
            myHolder.tvReceiveMoney.setText("返" + docsBean.getCashBackAmount());
        } else {
            myHolder.tvReceiveMoney.setVisibility(View.GONE);
        }
        // Each optional field sets its visibility in both branches, so a recycled cell doesn't
        // keep the previous item's text.
        if (!TextUtils.isEmpty(docsBean.getDesc())) {
            myHolder.tvCommonOfficeDesc.setVisibility(View.VISIBLE);
            myHolder.tvCommonOfficeDesc.setText(docsBean.getDesc());
        } else {
            myHolder.tvCommonOfficeDesc.setVisibility(View.GONE);
        }
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductDetailActivity.startofUrl(context, docsBean.getLinkurl());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mCommonListDatas != null ? mCommonListDatas.size() : 0 ;
    }
    /**
     * Swaps in the new list reference and redraws all rows.
     */
    public void notifyDataChange(List<SearchSolrProductModel.ResponseBean.DocsBean> mData){
        mCommonListDatas=mData;
        notifyDataSetChanged();
    }
}
