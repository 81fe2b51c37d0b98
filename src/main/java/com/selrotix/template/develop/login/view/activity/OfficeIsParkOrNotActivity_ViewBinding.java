/*
 * Wires an OfficeIsParkOrNotActivity to its layout. The constructor looks up four required views
 * by id and stores each cast view in the activity's field. It sends clicks on all four to the
 * single onViewClicked handler through debouncing listeners. The raw views are also kept here so
 * unbind can later detach their listeners. unbind is meant to run once after construction; a
 * second call throws because target has already been cleared.
 */
package com.selrotix.template.develop.login.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class OfficeIsParkOrNotActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it; a null value marks the bindings as already cleared.
   */
  private OfficeIsParkOrNotActivity target;

  /**
   * These four references are kept apart from the activity's fields so unbind can still reach the
   * views after it has nulled those fields.
   */
  private View tvIgnoreJumpView;
  private View ivChoseIsparkView;
  private View ivChoseNotparkView;
  private View btnComeView;

  public OfficeIsParkOrNotActivity_ViewBinding(OfficeIsParkOrNotActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OfficeIsParkOrNotActivity_ViewBinding(final OfficeIsParkOrNotActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout; the
    // description string goes into that error message.
    view = Utils.findRequiredView(source, R.id.tv_ignore_jump, "field 'tvIgnoreJump' and method 'onViewClicked'");
    target.tvIgnoreJump = Utils.castView(view, R.id.tv_ignore_jump, "field 'tvIgnoreJump'", TextView.class);
    tvIgnoreJumpView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chose_ispark, "field 'ivChoseIspark' and method 'onViewClicked'");
    target.ivChoseIspark = Utils.castView(view, R.id.iv_chose_ispark, "field 'ivChoseIspark'", ImageView.class);
    ivChoseIsparkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chose_notpark, "field 'ivChoseNotpark' and method 'onViewClicked'");
    target.ivChoseNotpark = Utils.castView(view, R.id.iv_chose_notpark, "field 'ivChoseNotpark'", ImageView.class);
    ivChoseNotparkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_come, "field 'btnCome' and method 'onViewClicked'");
    target.btnCome = Utils.castView(view, R.id.btn_come, "field 'btnCome'", Button.class);
    btnComeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficeIsParkOrNotActivity target = this.target;
    // Guards against unbinding twice: after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIgnoreJump = null;
    target.ivChoseIspark = null;
    target.ivChoseNotpark = null;
    target.btnCome = null;

    // Clearing each listener drops the anonymous handlers, which hold the activity.
    tvIgnoreJumpView.setOnClickListener(null);
    tvIgnoreJumpView = null;
    ivChoseIsparkView.setOnClickListener(null);
    ivChoseIsparkView = null;
    ivChoseNotparkView.setOnClickListener(null);
    ivChoseNotparkView = null;
    btnComeView.setOnClickListener(null);
    btnComeView = null;
  }
}
