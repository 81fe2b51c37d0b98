/*
 * Connects the view fields of VisitDetailActivity to the views with matching ids, and clears those
 * fields on unbind. Besides the toolbar and the shared detail fields, it binds position, mode and
 * four status text views. It has no fields for receive time, area or visit count. The one-argument
 * constructor searches the window decor view, and the two-argument one searches a given root.
 * findRequiredViewAsType makes a missing id or a wrong view class fail at bind time and name the
 * field in the message. unbind clears target before nulling each field, so a second call throws.
 */
package com.selrotix.template.develop.location.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class VisitDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are written. It becomes null after unbind, and that null value
     * marks the bindings as already cleared.
     */
    private VisitDetailActivity target;

    public VisitDetailActivity_ViewBinding(VisitDetailActivity target) {
        // The window decor view is the search root, so the layout must already be inflated into
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The layout behind source must contain every id below, including tv_position, tv_mode and the
     * four status views.
     */
    public VisitDetailActivity_ViewBinding(VisitDetailActivity target, View source) {
        this.target = target;

        // The toolbar is the only view taken as CommonToolBar. All the rest must be TextView
        // instances.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvPositionDetail = Utils.findRequiredViewAsType(source, R.id.tv_position_detail, "field 'tvPositionDetail'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
        target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
        target.tvIsregister = Utils.findRequiredViewAsType(source, R.id.tv_isregister, "field 'tvIsregister'", TextView.class);
        target.tvIsfollow = Utils.findRequiredViewAsType(source, R.id.tv_isfollow, "field 'tvIsfollow'", TextView.class);
        target.tvIsdownload = Utils.findRequiredViewAsType(source, R.id.tv_isdownload, "field 'tvIsdownload'", TextView.class);
        target.tvIsrequire = Utils.findRequiredViewAsType(source, R.id.tv_isrequire, "field 'tvIsrequire'", TextView.class);
        target.tvGardenPakName = Utils.findRequiredViewAsType(source, R.id.tv_garden_pak_name, "field 'tvGardenPakName'", TextView.class);
        target.tvIsVisit = Utils.findRequiredViewAsType(source, R.id.tv_is_visit, "field 'tvIsVisit'", TextView.class);
        target.tvMainProject = Utils.findRequiredViewAsType(source, R.id.tv_main_project, "field 'tvMainProject'", TextView.class);
        target.tvCustomerFrom = Utils.findRequiredViewAsType(source, R.id.tv_customer_from, "field 'tvCustomerFrom'", TextView.class);
        target.tvSugestFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_sugest_follow_time, "field 'tvSugestFollowTime'", TextView.class);
    }

    @Override
    public void unbind() {
        VisitDetailActivity target = this.target;
        // Repeated unbind calls stop here, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here in the same order, so the activity
        // keeps no view after unbinding.
        target.toolbar = null;
        target.tvDateTime = null;
        target.tvName = null;
        target.tvPosition = null;
        target.tvPositionDetail = null;
        target.tvCompany = null;
        target.tvAddress = null;
        target.tvType = null;
        target.tvMode = null;
        target.tvScope = null;
        target.tvRemark = null;
        target.tvCustomer = null;
        target.tvCustomerPhone = null;
        target.tvIsregister = null;
        target.tvIsfollow = null;
        target.tvIsdownload = null;
        target.tvIsrequire = null;
        target.tvGardenPakName = null;
        target.tvIsVisit = null;
        target.tvMainProject = null;
        target.tvCustomerFrom = null;
        target.tvSugestFollowTime = null;
    }
}
