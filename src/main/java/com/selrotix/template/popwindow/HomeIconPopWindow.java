/*
 * Builds and at once shows a small menu of tappable icons anchored under a given view, with one of
 * four layouts picked by constructor overload. Each constructor inflates its layout and wires each
 * icon ImageView to the matching caller-supplied click listener. It then sets up a wrap-content,
 * transparent, focusable popup that closes on outside touch, and calls showAsDropDown on the
 * anchor. No state is kept after construction, and the popup does not close itself when an icon is
 * tapped; the listeners alone decide what a tap does.
 */
package com.selrotix.template.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.selrotix.template.R;

public class HomeIconPopWindow extends PopupWindow {

    /**
     * Three-icon menu from home_right_logo_pop. When isShowPoint is true, the bottom icon's image
     * is replaced with homepopup__shoppingcart_redpiont_icon; otherwise the layout's own image
     * stays.
     */
    public HomeIconPopWindow(Context context, View v, boolean isShowPoint, View.OnClickListener topListener, View.OnClickListener centerListener, View.OnClickListener bottomListener) {
        View view = View.inflate(context, R.layout.home_right_logo_pop, null);
        ImageView iv_top = view.findViewById(R.id.iv_top);
        ImageView iv_center = view.findViewById(R.id.iv_center);
        ImageView iv_bottom = view.findViewById(R.id.iv_bottom);
        if (isShowPoint) {
            iv_bottom.setImageResource(R.mipmap.homepopup__shoppingcart_redpiont_icon);
        }
        iv_top.setOnClickListener(topListener);
        iv_center.setOnClickListener(centerListener);
        iv_bottom.setOnClickListener(bottomListener);

        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // On older Android releases a PopupWindow needs a non-null background before outside
        // touches or the back key will dismiss it. A transparent one keeps the layout's own look.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);


        // Placed below the anchor and shifted 20 pixels down. Because this runs inside the
        // constructor, creating the object is enough to show it, so the anchor must already be
        // attached to a window.
        this.showAsDropDown(v, 0, 20, Gravity.BOTTOM);
        this.update();
    }

    /**
     * Same as the three-icon form, but uses home_right_logo_pop_new and adds iv_four wired to
     * fourListener. The isShowPoint image swap still touches only iv_bottom.
     */
    public HomeIconPopWindow(Context context, View v, boolean isShowPoint, View.OnClickListener topListener, View.OnClickListener centerListener, View.OnClickListener bottomListener, View.OnClickListener fourListener) {
        View view = View.inflate(context, R.layout.home_right_logo_pop_new, null);
        ImageView iv_top = view.findViewById(R.id.iv_top);
        ImageView iv_center = view.findViewById(R.id.iv_center);
        ImageView iv_bottom = view.findViewById(R.id.iv_bottom);
        ImageView iv_four = view.findViewById(R.id.iv_four);
        if (isShowPoint) {
            iv_bottom.setImageResource(R.mipmap.homepopup__shoppingcart_redpiont_icon);
        }
        iv_top.setOnClickListener(topListener);
        iv_center.setOnClickListener(centerListener);
        iv_bottom.setOnClickListener(bottomListener);
        iv_four.setOnClickListener(fourListener);

        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);


        this.showAsDropDown(v, 0, 20, Gravity.BOTTOM);
        this.update();
    }

    /**
     * Two-icon variant from home_right_logo_pop_common, with no isShowPoint option.
     */
    public HomeIconPopWindow(Context context, View v, View.OnClickListener topListener, View.OnClickListener bottomListener) {
        View view = View.inflate(context, R.layout.home_right_logo_pop_common, null);
        ImageView iv_top = view.findViewById(R.id.iv_top);
        ImageView iv_bottom = view.findViewById(R.id.iv_bottom);
        iv_top.setOnClickListener(topListener);
        iv_bottom.setOnClickListener(bottomListener);

        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);


        // Unlike the isShowPoint overloads, these menus sit 200 pixels right of the anchor with no
        // vertical offset.
        this.showAsDropDown(v, 200, 0, Gravity.BOTTOM);
        this.update();
    }

    /**
     * Three-icon variant without isShowPoint. Here the third listener goes to iv_third, while
     * iv_bottom still takes bottomListener.
     */
    public HomeIconPopWindow(Context context, View v, View.OnClickListener topListener, View.OnClickListener bottomListener, View.OnClickListener thirdlistener) {
        View view = View.inflate(context, R.layout.home_right_logo_pop_common_new, null);
        ImageView iv_top = view.findViewById(R.id.iv_top);
        ImageView iv_bottom = view.findViewById(R.id.iv_bottom);
        ImageView iv_third= view.findViewById(R.id.iv_third);
        iv_top.setOnClickListener(topListener);
        iv_bottom.setOnClickListener(bottomListener);
        iv_third.setOnClickListener(thirdlistener);

        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);


        this.showAsDropDown(v, 200, 0, Gravity.BOTTOM);
        this.update();
    }
}
