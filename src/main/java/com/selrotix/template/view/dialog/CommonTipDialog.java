/*
 * Shows a tip dialog with a title, a body text and either a cancel/commit button pair or a single
 * button. Callers set the public fields or setters before the view is created. onCreateView reads
 * them once to pick the button layout and style the texts, so later changes do not reach a dialog
 * already showing. Button taps go to onClick, which asks the optional commit or cancel callback
 * whether to stay open and otherwise dismisses.
 */
package com.selrotix.template.view.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.template.R;

public class CommonTipDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView tvTitle, tvContent, tvCancel, tvCommit, tvSigleTxt;
    LinearLayout llMultiOperate;
    RelativeLayout rlSigleOperate;

    /**
     * Text sizes are in sp, since TextView.setTextSize(float) takes sp. Colors go through
     * Color.parseColor, which accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on
     * anything else when the view is built.
     */
    public String title = "提示";
    public String titleColor = "#333333";
    public int titleSize = 16;

    public String sigleTxt = "知道了";
    public String sigleTxtColor = "#ff31b877";

    public String content;
    public String contentColor = "#ff333333";
    public int contentSize = 16;

    public static final String MULTIOPERATE = "multioperate";
    public static final String SIGLEOPERATE = "sigleoperate";
    /**
     * Any value other than MULTIOPERATE, including null or a mistyped string, gives the
     * single-button layout in onCreateView.
     */
    public String DialogType = MULTIOPERATE;  //默认为多操作弹窗


    /**
     * Returns a fresh instance on every call, so settings from one dialog never carry over to the
     * next.
     */
    public static CommonTipDialog getInstance() {
        return new CommonTipDialog();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setSigleTxtColor(String sigleTxtColor) {
        this.sigleTxtColor = sigleTxtColor;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setSigleTxt(String sigleTxt) {
        this.sigleTxt = sigleTxt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Takes effect only if called before the view is created, because the layout choice is made
     * only in onCreateView.
     */
    public void setDialogType(String dialogType) {
        DialogType = dialogType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_commontip, container, false);
        ViewGroup mViewGroup = (ViewGroup) view.findViewById(R.id.container);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        llMultiOperate = view.findViewById(R.id.ll_multioperate);//多操作
        rlSigleOperate = view.findViewById(R.id.ll_sigleoperate);//单操作
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCommit = (TextView) view.findViewById(R.id.tv_commit);
        tvSigleTxt = (TextView) view.findViewById(R.id.tv_sigle_txt);
        // The container, title and content get the listener too, but onClick has no case for them.
        // Tapping them consumes the touch and does nothing, and it does not dismiss.
        mViewGroup.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvContent.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        rlSigleOperate.setOnClickListener(this);


        // MULTIOPERATE.equals stays null-safe when DialogType is null. For example, DialogType =
        // SIGLEOPERATE hides the two-button row and shows the single-button area.
        if(MULTIOPERATE.equals(DialogType)){
            llMultiOperate.setVisibility(View.VISIBLE);
            rlSigleOperate.setVisibility(View.GONE);
        }else{
            llMultiOperate.setVisibility(View.GONE);
            rlSigleOperate.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(title);
        tvTitle.setTextColor(Color.parseColor(titleColor));
        tvTitle.setTextSize(titleSize);

        tvSigleTxt.setText(sigleTxt);
        tvSigleTxt.setTextColor(Color.parseColor(sigleTxtColor));

        tvContent.setTextColor(Color.parseColor(contentColor));
        tvContent.setTextSize(contentSize);
        tvContent.setText(content);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The single-button area and the commit button share one path. A callback returning
            // true keeps the dialog open; false, or no callback at all, dismisses it.
            case R.id.ll_sigleoperate:
            case R.id.tv_commit:
                if (mCommonTipCommitClick != null) {
                    if (!mCommonTipCommitClick.onCommit()) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
            // Cancel follows the same rule: true from onCancel keeps the dialog, while false or no
            // callback dismisses it.
            case R.id.tv_cancel:
                if (mCommonTipCancelClick != null) {
                    if (!mCommonTipCancelClick.onCancel()) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
        }
    }

    /**
     * These getters return null until onCreateView has run, and after that they give direct access
     * for extra styling.
     */
    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public TextView getTvCommit() {
        return tvCommit;
    }

    public TextView getTvSigleTxt() {
        return tvSigleTxt;
    }

    OnCommonTipCommitClick mCommonTipCommitClick;
    OnCommonTipCancelClick mCommonTipCancelClick;

    public void setCommonTipCommitClick(OnCommonTipCommitClick commonTipCommitClick) {
        mCommonTipCommitClick = commonTipCommitClick;
    }

    public void setCommonTipCancelClick(OnCommonTipCancelClick commonTipCancelClick) {
        mCommonTipCancelClick = commonTipCancelClick;
    }

    /**
     * The boolean return means the tap was handled and the dialog stays showing; false lets
     * onClick dismiss it.
     */
    public interface OnCommonTipCommitClick {
        boolean onCommit();
    }

    public interface OnCommonTipCancelClick {
        boolean onCancel();
    }
}
