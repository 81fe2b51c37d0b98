/*
 * Filter bar with three tabs: general sort, price sort, and a classify tab that opens a drawer. A
 * tap goes through onClick to switchGeneral or switchPrice, which first reset the tabs with
 * initialChoose, then highlight the chosen tab and tell the ChooseListener. A second bar bound
 * with bindCopyInstance is kept in step through the Copy variants, which change only the visuals
 * and never call a listener. currentChoose and priceStatus together decide whether a price tap
 * starts a new ascending sort or flips the current direction. init runs from each constructor, so
 * the tab views exist before any other method is called.
 */
package com.selrotix.template.develop.coupon.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.template.R;

/**
 * 商品列表筛选栏
 */
public class ProductsByCouponChooseView extends LinearLayout implements View.OnClickListener {

    TextView tvGeneral;
    TextView tvPrice;
    TextView tvClassify;

    /**
     * Active tab: 1 for general, 2 for price. It starts at 1, so a first tap on general does
     * nothing.
     */
    int currentChoose = 1;

    /**
     * Set to 1 when general is chosen and cleared to 0 by initialChoose when price is chosen.
     */
    int generalStatus = 1;
    int priceStatus = 0; //价格排序 0 未选 1 升序 2 降序
    int newStatus = 0;

    ChooseListener chooseListener;

