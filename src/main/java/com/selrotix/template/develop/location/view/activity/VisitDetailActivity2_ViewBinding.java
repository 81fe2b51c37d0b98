/*
 * Connects each view field of VisitDetailActivity2 to the view with the matching id, and clears
 * those fields again on unbind. The one-argument constructor searches the activity's window decor
 * view, while the two-argument one searches any root it is given. Every lookup goes through
 * findRequiredViewAsType, so a missing id or a view of the wrong class fails at bind time, and the
 * quoted field name appears in the message. unbind clears the stored target first and then nulls
 * every field it set, so calling it a second time throws.
 */
package com.selrotix.template.develop.location.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

public class VisitDetailActivity2_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are written. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private VisitDetailActivity2 target;

    public VisitDetailActivity2_ViewBinding(VisitDetailActivity2 target) {
        // Uses the whole window as the search root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root view that contains all of the listed ids can be passed here.
     */
    public VisitDetailActivity2_ViewBinding(VisitDetailActivity2 target, View source) {
        this.target = target;

        // The toolbar is looked up as CommonToolBar, and every other view here is expected to be a
        // TextView.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
        target.tvRequireWay = Utils.findRequiredViewAsType(source, R.id.tv_require_way, "field 'tvRequireWay'", TextView.class);
        target.tvGardenPakName = Utils.findRequiredViewAsType(source, R.id.tv_garden_pak_name, "field 'tvGardenPakName'", TextView.class);
        target.tvIsVisit = Utils.findRequiredViewAsType(source, R.id.tv_is_visit, "field 'tvIsVisit'", TextView.class);
        target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
        target.tvMainProject = Utils.findRequiredViewAsType(source, R.id.tv_main_project, "field 'tvMainProject'", TextView.class);
        target.tvCustomerFrom = Utils.findRequiredViewAsType(source, R.id.tv_customer_from, "field 'tvCustomerFrom'", TextView.class);
        target.tvNeedAreaSize = Utils.findRequiredViewAsType(source, R.id.tv_need_area_size, "field 'tvNeedAreaSize'", TextView.class);
        target.tvComeTimes = Utils.findRequiredViewAsType(source, R.id.tv_come_times, "field 'tvComeTimes'", TextView.class);
        target.tvTwiceComePeople = Utils.findRequiredViewAsType(source, R.id.tv_twice_come_people, "field 'tvTwiceComePeople'", TextView.class);
        target.tvSugestFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_sugest_follow_time, "field 'tvSugestFollowTime'", TextView.class);
    }

    @Override
    public void unbind() {
        VisitDetailActivity2 target = this.target;
        // A second unbind fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no view references, so any code that touches
        // these fields must run before unbind.
        target.toolbar = null;
        target.tvDateTime = null;
        target.tvName = null;
        target.tvCompany = null;
        target.tvAddress = null;
        target.tvType = null;
        target.tvScope = null;
        target.tvRemark = null;
        target.tvCustomer = null;
        target.tvCustomerPhone = null;
        target.tvRequireWay = null;
        target.tvGardenPakName = null;
        target.tvIsVisit = null;
        target.tvReceiveTime = null;
        target.tvMainProject = null;
        target.tvCustomerFrom = null;
        target.tvNeedAreaSize = null;
        target.tvComeTimes = null;
        target.tvTwiceComePeople = null;
        target.tvSugestFollowTime = null;
    }
}
