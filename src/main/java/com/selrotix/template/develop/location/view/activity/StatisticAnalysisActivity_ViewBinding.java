/*
 * Connects StatisticAnalysisActivity's @BindView fields to views found under a root view and sends
 * clicks on the period selector and the two date texts to the activity's onClick. The constructor
 * looks up each view by id and keeps the three clickable views in their own fields, and unbind
 * undoes all of it. The object holds the activity until unbind clears it, and unbind may run only
 * once.
 */
package com.selrotix.template.develop.location.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class StatisticAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private StatisticAnalysisActivity target;

    /**
     * These clickable views are kept only so that unbind can detach their listeners.
     */
    private View view7f0904ca;
    private View view7f090507;
    private View view7f090508;

    public StatisticAnalysisActivity_ViewBinding(StatisticAnalysisActivity target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole view
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public StatisticAnalysisActivity_ViewBinding(final StatisticAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is absent from
        // the layout or the view has another type. A layout change that drops one of these ids
        // therefore fails here, at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
        target.sqVisitTypeText = Utils.findRequiredViewAsType(source, R.id.sq_visit_type_text, "field 'sqVisitTypeText'", TextView.class);
        // For clickable views the lookup and the cast are separate steps, so the same View can
        // also take the listener; the description names both the field and onClick for error
        // messages.
        view = Utils.findRequiredView(source, R.id.sq_visit_type, "field 'sqVisitType' and method 'onClick'");
        target.sqVisitType = Utils.castView(view, R.id.sq_visit_type, "field 'sqVisitType'", LinearLayout.class);
        view7f0904ca = view;
        // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession
        // before it passes the view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tex_sq_visit_time1, "field 'texSqVisitTime1' and method 'onClick'");
        target.texSqVisitTime1 = Utils.castView(view, R.id.tex_sq_visit_time1, "field 'texSqVisitTime1'", TextView.class);
        view7f090507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.texSqVisitTimeSpce = Utils.findRequiredViewAsType(source, R.id.tex_sq_visit_time_spce, "field 'texSqVisitTimeSpce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tex_sq_visit_time2, "field 'texSqVisitTime2' and method 'onClick'");
        target.texSqVisitTime2 = Utils.castView(view, R.id.tex_sq_visit_time2, "field 'texSqVisitTime2'", TextView.class);
        view7f090508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.texSqVisitTime2Icon = Utils.findRequiredViewAsType(source, R.id.tex_sq_visit_time2_icon, "field 'texSqVisitTime2Icon'", ImageView.class);
        target.lnSqVisitTime2 = Utils.findRequiredViewAsType(source, R.id.ln_sq_visit_time2, "field 'lnSqVisitTime2'", LinearLayout.class);
        target.tvStatisticAnalysisTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_statistic_analysis_total_num, "field 'tvStatisticAnalysisTotalNum'", TextView.class);
        target.tvStatisticAnalysisTotalNumType = Utils.findRequiredViewAsType(source, R.id.tv_statistic_analysis_total_num_type, "field 'tvStatisticAnalysisTotalNumType'", TextView.class);
        target.tvStatisticAnalysisSuccessNum = Utils.findRequiredViewAsType(source, R.id.tv_statistic_analysis_success_num, "field 'tvStatisticAnalysisSuccessNum'", TextView.class);
        target.tvStatisticAnalysisGzh = Utils.findRequiredViewAsType(source, R.id.tv_statistic_analysis_gzh, "field 'tvStatisticAnalysisGzh'", TextView.class);
        target.tvStatisticAnalysisXz = Utils.findRequiredViewAsType(source, R.id.tv_statistic_analysis_xz, "field 'tvStatisticAnalysisXz'", TextView.class);
        target.shouldHiddenWhenAttract = Utils.findRequiredViewAsType(source, R.id.should_hidden_when_attract, "field 'shouldHiddenWhenAttract'", LinearLayout.class);
        target.tvStatisticAnalysisOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_statistic_analysis_order_num, "field 'tvStatisticAnalysisOrderNum'", TextView.class);
        target.tvStatisticAnalysisOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_statistic_analysis_order_amount, "field 'tvStatisticAnalysisOrderAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        StatisticAnalysisActivity target = this.target;
        // A second call throws instead of doing nothing, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is nulled so the activity no longer holds its views after unbinding.
        target.toolbar = null;
        target.sqVisitTypeText = null;
        target.sqVisitType = null;
        target.texSqVisitTime1 = null;
        target.texSqVisitTimeSpce = null;
        target.texSqVisitTime2 = null;
        target.texSqVisitTime2Icon = null;
        target.lnSqVisitTime2 = null;
        target.tvStatisticAnalysisTotalNum = null;
        target.tvStatisticAnalysisTotalNumType = null;
        target.tvStatisticAnalysisSuccessNum = null;
        target.tvStatisticAnalysisGzh = null;
        target.tvStatisticAnalysisXz = null;
        target.shouldHiddenWhenAttract = null;
        target.tvStatisticAnalysisOrderNum = null;
        target.tvStatisticAnalysisOrderAmount = null;

        // Listeners are removed before the references are dropped, so the detached views no longer
        // call back into the activity.
        view7f0904ca.setOnClickListener(null);
        view7f0904ca = null;
        view7f090507.setOnClickListener(null);
        view7f090507 = null;
        view7f090508.setOnClickListener(null);
        view7f090508 = null;
    }
}
