/*
 * Connects a comment row's holder fields to the views inside one inflated row, and later clears
 * them. The constructor looks up each view by its layout id in the row's root view and stores it,
 * cast to the field's type. unbind releases the holder and nulls every field it set. unbind can
 * run once per binding: a second call finds no holder and throws.
 */
package com.selrotix.template.develop.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.CommentListView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class TotalCommentsRVAdapter$CommentsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null once unbind has run, which marks the binding as
   * cleared.
   */
  private TotalCommentsRVAdapter.CommentsHolder target;

  public TotalCommentsRVAdapter$CommentsHolder_ViewBinding(TotalCommentsRVAdapter.CommentsHolder target,
      View source) {
    this.target = target;

    target.ivItemTotalCommentsHeader = Utils.findRequiredViewAsType(source, R.id.iv_item_total_comments_header, "field 'ivItemTotalCommentsHeader'", ImageView.class);
    target.tvItemTotalCommentsName = Utils.findRequiredViewAsType(source, R.id.tv_item_total_comments_name, "field 'tvItemTotalCommentsName'", TextView.class);
    target.tvItemTotalCommentsTime = Utils.findRequiredViewAsType(source, R.id.tv_item_total_comments_time, "field 'tvItemTotalCommentsTime'", TextView.class);
    target.tvItemTotalCommentsContent = Utils.findRequiredViewAsType(source, R.id.tv_item_total_comments_content, "field 'tvItemTotalCommentsContent'", EmojiconTextView.class);
    target.clvItemTotalCommentsReply = Utils.findRequiredViewAsType(source, R.id.clv_item_total_comments_reply, "field 'clvItemTotalCommentsReply'", CommentListView.class);
    target.llItemTotalCommentsReplyNum = Utils.findRequiredViewAsType(source, R.id.ll_item_total_comments, "field 'llItemTotalCommentsReplyNum'", LinearLayout.class);
    target.tvItemTotalCommentsReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_item_total_comments_reply_num, "field 'tvItemTotalCommentsReplyNum'", TextView.class);
    target.llItemTotalCommentsReply = Utils.findRequiredViewAsType(source, R.id.ll_item_total_comments_reply, "field 'llItemTotalCommentsReply'", LinearLayout.class);
    // The divider is only needed as a plain View, so it is looked up without a target type to cast
    // to.
    target.dividerItemTotalComments = Utils.findRequiredView(source, R.id.divider_item_total_comments, "field 'dividerItemTotalComments'");
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is cleared so its views can still be nulled
    // below. A repeated unbind finds null here and throws IllegalStateException.
    TotalCommentsRVAdapter.CommentsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemTotalCommentsHeader = null;
    target.tvItemTotalCommentsName = null;
    target.tvItemTotalCommentsTime = null;
    target.tvItemTotalCommentsContent = null;
    target.clvItemTotalCommentsReply = null;
    target.llItemTotalCommentsReplyNum = null;
    target.tvItemTotalCommentsReplyNum = null;
    target.llItemTotalCommentsReply = null;
    target.dividerItemTotalComments = null;
  }
}
