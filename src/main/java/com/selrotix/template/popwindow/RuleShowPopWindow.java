/*
 * Shows a web page from the given URL in a full-screen popup over a dimmed backdrop, with a close
 * icon whose tap goes to the caller's listener. The window appears as soon as it is constructed.
 */
package com.selrotix.template.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.selrotix.template.R;

/**
 * 规则显示popWindow
 */
public class RuleShowPopWindow extends PopupWindow {

    public RuleShowPopWindow(Context context,String url, View v, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.pop_rule_show, null);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        WebView web = view.findViewById(R.id.web);


        // The WebView's own background is made transparent so the popup's translucent black
        // backdrop shows through around the page.
        web.setBackgroundColor(Color.TRANSPARENT);
        web.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        web.loadUrl(url);

        // This class does not dismiss on this tap itself, so the listener must call dismiss if the
        // icon is to close the window.
        iv_close.setOnClickListener(listener);

        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setClippingEnabled(false);
        this.setOutsideTouchable(true);

        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0x99000000);
        this.setBackgroundDrawable(dw);

        this.showAtLocation(v, Gravity.CENTER, 0, 0);
        this.update();
    }
}
