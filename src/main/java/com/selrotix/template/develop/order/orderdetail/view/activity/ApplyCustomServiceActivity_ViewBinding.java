/*
 * Connects ApplyCustomServiceActivity to its layout by looking up six views under a root view and
 * storing them in the activity's fields. Clicks on the ll_chose row and the submit button are sent
 * to onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.selrotix.template.develop.order.orderdetail.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class ApplyCustomServiceActivity_ViewBinding implements Unbinder {
    private ApplyCustomServiceActivity target;

    private View llChoseView;
    private View tvSubmitApplyCustomView;

    public ApplyCustomServiceActivity_ViewBinding(ApplyCustomServiceActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyCustomServiceActivity_ViewBinding(final ApplyCustomServiceActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the message
        // names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
        target.etDescriptQuestion = Utils.findRequiredViewAsType(source, R.id.et_descript_question, "field 'etDescriptQuestion'", EditText.class);
        target.rvImgService = Utils.findRequiredViewAsType(source, R.id.rv_img_service, "field 'rvImgService'", RecyclerView.class);
        target.tvServiceImgOne = Utils.findRequiredViewAsType(source, R.id.tv_service_img_one, "field 'tvServiceImgOne'", ImageView.class);
        View view;
        // Views with a click handler are found first and then cast separately, so the plain View
        // reference is kept and unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.ll_chose, "field 'llChose' and method 'onViewClicked'");
        target.llChose = Utils.castView(view, R.id.ll_chose, "field 'llChose'", LinearLayout.class);
        llChoseView = view;
        // The debouncing listener ignores a click that arrives too soon after the previous one,
        // which stops quick repeated taps from each running onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_apply_custom, "field 'tvSubmitApplyCustom' and method 'onViewClicked'");
        target.tvSubmitApplyCustom = Utils.castView(view, R.id.tv_submit_apply_custom, "field 'tvSubmitApplyCustom'", TextView.class);
        tvSubmitApplyCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyCustomServiceActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etDescriptQuestion = null;
        target.rvImgService = null;
        target.tvServiceImgOne = null;
        target.llChose = null;
        target.tvSubmitApplyCustom = null;

        // Removing the listeners stops these views from calling into the activity after it is
        // unbound.
        llChoseView.setOnClickListener(null);
        llChoseView = null;
        tvSubmitApplyCustomView.setOnClickListener(null);
        tvSubmitApplyCustomView = null;

    }
}
