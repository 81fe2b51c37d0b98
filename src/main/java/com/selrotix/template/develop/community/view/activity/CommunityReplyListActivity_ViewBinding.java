/*
 * Finds the same ten views by id in a source view, type-checks them and stores them in the fields
 * of CommunityReplyListActivity that initView and the listeners later use. unbind nulls those
 * fields again. The single-argument constructor searches the window's decor view, which needs the
 * activity layout already in place. Because unbind clears the target reference before anything
 * else, calling it twice throws IllegalStateException.
 */
package com.selrotix.template.develop.community.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.CommonToolBar;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class CommunityReplyListActivity_ViewBinding implements Unbinder {
  private CommunityReplyListActivity target;

  @UiThread
  public CommunityReplyListActivity_ViewBinding(CommunityReplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityReplyListActivity_ViewBinding(CommunityReplyListActivity target, View source) {
    // The target reference is the only state held here, and unbind reads it back.
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail with an error that names the
    // quoted field. The activity's own code assumes all ten fields are non-null once binding
    // succeeds.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolBar.class);
    target.rvCommunityReply = Utils.findRequiredViewAsType(source, R.id.rv_community_reply, "field 'rvCommunityReply'", RecyclerView.class);
    target.srlCommentInfo = Utils.findRequiredViewAsType(source, R.id.srl_comment_info, "field 'srlCommentInfo'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.iconReplyComments = Utils.findRequiredViewAsType(source, R.id.icon_reply_comments, "field 'iconReplyComments'", ImageView.class);
    target.etReplyComments = Utils.findRequiredViewAsType(source, R.id.et_reply_comments, "field 'etReplyComments'", EmojiconEditText.class);
    target.tvCommentsSend = Utils.findRequiredViewAsType(source, R.id.tv_comments_send, "field 'tvCommentsSend'", TextView.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    target.llReplyCommentsBottom = Utils.findRequiredViewAsType(source, R.id.ll_reply_comments_bottom, "field 'llReplyCommentsBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunityReplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset, so the activity holds no view references after
    // unbinding.
    target.toolbar = null;
    target.rvCommunityReply = null;
    target.srlCommentInfo = null;
    target.empty = null;
    target.llMain = null;
    target.iconReplyComments = null;
    target.etReplyComments = null;
    target.tvCommentsSend = null;
    target.tvEmptyTip = null;
    target.llReplyCommentsBottom = null;
  }
}
