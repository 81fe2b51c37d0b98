package com.selrotix.template.view.flowlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.selrotix.template.view.tagview.Utils;

import java.util.List;

/**
 * Coupon names as filled light-red labels, for the coupon rows of the product detail and cart.
 */
public class CouponFlowAdapter extends ProductListTagFlowAdapter {

    public CouponFlowAdapter(Context context, List<String> coupons) {
        super(context, coupons);
    }

    /**
     * 11sp red text on a light red fill with 2dp corners.
     */
    @Override
    protected void styleTag(TextView tv) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tv.setTextColor(Color.parseColor("#FF4C4C"));
        tv.setPadding(Utils.dpToPx(context, 5), Utils.dpToPx(context, 2),
                Utils.dpToPx(context, 5), Utils.dpToPx(context, 2));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(Utils.dpToPx(context, 2));
        bg.setColor(Color.parseColor("#FFEDED"));
        tv.setBackground(bg);
    }
}
