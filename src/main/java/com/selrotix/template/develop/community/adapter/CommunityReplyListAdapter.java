/*
 * Lists community replies. Each row shows an avatar, name, time, a product image and the reply
 * text. notifyDataChange supplies the whole list, and onBindViewHolder fills a row and wires three
 * click targets. The row opens CommentInfoActivity with the reply id, and the product image opens
 * CommunityTopicDetailActivity with the post id. The comment icon reports the position to
 * OnItemClickListener.onComment through the adapter's own onClick.
 */
package com.selrotix.template.develop.community.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.community.model.CommunityReplyListModel;
import com.selrotix.template.develop.community.view.activity.CommentInfoActivity;
import com.selrotix.template.develop.community.view.activity.CommunityTopicDetailActivity;
import com.selrotix.template.utils.ImageLoader;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;

/**
 * description：社群回复列表适配器</br>
 */
public class CommunityReplyListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Null until notifyDataChange is called; getItemCount returns 0 meanwhile, so onBindViewHolder
     * never reads it while null.
     */
    private ArrayList<CommunityReplyListModel.ReplyListBean> communityDateLists;
    /**
     * The Activity is passed to both image loaders and to the two screen-starting helpers.
     */
    private Activity context;
    private OnProductImgClickListener productItemClickListener;

    public CommunityReplyListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout, so viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.personal_community_reply_item, parent, false);
        return new ReplyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
        ImageLoader.loadCircleImage(context, communityDateLists.get(position).getUserIcon(), replyViewHolder.ivReplyUserImg, R.mipmap.qingbang_headportrait_icon);
        ImageLoader.getInstance().initGlide(context).loadImage(communityDateLists.get(position).getImg(), replyViewHolder.ivProductImg, R.mipmap.placeholderfigure_rectangle_600x300);
        replyViewHolder.tvUsername.setText(communityDateLists.get(position).getUserName());
        // onClick parses this tag back into the position; the itemView tag is set too, but the
        // row's own click goes to the anonymous listener below.
        replyViewHolder.ivComment.setTag(position);
        replyViewHolder.itemView.setTag(position);
        replyViewHolder.ivComment.setOnClickListener(this);
        // Listeners are reattached on every bind because holders are recycled; each captures the
        // position passed to this bind call.
        replyViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentInfoActivity.actionCommentInfoActivity(context,communityDateLists.get(position).getReplyId());
            }
        });
        replyViewHolder.ivProductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the post id along with the fixed arguments -1 and false.
                CommunityTopicDetailActivity.actionCommunityTopicDetailActivity(context,communityDateLists.get(position).getPostId(),-1,false);
            }
        });
        // Sets fake bold on the name's paint again on every bind, so recycled rows keep the bold
        // style.
        replyViewHolder.tvUsername.getPaint().setFakeBoldText(true);
        replyViewHolder.tvCommunityTime.setText(communityDateLists.get(position).getCreateDate());
        replyViewHolder.tvReplyContent.setText(communityDateLists.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return communityDateLists != null ? communityDateLists.size() : 0;

    }

    public void notifyDataChange(ArrayList<CommunityReplyListModel.ReplyListBean> CommunityLists) {
        this.communityDateLists = CommunityLists;
        notifyDataSetChanged();

    }

    static class ReplyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_reply_user_img)
        ImageView ivReplyUserImg;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_community_time)
        TextView tvCommunityTime;
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.tv_reply_content)
        EmojiconTextView tvReplyContent;
        @BindView(R.id.iv_comment)
        ImageView ivComment;

        ReplyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Only ivComment registers this listener, because the item view's listener is replaced in
     * onBindViewHolder, so onComment fires only from the comment icon and nothing happens when no
     * listener is set.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onComment(Integer.parseInt(v.getTag().toString()));
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setProductImgClickListener(OnProductImgClickListener listener) {
        this.productItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onComment(int position);
    }

    public interface OnProductImgClickListener {
        void onProductImgClick(int position);
    }


}
