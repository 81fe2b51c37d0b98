/*
 * Fills the ten view fields of CommunityRVAdapter.CommunityHolder from the holder's item view and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor creates one of these
 * per holder, so each recycled row keeps its own set of looked-up views. Each lookup checks the
 * found view against the field's declared type. The description string passed with each ID names
 * the field in the exception thrown when the layout lacks that ID, which makes a mismatch between
 * item_community and the holder's fields visible as soon as the first row is created.
 */
package com.selrotix.template.develop.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class CommunityRVAdapter$CommunityHolder_ViewBinding implements Unbinder {
  private CommunityRVAdapter.CommunityHolder target;

  public CommunityRVAdapter$CommunityHolder_ViewBinding(CommunityRVAdapter.CommunityHolder target,
      View source) {
    this.target = target;

    // Lookups are independent of one another; their order only decides which missing ID is
    // reported first.
    target.ivItemCommunityHeader = Utils.findRequiredViewAsType(source, R.id.iv_item_community_header, "field 'ivItemCommunityHeader'", ImageView.class);
    target.tvItemCommunityType = Utils.findRequiredViewAsType(source, R.id.tv_item_community_type, "field 'tvItemCommunityType'", TextView.class);
    target.tvItemCommunityTime = Utils.findRequiredViewAsType(source, R.id.tv_item_community_time, "field 'tvItemCommunityTime'", TextView.class);
    target.ivItemCommunityImg = Utils.findRequiredViewAsType(source, R.id.iv_item_community_img, "field 'ivItemCommunityImg'", ImageView.class);
    target.tvItemCommunityTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_community_title, "field 'tvItemCommunityTitle'", TextView.class);
    target.tvItemCommunitySubTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_community_sub_title, "field 'tvItemCommunitySubTitle'", TextView.class);
    target.tvItemCommunityTypeText = Utils.findRequiredViewAsType(source, R.id.tv_item_community_type_text, "field 'tvItemCommunityTypeText'", TextView.class);
    target.ivItemCommunityShare = Utils.findRequiredViewAsType(source, R.id.iv_item_community_share, "field 'ivItemCommunityShare'", ImageView.class);
    target.tvItemCommunityPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_item_community_praise_count, "field 'tvItemCommunityPraiseCount'", TextView.class);
    target.ivItemCommunityPraise = Utils.findRequiredViewAsType(source, R.id.iv_item_community_praise, "field 'ivItemCommunityPraise'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommunityRVAdapter.CommunityHolder target = this.target;
    // Clearing target before nulling the fields means a repeated unbind fails at this check rather
    // than touching the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of the holder's view fields returns null until a new binding is made.
    target.ivItemCommunityHeader = null;
    target.tvItemCommunityType = null;
    target.tvItemCommunityTime = null;
    target.ivItemCommunityImg = null;
    target.tvItemCommunityTitle = null;
    target.tvItemCommunitySubTitle = null;
    target.tvItemCommunityTypeText = null;
    target.ivItemCommunityShare = null;
    target.tvItemCommunityPraiseCount = null;
    target.ivItemCommunityPraise = null;
  }
}
