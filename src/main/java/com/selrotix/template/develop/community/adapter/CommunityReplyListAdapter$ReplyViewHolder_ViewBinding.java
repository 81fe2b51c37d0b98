/*
 * Fills the six view fields of a CommunityReplyListAdapter.ReplyViewHolder from a row view and
 * nulls them on unbind. The row layout must provide the avatar, user name, time, product image,
 * reply text and comment icon, with the reply text as an EmojiconTextView. Each lookup throws,
 * naming the field, when an id is missing or its view type differs. Unbind clears target before
 * the fields, so a second call throws.
 */
package com.selrotix.template.develop.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class CommunityReplyListAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  private CommunityReplyListAdapter.ReplyViewHolder target;

  public CommunityReplyListAdapter$ReplyViewHolder_ViewBinding(
      CommunityReplyListAdapter.ReplyViewHolder target, View source) {
    this.target = target;

    // The holder's click wiring in the adapter relies on ivComment and ivProductImg being bound
    // here before any bind call.
    target.ivReplyUserImg = Utils.findRequiredViewAsType(source, R.id.iv_reply_user_img, "field 'ivReplyUserImg'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvCommunityTime = Utils.findRequiredViewAsType(source, R.id.tv_community_time, "field 'tvCommunityTime'", TextView.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", EmojiconTextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommunityReplyListAdapter.ReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReplyUserImg = null;
    target.tvUsername = null;
    target.tvCommunityTime = null;
    target.ivProductImg = null;
    target.tvReplyContent = null;
    target.ivComment = null;
  }
}