    public ChooseListener getChooseListener() {
        return chooseListener;
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public ProductsByCouponChooseView(Context context) {
        super(context);
        init();
    }

    public ProductsByCouponChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductsByCouponChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to the bar, and
     * every tab click goes to onClick.
     */
    public void init() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_discountchoose, this);
        tvGeneral = view.findViewById(R.id.tv_general);
        tvPrice = view.findViewById(R.id.tv_price);
        tvClassify = view.findViewById(R.id.tv_classify);
        tvGeneral.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvClassify.setOnClickListener(this);
    }


    /**
     * The early return means a repeated tap on general does not notify the listener again. Setting
     * currentChoose before initialChoose makes initialChoose clear priceStatus, so the next price
     * tap starts again at ascending.
     */
    public void switchGeneral() {
        if (currentChoose == 1) return;
        currentChoose = 1;
        initialChoose();
        generalStatus = 1;

        tvGeneral.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
        if (chooseListener != null) chooseListener.onGeneralChoose();
    }

    /**
     * Same steps as switchGeneral without the callback, so only the bar that was tapped notifies
     * its listener.
     */
    public void switchGeneralCopy() {
        if (currentChoose == 1) return;
        currentChoose = 1;
        initialChoose();
        generalStatus = 1;
        tvGeneral.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
    }


    /**
     * There is no early return, so each tap on price advances the direction. Trace from general:
     * priceStatus is cleared to 0, the first tap makes it 1 (up arrow), the second makes it 2
     * (down arrow), and the third makes it 1 again.
     */
    public void switchPrice() {
        currentChoose = 2;
        // currentChoose is already 2 here, so initialChoose keeps priceStatus and the toggle
        // continues from the last direction; it only resets the arrow and greys both labels before
        // price is highlighted again.
        initialChoose();
        tvPrice.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));

        if (priceStatus == 0) {
            priceStatus = 1;
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_rank_up);// 获取图片
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvPrice.setCompoundDrawables(null, null, drawable, null);//设置右图标

        } else if (priceStatus == 1) {
            priceStatus = 2;
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_rank_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvPrice.setCompoundDrawables(null, null, drawable, null);//设置右图标
        } else if (priceStatus == 2) {
            priceStatus = 1;
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_rank_up);// 获取图片
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvPrice.setCompoundDrawables(null, null, drawable, null);//设置右图标
        }

        // The listener gets true (ascending) for status 1 and false for status 2.
        if (chooseListener != null) chooseListener.onPriceChoose(priceStatus == 2 ? false : true);
    }

    /**
     * Same as switchPrice without the callback. The mirror keeps its own priceStatus, so it shows
     * the same arrow only if both bars started in the same state and change together.
     */
    public void switchPriceCopy() {
        currentChoose = 2;
        initialChoose();
        tvPrice.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));

        if (priceStatus == 0) {
            priceStatus = 1;
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_rank_up);// 获取图片
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvPrice.setCompoundDrawables(null, null, drawable, null);//设置右图标

        } else if (priceStatus == 1) {
            priceStatus = 2;
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_rank_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvPrice.setCompoundDrawables(null, null, drawable, null);//设置右图标
        } else if (priceStatus == 2) {
            priceStatus = 1;
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_rank_up);// 获取图片
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvPrice.setCompoundDrawables(null, null, drawable, null);//设置右图标
        }
    }


    /**
     * Uses currentChoose to decide which state to clear, so callers must set currentChoose before
     * calling it.
     */
    public void initialChoose() {
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_rank_normal);// 获取图片
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
        tvPrice.setCompoundDrawables(null, null, drawable, null);//设置右图标

        tvPrice.setTextColor(getContext().getResources().getColor(R.color.gray_text666));
        tvGeneral.setTextColor(getContext().getResources().getColor(R.color.gray_text666));
        if (currentChoose == 1) {
            priceStatus = 0;
            newStatus = 0;
        } else if (currentChoose == 2) {
            generalStatus = 0;
            newStatus = 0;
        }

    }

    /**
     * Only sets the classify tab's colour and icon; the selected state is not stored here, so the
     * caller decides it each time.
     */
    public void setclassifyStatus(boolean isPre) {
        if (isPre) {
            tvClassify.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_discount_classfiy_pre);// 获取图片
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvClassify.setCompoundDrawables(null, null, drawable, null);//设置右图标
        } else {
            tvClassify.setTextColor(getContext().getResources().getColor(R.color.gray_text666));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_discount_classfiy);// 获取图片
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvClassify.setCompoundDrawables(null, null, drawable, null);//设置右图标
        }
    }

    /**
     * Casts each label's params to RelativeLayout.LayoutParams, so the three labels must sit
     * directly inside a RelativeLayout in the inflated layout, or the cast throws. Assigning the
     * params again makes the new rule take effect.
     */
    public void setAlignBottom() {
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tvGeneral.getLayoutParams();
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) tvPrice.getLayoutParams();
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) tvClassify.getLayoutParams();
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        tvGeneral.setLayoutParams(layoutParams1);
        tvPrice.setLayoutParams(layoutParams2);
        tvClassify.setLayoutParams(layoutParams3);
    }


    /**
     * onOpenDrawer fires for the classify tab; onPriceChoose receives the direction derived from
     * priceStatus.
     */
    public static interface ChooseListener {
        public void onOpenDrawer();

        public void onGeneralChoose();

        public void onPriceChoose(boolean isAscending);
    }

    /**
     * Second bar that copies this bar's tab changes. It is null until bindCopyInstance is called.
     */
    ProductsByCouponChooseView productsByCouponChooseViewCopy;//备份按钮手动代理

    @Override
    public void onClick(View v) {
        // Classify opens the drawer only and is not copied to the mirror.
        switch (v.getId()) {
            case R.id.tv_general:
                switchGeneral();
                if (productsByCouponChooseViewCopy != null) {
                    productsByCouponChooseViewCopy.switchGeneralCopy();
                }
                break;
            case R.id.tv_price:
                switchPrice();
                if (productsByCouponChooseViewCopy != null) {
                    productsByCouponChooseViewCopy.switchPriceCopy();
                }
                break;
            case R.id.tv_classify:
                if (chooseListener != null) chooseListener.onOpenDrawer();
                break;
        }
    }


    /**
     * The link goes one way: only this bar forwards taps. To mirror both ways, bind each bar to
     * the other; this cannot loop, because the Copy methods do not forward.
     */
    public void bindCopyInstance(ProductsByCouponChooseView productsByCouponChooseViewCopy) {
        this.productsByCouponChooseViewCopy = productsByCouponChooseViewCopy;
    }
}
