/*
 * Connects SQVisitRecordActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id under a root view, casts it, and stores it in the matching
 * activity field. Five of these views get click listeners that all forward to the activity's
 * single onClick, and those views are also kept in this object's fields. unbind clears every
 * activity field, detaches the five listeners and drops this object's references. It may run only
 * once.
 */
package com.selrotix.template.develop.location.view.activity;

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

public class SQVisitRecordActivity_ViewBinding implements Unbinder {
  private SQVisitRecordActivity target;

  private View view7f0904ca;
  private View view7f090507;
  private View view7f090508;
  private View view7f090193;
  private View view7f090506;

  public SQVisitRecordActivity_ViewBinding(SQVisitRecordActivity target
          ) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SQVisitRecordActivity_ViewBinding(SQVisitRecordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    // Each clickable view is looked up once, cast into the activity field, kept for unbind, and
    // then given a listener; the description string names both the field and the method for the
    // lookup's error message.
    view = Utils.findRequiredView(source, R.id.sq_visit_type, "field 'sqVisitType' and method 'onClick'");
    target.sqVisitType = Utils.castView(view, R.id.sq_visit_type, "field 'sqVisitType'", LinearLayout.class);
    view7f0904ca = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, and then forwards the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sq_visit_type_text = Utils.findRequiredViewAsType(source, R.id.sq_visit_type_text, "field 'sq_visit_type_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tex_sq_visit_time1, "field 'texSqVisitTime1' and method 'onClick'");
    target.texSqVisitTime1 = Utils.castView(view, R.id.tex_sq_visit_time1, "field 'texSqVisitTime1'", TextView.class);
    view7f090507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.texSqVisitTimeSpce = Utils.findRequiredViewAsType(source, R.id.tex_sq_visit_time_spce, "field 'texSqVisitTimeSpce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tex_sq_visit_time2, "field 'texSqVisitTime2' and method 'onClick'");
    target.texSqVisitTime2 = Utils.castView(view, R.id.tex_sq_visit_time2, "field 'texSqVisitTime2'", TextView.class);
    view7f090508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.texSqVisitTime2Icon = Utils.findRequiredViewAsType(source, R.id.tex_sq_visit_time2_icon, "field 'texSqVisitTime2Icon'", ImageView.class);
    target.editSqVisitSearch = Utils.findRequiredViewAsType(source, R.id.edit_sq_visit_search, "field 'editSqVisitSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_sq_close_search, "field 'imCloseSearch' and method 'onClick'");
    target.imCloseSearch = Utils.castView(view, R.id.im_sq_close_search, "field 'imCloseSearch'", ImageView.class);
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tex_sq_visit_follow_type, "field 'texSqVisitFollowType' and method 'onClick'");
    target.texSqVisitFollowType = Utils.castView(view, R.id.tex_sq_visit_follow_type, "field 'texSqVisitFollowType'", TextView.class);
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view is bound last and gets no listener.
    target.rvSqVisitRecord = Utils.findRequiredViewAsType(source, R.id.rv_sq_visit_record, "field 'rvSqVisitRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SQVisitRecordActivity target = this.target;
    // A second call finds the target already cleared and throws instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.sqVisitType = null;
    target.sq_visit_type_text = null;
    target.texSqVisitTime1 = null;
    target.texSqVisitTimeSpce = null;
    target.texSqVisitTime2 = null;
    target.texSqVisitTime2Icon = null;
    target.editSqVisitSearch = null;
    target.imCloseSearch = null;
    target.texSqVisitFollowType = null;
    target.rvSqVisitRecord = null;

    // Detaches each click listener before dropping the view, so the views no longer call into the
    // activity after unbinding.
    view7f0904ca.setOnClickListener(null);
    view7f0904ca = null;
    view7f090507.setOnClickListener(null);
    view7f090507 = null;
    view7f090508.setOnClickListener(null);
    view7f090508 = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
  }
}
