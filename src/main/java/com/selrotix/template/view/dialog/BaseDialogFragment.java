package com.selrotix.template.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.selrotix.template.R;

/**
 * 基础弹窗类
 */

public class BaseDialogFragment extends DialogFragment {
    /**
     * A window feature must be requested before the dialog gets its content, which the fragment
     * library sets as soon as the view is created: so here, where the dialog is made.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * 创建完Activity
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取style
        getDialog().getWindow().getAttributes().windowAnimations = getStyle();

        //透明背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //按可见区域高度设置窗口大小
        int contextRect = getContextRect(getActivity());
        // Height is the activity's visible frame height. A result of 0 falls back to full height.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, contextRect == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : contextRect);


    }

    /**
     * Requires the fragment to be attached, because activity must not be null.
     */
    private int getContextRect(Activity activity) {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.height();
    }

    /**
     * Subclasses override this to change the window animation.
     */
    public int getStyle() {
        return R.style.commonDialogAnimation;
    }

}
