/*
 * Fills the four view fields of a CommentInfoAdapter.ListCommonHolder from its item view and nulls
 * them again on unbind. The source view must contain all four ids, with the reply content as an
 * EmojiconTextView, because each lookup throws, naming the field, when an id is missing or the
 * type differs. Unbind works only once: it clears target first, so a repeat call throws.
 */
package com.selrotix.template.develop.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class CommentInfoAdapter$ListCommonHolder_ViewBinding implements Unbinder {
  private CommentInfoAdapter.ListCommonHolder target;

  public CommentInfoAdapter$ListCommonHolder_ViewBinding(CommentInfoAdapter.ListCommonHolder target,
      View source) {
    this.target = target;

    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", EmojiconTextView.class);
  }

  @Override
  public void unbind() {
    CommentInfoAdapter.ListCommonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast instead of nulling twice.
    this.target = null;

    target.ivUserImg = null;
    target.tvUserName = null;
    target.tvReplyTime = null;
    target.tvReplyContent = null;
  }
}
