/*
 * Shows a three-tab sort bar (general, price, newest) and reports the chosen sort to a
 * PurchaseChooseListener. A tap reaches onClick, which calls one switch method. Each switch method
 * records the tab in currentChoose and calls initialChoose to grey all tabs and reset the other
 * tabs' state. It then highlights its own tab and notifies the listener. Price and newest keep a
 * three-state counter that flips direction on repeated taps, while a repeat tap on general is
 * ignored.
 */
package com.selrotix.template.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.template.R;

public class PurchaseChooseView extends LinearLayout implements View.OnClickListener {
    TextView tvGeneral;
    TextView tvPrice;
    TextView tvNew;
    //当前选中的选项卡，1综合，2价格，3最新
    int currentChoose = 1;

    //1正序，2倒序
    int generalStatus = 1;
    /**
     * Price and newest use 0 for not chosen, 1 for ascending and 2 for descending, advanced by
     * switchPrice and switchNew.
     */
    int priceStatus = 0;
    int newStatus = 0;

    public PurchaseChooseView(Context context) {
        super(context);
        init();
    }

    public PurchaseChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PurchaseChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor. It inflates the layout into this LinearLayout and makes this
     * view the click handler for all three tabs.
     */
    public void init() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_purchasechoose, this);
        tvGeneral = (TextView) mView.findViewById(R.id.tv_general);
        tvPrice = (TextView) mView.findViewById(R.id.tv_price);
        tvNew = (TextView) mView.findViewById(R.id.tv_new);
        tvGeneral.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvNew.setOnClickListener(this);
    }

    public void switchGeneral() {
        // Tapping general again while it is selected returns early, so it neither redraws nor
        // notifies the listener a second time.
        if (currentChoose == 1) {
            return;
        }
        currentChoose = 1;
        // currentChoose must be updated before initialChoose, because initialChoose picks which
        // statuses to reset from it. Swapping the order would reset the status of the tab being
        // selected.
        initialChoose();
        generalStatus = 1;
        tvGeneral.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
        if (purchaseChooseListener != null) {
            purchaseChooseListener.onGeneralChoose();
        }
    }

    /**
     * Unlike general, price reacts to every tap, including repeats.
     */
    public void switchPrice() {
        currentChoose = 2;
        initialChoose();
        tvPrice.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
        // The counter goes from 0 to 1 on first selection, then alternates 2, 1, 2 on further
        // taps. Starting from general, three price taps report ascending, descending, ascending.
        if (priceStatus == 0) {
            priceStatus = 1;
            Drawable drawable= getResources().getDrawable(R.mipmap.ic_rank_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvPrice.setCompoundDrawables(null, null, drawable, null);
        }else if(priceStatus == 1){
            priceStatus = 2;
            Drawable drawable= getResources().getDrawable(R.mipmap.ic_rank_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvPrice.setCompoundDrawables(null, null, drawable, null);
        }else if(priceStatus == 2){
            priceStatus = 1;
            Drawable drawable= getResources().getDrawable(R.mipmap.ic_rank_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvPrice.setCompoundDrawables(null, null, drawable, null);
        }
        if (purchaseChooseListener != null) {
            // isAscending is true for status 1 and false only for status 2.
            purchaseChooseListener.onPriceChoose(priceStatus == 2 ? false : true);
        }
    }

    /**
     * Follows the same cycle as price. Leaving for another tab resets newStatus to 0, so coming
     * back starts ascending again.
     */
    public void switchNew(){
        currentChoose = 3;
        initialChoose();
        tvNew.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
        if (newStatus == 0) {
            newStatus = 1;
            Drawable drawable= getResources().getDrawable(R.mipmap.ic_rank_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvNew.setCompoundDrawables(null, null, drawable, null);
        }else if(newStatus == 1){
            newStatus = 2;
            Drawable drawable= getResources().getDrawable(R.mipmap.ic_rank_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvNew.setCompoundDrawables(null, null, drawable, null);
        }else if(newStatus == 2){
            newStatus = 1;
            Drawable drawable= getResources().getDrawable(R.mipmap.ic_rank_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvNew.setCompoundDrawables(null, null, drawable, null);
        }
        if (purchaseChooseListener != null) {
            purchaseChooseListener.onNewChoose(newStatus == 2 ? false : true);
        }
    }

    /**
     * One drawable object is shared by the price and newest tabs, so its bounds are set once for
     * both. The general tab gets no drawable here, only the grey text.
     */
    public void initialChoose(){
        Drawable drawable= getResources().getDrawable(R.mipmap.ic_rank_normal);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
        tvPrice.setCompoundDrawables(null, null, drawable, null);
        tvNew.setCompoundDrawables(null, null, drawable, null);
        tvPrice.setTextColor(getContext().getResources().getColor(R.color.gray_text666));
        tvNew.setTextColor(getContext().getResources().getColor(R.color.gray_text666));
        tvGeneral.setTextColor(getContext().getResources().getColor(R.color.gray_text666));
        // Only the statuses of tabs other than currentChoose are cleared. The current tab keeps
        // its status so switchPrice and switchNew can flip it, and any other value of
        // currentChoose clears nothing.
        if(currentChoose == 1){
            priceStatus = 0;
            newStatus = 0;
        }else if(currentChoose == 2){
            generalStatus = 0;
            newStatus = 0;
        }else if(currentChoose == 3){
            generalStatus = 0;
            priceStatus = 0;
        }
    }
    PurchaseChooseListener purchaseChooseListener;

    public PurchaseChooseListener getPurchaseChooseListener() {
        return purchaseChooseListener;
    }

    public void setPurchaseChooseListener(PurchaseChooseListener purchaseChooseListener) {
        this.purchaseChooseListener = purchaseChooseListener;
    }

    @Override
    public void onClick(View v) {
        // Each tab id maps to its switch method. Only the three tabs register this listener, so no
        // other id arrives here.
        switch (v.getId()){
            case R.id.tv_general:
                switchGeneral();
                break;
            case R.id.tv_price:
                switchPrice();
                break;
            case R.id.tv_new:
                switchNew();
                break;
        }
    }

    /**
     * Receives the sort choice. onGeneralChoose fires only when general becomes selected from
     * another tab.
     */
    public interface PurchaseChooseListener {
        void onGeneralChoose();

        //isAscending 是否是正序
        void onPriceChoose(boolean isAscending);

        void onNewChoose(boolean isAscending);
    }
}
