/*
 * Binds the views of TotalCommentsActivity's layout into the activity's fields, wires two of them
 * to the activity's click handler, and undoes all of it in unbind. The constructor looks up each
 * view by id under a root view and fails with the quoted field description if a view is missing or
 * has the wrong type. The one-argument form uses the window's decor view as that root, so the
 * activity's content must already be set when it runs. The two clickable views are also kept in
 * this binding's own fields, so unbind can still detach their listeners after clearing the
 * activity's fields. unbind may run only once.
 */
package com.selrotix.template.develop.community.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class TotalCommentsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here is how a second unbind call is detected.
   */
  private TotalCommentsActivity target;

  /**
   * Kept only so unbind can remove this view's listener after the activity's own field has already
   * been set to null.
   */
  private View iconTotalCommentsView;

  private View llTotalCommentsPraiseView;

  public TotalCommentsActivity_ViewBinding(TotalCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TotalCommentsActivity_ViewBinding(final TotalCommentsActivity target, View source) {
    this.target = target;

    View view;
    // Utils throws if the id is absent under source or the view is not a CommonToolBar, so a
    // layout change that drops or retypes a view fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvTotalComments = Utils.findRequiredViewAsType(source, R.id.rv_total_comments, "field 'rvTotalComments'", RecyclerView.class);
    target.srlTotalComments = Utils.findRequiredViewAsType(source, R.id.srl_total_comments, "field 'srlTotalComments'", SmartRefreshLayout.class);
    target.llTotalCommentsContent = Utils.findRequiredViewAsType(source, R.id.ll_total_comments_content, "field 'llTotalCommentsContent'", LinearLayout.class);
    target.llTotalCommentsEmpty = Utils.findRequiredViewAsType(source, R.id.ll_total_comments_empty, "field 'llTotalCommentsEmpty'", LinearLayout.class);
    // This view is both stored and clickable, so it is found as a plain View first and then cast;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.icon_total_comments, "field 'iconTotalComments' and method 'onViewClicked'");
    target.iconTotalComments = Utils.castView(view, R.id.icon_total_comments, "field 'iconTotalComments'", ImageView.class);
    iconTotalCommentsView = view;
    // The listener forwards to the activity's shared onViewClicked, passing the View so that
    // method can tell this icon's click from the praise row's.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTotalComments = Utils.findRequiredViewAsType(source, R.id.et_total_comments, "field 'etTotalComments'", EmojiconEditText.class);
    target.ivTotalCommentsPraise = Utils.findRequiredViewAsType(source, R.id.iv_total_comments_praise, "field 'ivTotalCommentsPraise'", ImageView.class);
    target.tvTotalCommentsPraise = Utils.findRequiredViewAsType(source, R.id.tv_total_comments_praise, "field 'tvTotalCommentsPraise'", TextView.class);
    target.tvTotalCommentsEmpty = Utils.findRequiredViewAsType(source, R.id.tv_total_comments_empty, "field 'tvTotalCommentsEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_total_comments_praise, "field 'llTotalCommentsPraise' and method 'onViewClicked'");
    target.llTotalCommentsPraise = Utils.castView(view, R.id.ll_total_comments_praise, "field 'llTotalCommentsPraise'", LinearLayout.class);
    llTotalCommentsPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTotalCommentsBottom = Utils.findRequiredViewAsType(source, R.id.ll_total_comments_bottom, "field 'llTotalCommentsBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TotalCommentsActivity target = this.target;
    // Calling unbind twice throws rather than silently nulling fields on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvTotalComments = null;
    target.srlTotalComments = null;
    target.llTotalCommentsContent = null;
    target.llTotalCommentsEmpty = null;
    target.iconTotalComments = null;
    target.etTotalComments = null;
    target.ivTotalCommentsPraise = null;
    target.tvTotalCommentsPraise = null;
    target.tvTotalCommentsEmpty = null;
    target.llTotalCommentsPraise = null;
    target.llTotalCommentsBottom = null;

    // Clearing the listeners drops the anonymous listeners, which hold target, so the views no
    // longer reference the activity.
    iconTotalCommentsView.setOnClickListener(null);
    iconTotalCommentsView = null;
    llTotalCommentsPraiseView.setOnClickListener(null);
    llTotalCommentsPraiseView = null;
  }
}
