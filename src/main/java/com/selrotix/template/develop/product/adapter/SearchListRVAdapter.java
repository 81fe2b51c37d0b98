/*
 * Shows product search results in a RecyclerView. notifyDataChange replaces the adapter's own list
 * and redraws every row. onCreateViewHolder inflates item_search_list into a MyHolder, whose
 * fields ButterKnife fills. onBindViewHolder then writes the item's title, price, image, up to
 * three tags, cash-back amount and description into that holder. Tapping the row or any of its
 * tags opens ProductDetailActivity with the item's link URL. The tagList field is shared by all
 * binds.
 */
package com.selrotix.template.develop.product.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.MyApplication;
import com.selrotix.template.R;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.develop.product.model.SearchSolrProductModel;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.view.CenteredImageSpan;
import com.selrotix.template.view.tagview.OnTagClickListener;
import com.selrotix.template.view.tagview.Tag;
import com.selrotix.template.view.tagview.TagView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SearchListRVAdapter extends RecyclerView.Adapter{
    private List<SearchSolrProductModel.ResponseBean.DocsBean> commonOfficeListItems = new ArrayList<>();
    private Activity mActivity;
    private boolean needTag =true;
    /**
     * Scratch list reused across binds and cleared only when an item has a tag string, so between
     * binds it holds the tags of the last tagged item.
     */
    List<String> tagList = new ArrayList<>();

    public SearchListRVAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_search_list,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder)holder;
        final SearchSolrProductModel.ResponseBean.DocsBean item = commonOfficeListItems.get(position);
        myHolder.tvTitleCommonOffice.setText(item.getProductTitle());
        myHolder.tvTitleCommonOfficePrice.setText(PriceFormatUtils.priceFormat(new BigDecimal(item.getProductPrice())));
        //图片
        ImageLoader.getInstance().initGlide(mActivity).loadImage(item.getImageUrl(),myHolder.ivCommonOffice);
        // Rows are recycled, so tags from a previously bound item are removed before any new ones
        // are added.
        myHolder.tagCommonOffice.removeAllViews();
        //商品标签
        if (item.getProductTag()!=null){
            // Tags arrive as one comma-separated string. For example, "a,b,c,d" splits into four
            // parts, takes the else branch and shows only a, b and c.
            String[] split = item.getProductTag().split(",");
            tagList.clear();
            if (split.length<=3){
                for (int i = 0; i < split.length; i++) {
                    tagList.add(split[i]);
                }
                myHolder.tagCommonOffice.addTags(tagList);
                // An empty tag string splits into a single empty element, so one blank tag is
                // added, but the whole view is hidden.
                if (split.length == 1 && "".equals(split[0])){
                    myHolder.tagCommonOffice.setVisibility(View.INVISIBLE);
                }else {
                    myHolder.tagCommonOffice.setVisibility(View.VISIBLE);
                }
            }else {
                myHolder.tagCommonOffice.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    tagList.add(split[i]);
                }
                // Only three elements were added above, so this sublist is the whole of tagList.
                myHolder.tagCommonOffice.addTags(tagList.subList(0,3));
            }
        }else {
            // INVISIBLE rather than GONE keeps the tag area's space, so rows with and without tags
            // line up.
            myHolder.tagCommonOffice.setVisibility(View.INVISIBLE);
        }

        // Only especiallyType "1" shows the plain title and hides the old-price view. Any other
        // value, null included, takes the else branch, which marks the title with an icon and
        // shows getPriceText struck through.
        if ("1".equals(item.getEspeciallyType())){
            myHolder.tvTitleCommonOffice.setText(item.getProductTitle());
            myHolder.tvCheapBeforprice.setVisibility(View.GONE);
        }else {
            SpannableString spannable = new SpannableString("    "+item.getProductTitle());
            // The span covers characters 0 to 2, three of the four leading spaces, with the icon.
            // The fourth space stays as a gap before the title text.
            spannable.setSpan(new CenteredImageSpan(MyApplication.getApplication(),R.mipmap.ic_cheaptag), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            myHolder.tvTitleCommonOffice.setText(spannable);
            myHolder.tvCheapBeforprice.setText(item.getPriceText());
            myHolder.tvCheapBeforprice.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every bind so it captures the current item; left over from
        // an earlier bind, it would open the previous item's link.
        myHolder.tagCommonOffice.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                ProductDetailActivity.startofUrl(mActivity,item.getLinkurl());

            }
        });
        // The cash-back label is hidden for a null or empty amount. Otherwise an amount such as
        // "5" displays as "返5".
        if (TextUtils.isEmpty(item.getCashBackAmount())){
            myHolder.tvReceiveMoney.setVisibility(View.GONE);
        }else {
            myHolder.tvReceiveMoney.setVisibility(View.VISIBLE);
            myHolder.tvReceiveMoney.setText("返"+ item.getCashBackAmount());
        }
        if (!TextUtils.isEmpty(item.getDesc())){
            myHolder.tvPropertyDesc.setVisibility(View.VISIBLE);
            myHolder.tvPropertyDesc.setText(item.getDesc());
        }else {
            myHolder.tvPropertyDesc.setVisibility(View.GONE);
        }
        myHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.startofUrl(mActivity,item.getLinkurl());

            }
        });
    }

    @Override
    public int getItemCount() {
        return commonOfficeListItems==null? 0:commonOfficeListItems.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_common_office)
        ImageView ivCommonOffice;
        @BindView(R.id.tv_title_common_office)
        TextView tvTitleCommonOffice;
        @BindView(R.id.tv_property_desc)
        TextView tvPropertyDesc;
        @BindView(R.id.tag_common_office)
        TagView tagCommonOffice;
        @BindView(R.id.tv_title_common_office_price)
        TextView tvTitleCommonOfficePrice;
        @BindView(R.id.tv_receive_money)
        TextView tvReceiveMoney;
        @BindView(R.id.tv_cheap_beforprice)
        TextView tvCheapBeforprice;
        View mView;

        MyHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
            // Strike-through is added once per holder by OR-ing it into the existing paint flags,
            // and it persists across rebinds of the old-price view.
            tvCheapBeforprice.setPaintFlags(tvCheapBeforprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    /**
     * Copies the given items into the adapter's own list rather than keeping the caller's list. A
     * null argument makes addAll throw after the old items are already cleared.
     */
    public void notifyDataChange(List<SearchSolrProductModel.ResponseBean.DocsBean> list){
        commonOfficeListItems.clear();
        commonOfficeListItems.addAll(list);
        this.notifyDataSetChanged();

    }
}
