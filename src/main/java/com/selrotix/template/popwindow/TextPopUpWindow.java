/*
 * Builds and immediately shows full-window modal dialogs over a parent view, with one constructor
 * per dialog layout. Each constructor inflates its layout, fills in text, wires button listeners,
 * applies the same window settings and calls showAtLocation centered on the parent, so creating an
 * instance is what displays it. The parent is kept in mParent so show() can display the same
 * instance again after it has been dismissed. One layout offers a choice between two payment rows:
 * this class listens to those rows itself, swaps their check images and reports the choice through
 * TypeInfoDetail, which setTypeInfoListener installs.
 */
package com.selrotix.template.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrotix.template.R;

/**
 * 我是文本形式的popupwindow
 */

public class TextPopUpWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Anchor view whose window the dialog is shown in. Every constructor stores it, and show()
     * reuses it.
     */
    View mParent;
    private TextView title;
    /**
     * Set only by the payment-choice constructor. Its two rows are the only views given this class
     * as click listener, so onClick never runs while these are unset.
     */
    private LinearLayout llalipay, llweixin;
    private ImageView alipayImg, wxImg;
    private TextView title1;
    /**
     * Callback for the payment choice. It stays null until setTypeInfoListener is called, and
     * onClick checks for null, so taps before that only change the images.
     */
    public TypeInfoDetail typeInfoDetail;

    /**
     * Single-or-two-button text dialog with an icon above the content. When single is true, the
     * divider and left button are hidden and the right button only dismisses, so clickListener is
     * ignored. When single is false, the left button dismisses and the right button runs
     * clickListener, which does not dismiss by itself; the caller must call dismiss() if the
     * dialog should close.
     */
    public TextPopUpWindow(Context context, View parent, int icon, String content, String left, String right,
                           boolean single, View.OnClickListener clickListener) {
        super();
        View view = View.inflate(context, R.layout.pop_textonebtn, null);
        mParent = parent;
        ImageView iconView = view.findViewById(R.id.icon_popup_content);
        iconView.setImageResource(icon);
        TextView textView = view.findViewById(R.id.popup_content);
        TextView leftTv = view.findViewById(R.id.popup_cancel);
        View divider = view.findViewById(R.id.popup_divider);
        TextView rightTv = view.findViewById(R.id.popup_confirm);
        leftTv.setText(left);
        rightTv.setText(right);
        textView.setText(content);
        // The divider and the left button follow the same single flag, so they are hidden or shown
        // together.
        divider.setVisibility(single ? View.GONE : View.VISIBLE);
        leftTv.setVisibility(single ? View.GONE : View.VISIBLE);

        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(view);
        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Matching the parent in both directions makes the popup cover the whole window. The ARGB
        // background below, black with alpha 0x99 (153 of 255, about 60 percent opaque), then acts
        // as a dimming layer behind the dialog's own layout.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x99000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 是否允许触摸外面关闭,默认不允许
        this.setOutsideTouchable(true);
        // 允许弹窗超出屏幕边界
        this.setClippingEnabled(false);
        /* 显示poptextview */
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // update() applies the settings above to the window that showAtLocation has just created.
        update();
        leftTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TextPopUpWindow.this.dismiss();
            }
        });
        // Example: single=true with right "OK" shows one OK button that closes the dialog.
        // single=false with left "Cancel" and right "Delete" shows both buttons; Cancel closes the
        // dialog and Delete runs clickListener.
        if (single) {
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextPopUpWindow.this.dismiss();
                }
            });
        } else {
            rightTv.setOnClickListener(clickListener);
        }
    }

    /**
     * 双按钮文本弹窗
     *
     * @param context       context
     * @param parent        parent
     * @param content       内容
     * @param left          左侧文字
     * @param right         右侧文字
     * @param single        是否单按钮
     * @param clickListener 点击事件
     */
    public TextPopUpWindow(Context context, View parent, String content, String left, String right,
                           boolean single, View.OnClickListener clickListener) {
        super();
        // Same flow as the icon constructor above, without the icon view; the single flag hides
        // the same two views and decides the right button's action the same way.
        View view = View.inflate(context, R.layout.pop_textonebtn, null);
        mParent = parent;
        TextView textView = view.findViewById(R.id.popup_content);
        TextView leftTv = view.findViewById(R.id.popup_cancel);
        View divider = view.findViewById(R.id.popup_divider);
        TextView rightTv = view.findViewById(R.id.popup_confirm);
        leftTv.setText(left);
        rightTv.setText(right);
        textView.setText(content);
        divider.setVisibility(single ? View.GONE : View.VISIBLE);
        leftTv.setVisibility(single ? View.GONE : View.VISIBLE);

        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(view);
        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x99000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 是否允许触摸外面关闭,默认不允许
        this.setOutsideTouchable(true);
        // 允许弹窗超出屏幕边界
        this.setClippingEnabled(false);
        /* 显示poptextview */
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        update();
        leftTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TextPopUpWindow.this.dismiss();
            }
        });
        if (single) {
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextPopUpWindow.this.dismiss();
                }
            });
        } else {
            rightTv.setOnClickListener(clickListener);
        }
    }

    /**
     * 双按钮文本弹窗(富文本)
     *
     * @param context       context
     * @param parent        parent
     * @param content1      内容1
     * @param content2      内容2
     * @param content3      内容3
     * @param left          左侧文字
     * @param right         右侧文字
     * @param single        是否单按钮
     * @param clickListener 点击事件
     */
    public TextPopUpWindow(Context context, View parent, String content1, String content2, String content3, String left, String right,
                           boolean single, View.OnClickListener clickListener) {
        super();
        View view = View.inflate(context, R.layout.pop_textonebtn, null);
        mParent = parent;
        TextView textView = view.findViewById(R.id.popup_content);
        TextView leftTv = view.findViewById(R.id.popup_cancel);
        View divider = view.findViewById(R.id.popup_divider);
        TextView rightTv = view.findViewById(R.id.popup_confirm);
        leftTv.setText(left);
        rightTv.setText(right);
        // Concatenates the three parts and colors only the middle one with the theme color.
        // content1 and content2 must be non-null because their lengths are read. Example: "Pay ",
        // "10", " now" gives "Pay 10 now" with the span covering indices 4 to 6, so only "10" is
        // colored. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at
        // its edges.
        SpannableString spannableString = new SpannableString(content1 + content2 + content3);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)),
                content1.length(), content1.length() + content2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        divider.setVisibility(single ? View.GONE : View.VISIBLE);
        leftTv.setVisibility(single ? View.GONE : View.VISIBLE);

        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(view);
        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x99000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 是否允许触摸外面关闭,默认不允许
        this.setOutsideTouchable(true);
        // 允许弹窗超出屏幕边界
        this.setClippingEnabled(false);
        /* 显示poptextview */
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        update();
        leftTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TextPopUpWindow.this.dismiss();
            }
        });
        // As in the other two-button constructors, a single-button dialog ignores clickListener
        // and its only button just dismisses.
        if (single) {
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextPopUpWindow.this.dismiss();
                }
            });
        } else {
            rightTv.setOnClickListener(clickListener);
        }
    }

    /**
     * @param activity activity
     * @param isNocanTouch 未使用
     * @param parent popwindow的parent
     * @param title1 弹窗内容
     * @param btntext 按钮文字
     */
    public TextPopUpWindow(Context activity, boolean isNocanTouch, View parent, String title1, String btntext) {
        super();
        // One-button dialog on the pop_textonebtns_notcenter layout. No click callback is taken,
        // so the button can only close the dialog.
        View layout = View.inflate(activity, R.layout.pop_textonebtns_notcenter, null);
        mParent = parent;
        TextView tvCommit, tvContent;
        tvContent = layout.findViewById(R.id.tv_content);
        tvContent.setText(title1);
        tvCommit = layout.findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextPopUpWindow.this.dismiss();
            }
        });
        tvCommit.setText(btntext);
        /* 设置弹出窗口特征 */
        this.setClippingEnabled(false);

        // 设置视图
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Width, height and clipping are set here before setContentView, unlike in the
        // constructors above. These are stored as separate PopupWindow properties before showing,
        // so the resulting window is configured the same way.
        this.setContentView(layout);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x99000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        // 设置弹出窗体显示状态
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        update();
    }

    /**
     * 单button的popupwindow
     */
    public TextPopUpWindow(Context activity, View parent, String title1, String btntext) {
        super();
        // Same flow as the previous constructor, using the pop_textonebtns layout instead.
        View layout = View.inflate(activity, R.layout.pop_textonebtns, null);
        mParent = parent;
        TextView tvCommit, tvContent;
        tvContent = layout.findViewById(R.id.tv_content);
        tvContent.setText(title1);
        tvCommit = layout.findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextPopUpWindow.this.dismiss();
            }
        });
        tvCommit.setText(btntext);
        /* 设置弹出窗口特征 */
        this.setClippingEnabled(false);

        // 设置视图
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(layout);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x99000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        // 设置弹出窗体显示状态
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        update();
    }

    /**
     * Title-and-content dialog in which string is the title. The cancel-text button only
     * dismisses, while the confirm-text button runs clickListener and leaves dismissal to it.
     */
    public TextPopUpWindow(Context context, View parent, String string, String content, String cancel, String confirm,
                           View.OnClickListener clickListener) {
        super();
        View view = View.inflate(context, R.layout.pop_text_title_content, null);
        mParent = parent;
        TextView textTitle1 = view.findViewById(R.id.popup_title);
        TextView title1 = view.findViewById(R.id.popup_content);
        TextView btn1 = view.findViewById(R.id.popupwindow_content_dismiss);
        btn1.setText(cancel);
        TextView btnOne = view.findViewById(R.id.popupwindow_content_commit);
        btnOne.setText(confirm);
        textTitle1.setText(string);
        title1.setText(content);
        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(view);
        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x99000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 是否允许触摸外面关闭,默认不允许
        this.setOutsideTouchable(true);
        // 允许弹窗超出屏幕边界
        this.setClippingEnabled(false);
        /* 显示poptextview */
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        update();
        btn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnOne.setOnClickListener(clickListener);

    }

    /**
     * Content dialog where both buttons get caller listeners and neither dismisses on its own.
     * click1 goes to the dismiss-id button and click goes to the commit-id button.
     */
    public TextPopUpWindow(Context context, View parent, String content, String btn1, String btnOneText,
                           View.OnClickListener click1, View.OnClickListener click) {
        super();
        View view = View.inflate(context, R.layout.pop_text, null);
        mParent = parent;
        title1 = view.findViewById(R.id.popup_content);
        TextView btn11 = view.findViewById(R.id.popupwindow_content_dismiss);
        btn11.setText(btn1);
        TextView btnOne = view.findViewById(R.id.popupwindow_content_commit);
        btnOne.setText(btnOneText);
        title1.setText(content);
        this.setClippingEnabled(false);
        /* 设置弹出窗口特征 */
        // 设置视图
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x99000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setClippingEnabled(false);
        this.setOutsideTouchable(true);
        // 设置弹出窗体显示状态
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        update();
        btn11.setOnClickListener(click1);
        btnOne.setOnClickListener(click);

    }

    /**
     * Same wiring on pop_text_cancel_order, with each text paired to its listener: btnOneText and
     * btnCommit go to the commit-id button, and btn1 and btnCommit1 go to the dismiss-id button.
     */
    public TextPopUpWindow(Context context, View parent, String content, String btnOneText,
                           View.OnClickListener btnCommit, String btn1, View.OnClickListener btnCommit1) {
        super();
        View view = View.inflate(context, R.layout.pop_text_cancel_order, null);
        mParent = parent;
        title1 = view.findViewById(R.id.popup_content);
        TextView btn11 = view.findViewById(R.id.popupwindow_content_dismiss);
        btn11.setText(btn1);
        TextView btnOne = view.findViewById(R.id.popupwindow_content_commit);
        btnOne.setText(btnOneText);
        title1.setText(content);
        this.setClippingEnabled(false);
        /* 设置弹出窗口特征 */
        // 设置视图
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x99000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        // 设置弹出窗体显示状态
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        update();
        btn11.setOnClickListener(btnCommit1);
        btnOne.setOnClickListener(btnCommit);

    }

    /**
     * Only the order of parent and context distinguishes this signature from the previous one. The
     * view pairing is reversed: btnOneText and btnCommit go to the dismiss-id button, and btn1
     * with btnCommit1 go to the commit-id button. Callers must therefore match texts to the button
     * positions in pop_text_delivery_order.
     */
    public TextPopUpWindow(View parent, Context context, String content, String btnOneText, View.OnClickListener btnCommit,
                           String btn1, View.OnClickListener btnCommit1) {
        super();
        View view = View.inflate(context, R.layout.pop_text_delivery_order, null);
        mParent = parent;
        title1 = view.findViewById(R.id.popup_content);
        // setFakeBoldText makes the content's Paint draw simulated bold glyphs, without needing a
        // bold font.
        title1.getPaint().setFakeBoldText(true);
        TextView btn11 = view.findViewById(R.id.popupwindow_content_dismiss);
        btn11.setText(btnOneText);
        TextView btnOne = view.findViewById(R.id.popupwindow_content_commit);
        btnOne.setText(btn1);
        title1.setText(content);
        this.setClippingEnabled(false);
        /* 设置弹出窗口特征 */
        // 设置视图
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x99000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        // 设置弹出窗体显示状态
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        update();
        btn11.setOnClickListener(btnCommit);
        btnOne.setOnClickListener(btnCommit1);

    }

    /**
     * Payment-choice dialog. The two payment rows are handled by this class's onClick, the submit
     * button runs clickListener1 and the close icon runs clickListener, so neither button closes
     * the dialog unless its listener calls dismiss().
     */
    public TextPopUpWindow(Context context, View parent, View.OnClickListener clickListener1, View.OnClickListener
            clickListener) {
        super();
        View view = View.inflate(context, R.layout.pop_apply_chose_order, null);
        mParent = parent;
        llalipay = view.findViewById(R.id.ll_alipay_select);
        llweixin = view.findViewById(R.id.ll_weixin_select);
        ImageView btnDismiss = view.findViewById(R.id.iv_cancel);
        TextView btnApply = view.findViewById(R.id.tv_apply_submit);
        alipayImg = view.findViewById(R.id.iv_alipay_img);
        wxImg = view.findViewById(R.id.iv_wx_img);
        /* 设置弹出窗口特征 */
        // 设置视图
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x99000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        this.setClippingEnabled(false);
        // 设置弹出窗体显示状态
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // The row listeners are attached after the window is already showing. The initial check
        // images are whatever the layout declares until the first row tap.
        update();
        //选择支付宝
        llalipay.setOnClickListener(this);
        //选择微信
        llweixin.setOnClickListener(this);
        //提交申请
        btnApply.setOnClickListener(clickListener1);
        //取消按钮
        btnDismiss.setOnClickListener(clickListener);

    }

    /**
     * Displays this instance again, centered over the parent stored at construction, for use after
     * it has been dismissed.
     */
    public void show() {
        this.showAtLocation(mParent, Gravity.CENTER, 0, 0);
        update();
    }

    @Override
    public void onClick(View v) {
        // Each row tap sets its own image to the selected drawable and the other row's image to
        // the unselected one, then reports "alipay" or "wx". The selection is not stored here, so
        // the value last reported to the listener is the only record of it.
        switch (v.getId()) {
            case R.id.ll_alipay_select:
                wxImg.setBackgroundResource(R.mipmap.order_list_btn1);
                if (typeInfoDetail != null) {
                    typeInfoDetail.getType("alipay");
                }
                alipayImg.setBackgroundResource(R.mipmap.order_list_btn_down);
                break;
            case R.id.ll_weixin_select:
                wxImg.setBackgroundResource(R.mipmap.order_list_btn_down);
                if (typeInfoDetail != null) {
                    typeInfoDetail.getType("wx");
                }
                alipayImg.setBackgroundResource(R.mipmap.order_list_btn1);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the payment type chosen in onClick, which passes only "alipay" or "wx".
     */
    public interface TypeInfoDetail {
        void getType(String type);
    }

    /**
     * May be called after construction, since the dialog is already showing by then; row taps made
     * before it is set are not reported.
     */
    public void setTypeInfoListener(TypeInfoDetail clickTypeInfoListener) {
        this.typeInfoDetail = clickTypeInfoListener;
    }
}
