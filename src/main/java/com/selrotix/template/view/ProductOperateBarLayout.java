/*
 * Shows a product page's bottom action bar, inflated from one layout, whose buttons are revealed
 * according to a catalog type code and whose cart badge shows a count. Each click on a button goes
 * through onClick to one method of the OperateClickListener set by the host, and with no listener
 * set a click does nothing. setCatalogType and setShopCount only touch views bound in init, so
 * they work on any instance once it is constructed.
 */
package com.selrotix.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.template.R;

public class ProductOperateBarLayout extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout rlCall;
    private RelativeLayout rlCall2;
    private FrameLayout flShoppingcar;
    private TextView tvCarnum;
    private RelativeLayout rlAddshoppingcar;
    private RelativeLayout rlPay;
    private RelativeLayout rlSubscribe;
    private String catalogType;
    private int shopCount;
    OperateClickListener mOperateClickListener;

    /**
     * Views are only ever switched to VISIBLE here, never hidden. A null or unrecognised code
     * matches no branch, so visibility stays as the inflated layout set it.
     */
    public void setCatalogType(String catalogType) {
        this.catalogType = catalogType;
        if ("CG".equals(catalogType) || "LP".equals(catalogType) || "YX".equals(catalogType)) {
            rlCall.setVisibility(VISIBLE);
            flShoppingcar.setVisibility(VISIBLE);
            rlAddshoppingcar.setVisibility(VISIBLE);
            rlPay.setVisibility(VISIBLE);
        } else if ("ZX".equals(catalogType)) {
            rlCall2.setVisibility(VISIBLE);
            rlSubscribe.setVisibility(VISIBLE);
        } else if ("CS".equals(catalogType) || "YD".equals(catalogType) || "HY".equals(catalogType)) {
            rlCall2.setVisibility(VISIBLE);
            rlPay.setVisibility(VISIBLE);
        }
    }

    public int getShopCount() {
        return shopCount;
    }

    /**
     * Only the badge text is capped, not the stored count: 150 shows "99+", 5 shows "5", and 0 or
     * any negative count hides the badge.
     */
    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
        if(shopCount > 99){
            tvCarnum.setVisibility(View.VISIBLE);
            tvCarnum.setText("99+");
        }else if(shopCount > 0){
            tvCarnum.setVisibility(View.VISIBLE);
            tvCarnum.setText(""+shopCount);
        }else {
            tvCarnum.setVisibility(View.GONE);
        }
    }
    /**
     * Adds a delta to the stored count and redraws the badge. A negative delta subtracts, so a
     * count of 3 plus -5 stores -2 and hides the badge.
     */
    public void addShopCount(int count){
        setShopCount(shopCount+count);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type = 1;
    public ProductOperateBarLayout(Context context) {
        this(context, null);
    }

    public ProductOperateBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so init runs once per instance whichever constructor
     * the inflater uses.
     */
    public ProductOperateBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates layout_productbottom as children of this view, then binds the buttons and the
     * badge. Every button shares this view as its click listener, so each id must exist in that
     * layout or setOnClickListener fails on a null view.
     */
    private void init(Context context) {
        inflate(context, R.layout.layout_productbottom, this);
        rlCall = (RelativeLayout) findViewById(R.id.rl_call);
        rlCall2 = (RelativeLayout) findViewById(R.id.rl_call2);
        flShoppingcar = (FrameLayout) findViewById(R.id.fl_shoppingcar);
        tvCarnum = (TextView) findViewById(R.id.tv_carnum);
        rlAddshoppingcar = (RelativeLayout) findViewById(R.id.rl_addshoppingcar);
        rlPay = (RelativeLayout) findViewById(R.id.rl_pay);
        rlSubscribe = (RelativeLayout) findViewById(R.id.rl_subscribe);
        rlCall.setOnClickListener(this);
        rlCall2.setOnClickListener(this);
        flShoppingcar.setOnClickListener(this);
        rlAddshoppingcar.setOnClickListener(this);
        rlPay.setOnClickListener(this);
        rlSubscribe.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. Both call buttons lead to onCall, and each other button leads to
        // its own callback.
        switch (v.getId()) {
            case R.id.rl_call:
            case R.id.rl_call2:
                if(mOperateClickListener != null){
                    mOperateClickListener.onCall();
                }
                break;
            case R.id.fl_shoppingcar:
                if(mOperateClickListener != null){
                    mOperateClickListener.goShoppingCar();
                }
                break;
            case R.id.rl_addshoppingcar:
                if(mOperateClickListener != null){
                    mOperateClickListener.onAddShoppingCar();
                }
                break;
            case R.id.rl_pay:
                if(mOperateClickListener != null){
                    mOperateClickListener.onPay();
                }
                break;
            case R.id.rl_subscribe:
                if(mOperateClickListener != null){
                    mOperateClickListener.onSubscribe();
                }
                break;
        }
    }

    public OperateClickListener getOperateClickListener() {
        return mOperateClickListener;
    }

    public void setOperateClickListener(OperateClickListener operateClickListener) {
        mOperateClickListener = operateClickListener;
    }

    /**
     * Callbacks the host implements, one per button, with the two call buttons sharing onCall.
     */
    public interface OperateClickListener{
        void onCall();
        void goShoppingCar();
        void onAddShoppingCar();
        void onPay();
        void onSubscribe();
    }
}
