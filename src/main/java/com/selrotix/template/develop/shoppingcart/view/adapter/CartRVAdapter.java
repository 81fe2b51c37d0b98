/*
 * Renders cart products as rows and tracks which products are selected, reporting user actions to
 * a listener instead of changing quantities itself. The owner pushes data in through the notify
 * methods, and each one replaces list references and redraws all rows. onBindViewHolder fills a
 * row from productList and wires click handlers that capture that row's item and position.
 * Selection taps edit chooseProductList in place, while quantity taps only propose a new count, so
 * a row changes only after the owner sends updated data.
 */
package com.selrotix.template.develop.shoppingcart.view.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.develop.shoppingcart.model.CartModel;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.PriceFormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CartRVAdapter extends RecyclerView.Adapter {

    private Activity mActivity;

    private List<CartModel.ProductListBean> productList; //所有商品列表
    /**
     * Starts empty so contains checks work before any selection is pushed; contains and remove
     * rely on the bean's equals method.
     */
    private List<CartModel.ProductListBean> chooseProductList = new ArrayList<>();//选中的商品列表

    private CartChangeListener mCartChangeListener;

    public void setCartChangeListener(CartChangeListener mCartChangeListener) {
        this.mCartChangeListener = mCartChangeListener;
    }

    public CartRVAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_cart, parent, false);
        return new CartHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // productList is set only through a notify method; while it is null getItemCount returns
        // 0, so no bind happens.
        final CartModel.ProductListBean item = productList.get(position);
        CartHolder cartHolder = (CartHolder) holder;

        ImageLoader.getInstance().initGlide(mActivity).loadImage(item.getImg(), cartHolder.ivCartItemImg);
        cartHolder.tvCartItemTitle.setText(item.getName());
        // The price goes through its string form into a BigDecimal before formatting, then gets
        // the currency string and a space in front of it.
        cartHolder.tvItemCartAmount.setText(mActivity.getResources().getString(R.string.RMB) + " " + PriceFormatUtils.priceFormat(new BigDecimal(item.getPrice().toString())));
        cartHolder.tvItemQuantity.setText(item.getCount().toString());
        // A count above 1 enables the minus button; at 1 or below it shows the greyed icon and is
        // disabled, so a count of 1 cannot be reduced to 0.
        if (item.getCount()>1) {
            ((CartHolder) holder).ivItemReduce.setImageResource(R.mipmap.quantity_reduce_icon);
            ((CartHolder) holder).ivItemReduce.setEnabled(true);
        } else {
            ((CartHolder) holder).ivItemReduce.setImageResource(R.mipmap.quantity_reduce_unclickable_icon);
            ((CartHolder) holder).ivItemReduce.setEnabled(false);
        }

        cartHolder.tvProductParam.setText(item.getProperty());
        // Status "1" hides the badge; "2" shows 下架商品 and any other value shows 失效商品. getStatus
        // must not return null, or equals throws.
        cartHolder.tvDownProduct.setVisibility(item.getStatus().equals("1") ? View.GONE : View.VISIBLE);
        if (!item.getStatus().equals("1"))
            cartHolder.tvDownProduct.setText(item.getStatus().equals("2") ? "下架商品" : "失效商品");

        // The literal comes first, so a null especiallyType falls into the else branch and shows
        // the tag and the struck-through earlier price.
        if ("1".equals(item.getEspeciallyType())) {//非特价商品隐藏标签和前价
            cartHolder.tvCheaptag.setVisibility(View.GONE);
            cartHolder.tvCheapBeforprice.setVisibility(View.GONE);

        } else {
            cartHolder.tvCheaptag.setVisibility(View.VISIBLE);
            cartHolder.tvCheapBeforprice.setVisibility(View.VISIBLE);
            cartHolder.tvCheapBeforprice.setText(item.getPriceText());
        }


        // The selection icon is set on every bind because holders are reused between items.
        cartHolder.ivCartItemSelect.setImageResource(chooseProductList.contains(item) ? R.mipmap.shoppingcart_selected : R.mipmap.shoppingcart_unselected);
        //点击选中
        cartHolder.rlCartItemSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing, because the toggle runs only inside this
                // check.
                if (null != mCartChangeListener) {
                    if (chooseProductList.contains(item)) {
                        chooseProductList.remove(item);
                    } else
                        chooseProductList.add(item);
                    // The listener receives the adapter's own list object, so anything it does to
                    // that list is seen by the adapter too.
                    mCartChangeListener.chooseChanged(chooseProductList);
                }

            }
        });
        //数量增加
        cartHolder.ivItemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a count of 99999 gives 100000, which fails the check, so 99999 is the
                // highest count that can be proposed.
                int number = item.getCount() + 1;
                if (null != mCartChangeListener && number<100000)
                    mCartChangeListener.changeNum(position, number);
            }
        });
        //数量减少
        cartHolder.ivItemReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no lower bound here; the button disabled during binding is what stops a
                // count of 1 from proposing 0.
                int number = item.getCount() - 1;
                if (null != mCartChangeListener )
                    mCartChangeListener.changeNum(position, number);
            }
        });

        //点击商品数量
        cartHolder.tvItemQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCartChangeListener )
                    mCartChangeListener.clickNum(position, item);
            }
        });

        cartHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.startofUrl(mActivity, item.getSkuUrl());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 before the first data push, so the list can be attached before loading
        // finishes.
        return productList != null ? productList.size() : 0;
    }

    public void notifyDataChanged(List<CartModel.ProductListBean> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    /**
     * Later selection taps edit the caller's list directly, because the adapter stores that
     * reference.
     */
    public void notifyChooseChanged(List<CartModel.ProductListBean> chooseProductList) {
        this.chooseProductList = chooseProductList;
        notifyDataSetChanged();
    }

    public void notifyDataAndChooseChanged(List<CartModel.ProductListBean> productList, List<CartModel.ProductListBean> chooseProductList) {
        this.productList = productList;
        this.chooseProductList = chooseProductList;
        notifyDataSetChanged();
    }



    class CartHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.rl_cart_item_select)
        RelativeLayout rlCartItemSelect;
        @BindView(R.id.iv_cart_item_select)
        ImageView ivCartItemSelect;
        @BindView(R.id.iv_cart_item_img)
        ImageView ivCartItemImg;
        @BindView(R.id.tv_cart_item_title)
        TextView tvCartItemTitle;
        @BindView(R.id.tv_product_param)
        TextView tvProductParam;
        @BindView(R.id.tv_item_cart_amount)
        TextView tvItemCartAmount;
        @BindView(R.id.iv_item_reduce)
        ImageView ivItemReduce;
        @BindView(R.id.tv_item_quantity)
        TextView tvItemQuantity;
        @BindView(R.id.iv_item_add)
        ImageView ivItemAdd;
        @BindView(R.id.tv_down_product)
        TextView tvDownProduct;
        @BindView(R.id.tv_cheaptag)
        TextView tvCheaptag;
        @BindView(R.id.tv_cheap_beforprice)
        TextView tvCheapBeforprice;

        CartHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
            // The strike-through flag is combined into the existing paint flags once per holder,
            // so reused rows keep it without setting it again on each bind.
            tvCheapBeforprice.setPaintFlags(tvCheapBeforprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);   //中划线/删除线
        }
    }

    /**
     * Callbacks for the owner: chooseChanged after each selection toggle, changeNum with a
     * proposed count, clickNum when the quantity text is tapped. None of them redraw the row, so
     * the owner must call a notify method to show the result.
     */
    public interface CartChangeListener {
        //选中发生变化
        void chooseChanged(List<CartModel.ProductListBean> chooseProductList);

        //删减发生变化
        void changeNum(int position, int number);

        //点击商品数量
        void clickNum(int position,CartModel.ProductListBean ProductListBean);
    }

}
