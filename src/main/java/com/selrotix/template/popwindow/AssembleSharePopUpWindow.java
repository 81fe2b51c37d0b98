/*
 * Builds a full-screen share sheet that shows itself, centred over the given parent view, as soon
 * as it is constructed. Either constructor inflates its own layout, routes the five share entries
 * to the shared onClick and makes the backdrop close the window. Tapping a share entry passes the
 * matching SHARE_MEDIA value to the caller's OnShareListener and then closes the window, so the
 * caller does the actual sharing.
 */
package com.selrotix.template.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrotix.template.R;
import com.selrotix.template.utils.AppUtil;

public class AssembleSharePopUpWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private LinearLayout qq;
    private LinearLayout sina;
    /**
     * Full-screen backdrop container; tapping it closes the window without sharing anything.
     */
    private FrameLayout scrn;
    private LinearLayout wechat;
    private LinearLayout wechat_circle;
    private LinearLayout qzone;

    private TextView tvAssembleTitle;
    private TextView tvDescFirst;
    private TextView tvDescSecond;

    private Handler mHandler;
    private OnShareListener listener;

    /**
     * Plain variant: inflates popup_assemble_share and puts title into the heading as given.
     */
    public AssembleSharePopUpWindow(Activity context, String title, View parentView, OnShareListener listener) {
        this.context = context;
        this.listener = listener;
        final View view = View.inflate(context, R.layout.popup_assemble_share, null);
        tvAssembleTitle = (TextView) view.findViewById(R.id.tv_assemble_title);
        tvAssembleTitle.setText(title);
        qq = (LinearLayout) view.findViewById(R.id.qq);
        sina = (LinearLayout) view.findViewById(R.id.sina);
        wechat = (LinearLayout) view.findViewById(R.id.wechat);
        wechat_circle = (LinearLayout) view.findViewById(R.id.wechat_circle);
        qzone = (LinearLayout) view.findViewById(R.id.qzone);
        scrn = ((FrameLayout) view.findViewById(R.id.scrn));
        qq.setOnClickListener(this);
        sina.setOnClickListener(this);
        wechat.setOnClickListener(this);
        wechat_circle.setOnClickListener(this);
        qzone.setOnClickListener(this);

        // 设置弹出窗体的宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的背景
        BitmapDrawable backgroundDrawable = new BitmapDrawable();
        // An empty BitmapDrawable draws nothing, so the window has a non-null background while all
        // visuals come from the inflated layout.
        this.setBackgroundDrawable(backgroundDrawable);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 设置弹出窗体外部可点击
        this.setOutsideTouchable(true);
        // Lets the window extend past the screen bounds instead of being clipped to them, so the
        // full-screen layout can cover the whole display.
        this.setClippingEnabled(false);

        // The content view must be set before showAtLocation, or the window has nothing to show.
        this.setContentView(view);

        scrn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 显示窗口
        this.showAtLocation(parentView, Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
        // Re-applies the settings made above to the window that is now showing.
        update();
    }

    /**
     * Cash-back variant: title is treated as an amount, so "12.5" gives the heading 约赚12.5元 ("earn
     * about 12.5 yuan"), and the same amount is spliced into the description sentence.
     */
    public AssembleSharePopUpWindow(Activity context, String title, String descSecond, View parentView, OnShareListener listener) {
        this.context = context;
        this.listener = listener;
        final View view = View.inflate(context, R.layout.popup_cash_back_share, null);
        tvAssembleTitle = (TextView) view.findViewById(R.id.tv_assemble_title);
        tvDescFirst = (TextView) view.findViewById(R.id.tv_desc_first);
        TextPaint tp = tvAssembleTitle.getPaint();
        // Bolds the heading by turning on the paint's fake-bold flag, which works whatever
        // typeface the layout uses.
        tp.setFakeBoldText(true);
        tvAssembleTitle.setText("约赚" + title + "元");
        // Called after setText, so AppUtil.setTextViewColor receives the final heading, the amount
        // text and the colour #e60012; the description is handled the same way below.
        AppUtil.setTextViewColor(tvAssembleTitle, title, Color.parseColor("#e60012"));
        tvDescFirst.setText("成功邀请注册的好友通过您的专属链接下单购买此商品，您可以赚取返现佣金约" + title + "元哦～");
        AppUtil.setTextViewColor(tvDescFirst, title, Color.parseColor("#e60012"));
        qq = (LinearLayout) view.findViewById(R.id.qq);
        sina = (LinearLayout) view.findViewById(R.id.sina);
        wechat = (LinearLayout) view.findViewById(R.id.wechat);
        wechat_circle = (LinearLayout) view.findViewById(R.id.wechat_circle);
        qzone = (LinearLayout) view.findViewById(R.id.qzone);
        scrn = ((FrameLayout) view.findViewById(R.id.scrn));
        qq.setOnClickListener(this);
        sina.setOnClickListener(this);
        wechat.setOnClickListener(this);
        wechat_circle.setOnClickListener(this);
        qzone.setOnClickListener(this);

        // 设置弹出窗体的宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的背景
        BitmapDrawable backgroundDrawable = new BitmapDrawable();
        this.setBackgroundDrawable(backgroundDrawable);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 设置弹出窗体外部可点击
        this.setOutsideTouchable(true);
        this.setClippingEnabled(false);

        this.setContentView(view);

        scrn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 显示窗口
        this.showAtLocation(parentView, Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
        update();
    }


    /**
     * listener is called without a null check, so every caller must pass one. A click on any other
     * view falls through to default and leaves the window open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qq:
                listener.onShareListener(SHARE_MEDIA.QQ);
                dismiss();
                break;
            case R.id.sina:
                listener.onShareListener(SHARE_MEDIA.SINA);
                dismiss();
                break;
            case R.id.wechat:
                listener.onShareListener(SHARE_MEDIA.WEIXIN);
                dismiss();
                break;
            case R.id.wechat_circle:
                listener.onShareListener(SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
                break;
            case R.id.qzone:
                listener.onShareListener(SHARE_MEDIA.QZONE);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the platform the user picked; the window closes right after this returns.
     */
    public interface OnShareListener {
        void onShareListener(SHARE_MEDIA share_media);
    }
}
