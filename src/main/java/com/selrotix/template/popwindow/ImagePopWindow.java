/*
 * Shows one image, loaded by URL through ImageLoader's Glide setup, in a full-screen popup over a
 * dimmed backdrop. The popup is displayed as soon as it is constructed.
 */
package com.selrotix.template.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.selrotix.template.R;
import com.selrotix.template.utils.ImageLoader;

/**
 * 放大图片PopupWindow
 */
public class ImagePopWindow extends PopupWindow {

    private final ImageView imageview;

    public ImagePopWindow(Context context, View v, String imageurl, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.pop_image_big, null);
        imageview = view.findViewById(R.id.iv_image_big);

        ImageLoader.getInstance().initGlide(context).loadImage(imageurl, imageview);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 0x99000000 is ARGB: black with alpha 0x99, that is 153 of 255, so about 60 percent
        // opaque.
        this.setBackgroundDrawable(new ColorDrawable(0x99000000));
        this.setFocusable(true);
        this.setClippingEnabled(false);
        this.setOutsideTouchable(true);
        this.setContentView(view);


        this.showAtLocation(v, Gravity.CENTER, 0, 0);
        this.update();
        // Tapping the image runs the caller's listener. Outside touches and back close the window
        // because it is focusable and has a background.
        imageview.setOnClickListener(listener);
    }
}
