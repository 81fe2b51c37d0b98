/*
 * Provides two order-cancellation popups that show themselves as soon as they are constructed,
 * each over a semi-transparent black full-screen backdrop. The picker variant lists four preset
 * reasons, reports the one tapped through ReasonInfoListener and moves the selected marker to it.
 * The summary variant shows the refund amount and a reason line. Closing, submitting and opening
 * the picker are all handed to the caller's click listeners, and this class's own code never calls
 * dismiss. The caller registers a listener with setReasonInfoListener and writes the chosen text
 * back into a summary window with setReason.
 */
package com.selrotix.template.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.template.R;
import com.selrotix.template.utils.ScreenUtils;

public class CancelOrderPopWindow extends PopupWindow implements View.OnClickListener {
    int mVirtualBarHeigh = 0;
    /**
     * Radio-style markers for the four reasons; after a reason tap exactly one of them shows the
     * selected image.
     */
    private ImageView ivOne,ivTwo,ivThree,ivFour;
    /**
     * Reason line of the summary layout; only the second constructor assigns it.
     */
    private TextView tvDesc;
    private ReasonInfoListener reasonInfoListener;
    /**
     * Picker variant: inflates pop_cancel_two_pop and anchors it to the bottom of v's window.
     */
    public CancelOrderPopWindow(Context context, int h, View v, View.OnClickListener closeListener,
                              View.OnClickListener submitListener) {
        super();
        mVirtualBarHeigh = h;
        final View view = View.inflate(context, R.layout.pop_cancel_two_pop, null);
        RelativeLayout rlChoseReasonOne = ((RelativeLayout) view.findViewById(R.id.rl_chose_reason_one));
        RelativeLayout rlChoseReasonTwo = ((RelativeLayout) view.findViewById(R.id.rl_chose_reason_two));
        ivOne = (ImageView) view.findViewById(R.id.iv_arrow_one);
        ivTwo = (ImageView) view.findViewById(R.id.iv_arrow_two);
        ivThree = (ImageView) view.findViewById(R.id.iv_arrow_three);
        ivFour = (ImageView) view.findViewById(R.id.iv_arrow_four);
        RelativeLayout rlChoseReasonThree = ((RelativeLayout) view.findViewById(R.id.rl_chose_reason_three));
        RelativeLayout rlChoseReasonFour = ((RelativeLayout) view.findViewById(R.id.rl_chose_reason_four));
        ((ImageView) view.findViewById(R.id.iv_cancel_two_pop)).setOnClickListener(closeListener);
        TextView tvSubmit = ((TextView) view.findViewById(R.id.tv_submit_two));
        // The close icon and the submit text go straight to the caller's listeners, so the caller
        // decides when the window closes.
        tvSubmit.setOnClickListener(submitListener);

        rlChoseReasonOne.setOnClickListener(this);
        rlChoseReasonTwo.setOnClickListener(this);
        rlChoseReasonThree.setOnClickListener(this);
        // All four reason rows share this class's onClick, which tells them apart by view id.
        rlChoseReasonFour.setOnClickListener(this);

        // 设置弹出窗体的宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体的半透明黑色背景
        this.setBackgroundDrawable(new ColorDrawable(0x99000000));
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        this.setClippingEnabled(false);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // view.measure(0, 0) passes UNSPECIFIED specs, so the measured height is the content's
        // natural height. With a 1920 px screen and a 600 px layout, the y offset becomes 1320.
        if (Build.VERSION.SDK_INT == 24) {// Android 7.0 上按屏幕高度减去窗口高度来定位
            int screenHeight = ScreenUtils.getScreenHeight(context);
            int statusHeight = ScreenUtils.getStatusHeight(context);
            view.measure(0, 0);
            int height = screenHeight - view.getMeasuredHeight() ;

            this.showAtLocation(v,
                    Gravity.BOTTOM,
                    0,
                    height
            );
        } else {
            this.showAtLocation(v,
                    Gravity.BOTTOM,
                    0,
                    0
            );
        }
        // Re-applies the settings to the window that is now showing.
        this.update();
    }
    /**
     * Summary variant: inflates pop_cancel_one_pop and centres it on parentView. A feeName of
     * "99.00" shows as 退款金额：¥99.00 ("refund amount").
     */
    public CancelOrderPopWindow(Context context, View parentView, String feeName, View.OnClickListener closeListener,
                                View.OnClickListener choseOnclick, View.OnClickListener submitListener) {
        final View view = View.inflate(context, R.layout.pop_cancel_one_pop, null);
        ImageView ivCancel = ((ImageView) view.findViewById(R.id.iv_cancel_one_pop));
        TextView tvPrice = ((TextView) view.findViewById(R.id.tv_price_name));
        tvPrice.setText("退款金额：¥" + feeName);
        ivCancel.setOnClickListener(closeListener);
        tvDesc = ((TextView) view.findViewById(R.id.tv_reason_desc));
        RelativeLayout rlChose = ((RelativeLayout) view.findViewById(R.id.rl_chose_reason));
        // The reason row goes to the caller's choseOnclick, not to this class's onClick, so the
        // caller opens the picker.
        rlChose.setOnClickListener(choseOnclick);
        TextView tvSubmit = ((TextView) view.findViewById(R.id.tv_submit_one));
        tvSubmit.setOnClickListener(submitListener);
        // 设置弹出窗体的宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体的半透明黑色背景
        this.setBackgroundDrawable(new ColorDrawable(0x99000000));
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        this.setClippingEnabled(false);
        this.setOutsideTouchable(true);
        this.setContentView(view);

        this.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        this.update();
    }
    /**
     * Each row reports a fixed reason and selects its own marker: 我有疑虑，后悔了 (had doubts, changed my
     * mind), 后悔了 (changed my mind), 没有客服跟进 (no customer-service follow-up), 其它原因 (other reason).
     * With no ReasonInfoListener set the whole step is skipped, markers included, so taps change
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_chose_reason_one:
                if(reasonInfoListener!=null){
                    reasonInfoListener.getReason("我有疑虑，后悔了");
                    ivOne.setImageResource(R.mipmap.invoicetitle_circle_selected);
                    ivTwo.setImageResource(R.mipmap.invoicetitle_circle);
                    ivThree.setImageResource(R.mipmap.invoicetitle_circle);
                    ivFour.setImageResource(R.mipmap.invoicetitle_circle);
                }
                break;
            case R.id.rl_chose_reason_two:
                if(reasonInfoListener!=null){
                    reasonInfoListener.getReason("后悔了");
                    ivOne.setImageResource(R.mipmap.invoicetitle_circle);
                    ivTwo.setImageResource(R.mipmap.invoicetitle_circle_selected);
                    ivThree.setImageResource(R.mipmap.invoicetitle_circle);
                    ivFour.setImageResource(R.mipmap.invoicetitle_circle);
                }
                break;
            case R.id.rl_chose_reason_three:
                if(reasonInfoListener!=null){
                    reasonInfoListener.getReason("没有客服跟进");
                    ivOne.setImageResource(R.mipmap.invoicetitle_circle);
                    ivTwo.setImageResource(R.mipmap.invoicetitle_circle);
                    ivThree.setImageResource(R.mipmap.invoicetitle_circle_selected);
                    ivFour.setImageResource(R.mipmap.invoicetitle_circle);
                }
                break;
            case R.id.rl_chose_reason_four:
                if(reasonInfoListener!=null){
                    reasonInfoListener.getReason("其它原因");
                    ivOne.setImageResource(R.mipmap.invoicetitle_circle);
                    ivTwo.setImageResource(R.mipmap.invoicetitle_circle);
                    ivThree.setImageResource(R.mipmap.invoicetitle_circle);
                    ivFour.setImageResource(R.mipmap.invoicetitle_circle_selected);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the fixed reason string of the row that was tapped.
     */
    public interface ReasonInfoListener {
        void getReason(String reason);
    }

    public void setReasonInfoListener(ReasonInfoListener reasonInfoListener) {
        this.reasonInfoListener = reasonInfoListener;
    }
    /**
     * Writes reason into the summary's reason line; only the second constructor sets tvDesc, so
     * call this on a summary window.
     */
    public void setReason(String reason){
        tvDesc.setText(reason);
    }
}
