/*
 * Shows top-level comments in a RecyclerView, one row per entry of the list given to the
 * constructor. Each row is inflated, its views are bound through CommentsHolder, and this adapter
 * becomes the row's click listener. Binding fills the avatar, name, date and text, and decides
 * whether the reply area and the reply-count bar appear. The row position is stored as the row's
 * tag so that a tap can pass it to the registered OnReplyListener. A tap on the reply-count bar
 * opens the detail screen for that comment.
 */
package com.selrotix.template.develop.community.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.community.model.TotalCommentsModel;
import com.selrotix.template.develop.community.view.activity.CommentInfoActivity;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.view.CommentListView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

public class TotalCommentsRVAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Rows are read straight from the list reference passed in, so changes to it appear only after
     * the adapter is notified. A null list counts as zero rows.
     */
    private List<TotalCommentsModel.CommentListBean> data;
    private Activity mActivity;
    private OnReplyListener mOnReplyListener;

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        mOnReplyListener = onReplyListener;
    }

    public TotalCommentsRVAdapter(Activity activity, List<TotalCommentsModel.CommentListBean> data) {
        this.mActivity = activity;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_total_comments, viewGroup, false);
        // One listener serves every row; onClick tells rows apart by the tag set during binding.
        inflate.setOnClickListener(this);
        return new CommentsHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CommentsHolder holder = (CommentsHolder) viewHolder;
        TotalCommentsModel.CommentListBean commentListBean = data.get(i);
        ImageLoader.getInstance().initGlide(mActivity);
        ImageLoader.loadCircleImage(mActivity, commentListBean.getUserIcon(), holder.ivItemTotalCommentsHeader, R.mipmap.qingbang_headportrait_icon);
        holder.tvItemTotalCommentsName.setText(commentListBean.getUserName());
        holder.tvItemTotalCommentsTime.setText(commentListBean.getCreateDate());
        holder.tvItemTotalCommentsContent.setText(commentListBean.getContent());
        // Example: 0 replies hides the whole reply area. 1 or 2 replies show it without the count
        // bar. 3 or more also show the bar with the total, so 5 gives "共5条回复".
        if (commentListBean.getReply().getCount() > 0) {
            holder.llItemTotalCommentsReply.setVisibility(View.VISIBLE);
            if (commentListBean.getReply().getCount() > 2) {
                holder.llItemTotalCommentsReplyNum.setVisibility(View.VISIBLE);
                holder.tvItemTotalCommentsReplyNum.setText("共" + commentListBean.getReply().getCount() + "条回复");
            } else {
                holder.llItemTotalCommentsReplyNum.setVisibility(View.GONE);
            }
            holder.clvItemTotalCommentsReply.setDatas(commentListBean, commentListBean.getReply().getReplyList(), mActivity);
            // The listener is replaced on every bind, so a recycled row opens the comment it shows
            // now rather than one it showed before.
            holder.llItemTotalCommentsReplyNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentInfoActivity.actionCommentInfoActivity(mActivity, commentListBean.getCommentId());
                }
            });
        } else {
            holder.llItemTotalCommentsReply.setVisibility(View.GONE);
        }
        // The position must be set on every bind, because onClick parses it back from this tag.
        holder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    static class CommentsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_total_comments_header)
        ImageView ivItemTotalCommentsHeader;
        @BindView(R.id.tv_item_total_comments_name)
        TextView tvItemTotalCommentsName;
        @BindView(R.id.tv_item_total_comments_time)
        TextView tvItemTotalCommentsTime;
        @BindView(R.id.tv_item_total_comments_content)
        EmojiconTextView tvItemTotalCommentsContent;
        @BindView(R.id.clv_item_total_comments_reply)
        CommentListView clvItemTotalCommentsReply;
        @BindView(R.id.ll_item_total_comments)
        LinearLayout llItemTotalCommentsReplyNum;
        @BindView(R.id.tv_item_total_comments_reply_num)
        TextView tvItemTotalCommentsReplyNum;
        @BindView(R.id.ll_item_total_comments_reply)
        LinearLayout llItemTotalCommentsReply;
        @BindView(R.id.divider_item_total_comments)
        View dividerItemTotalComments;

        CommentsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View view) {
        if (mOnReplyListener != null) {
            // The tag is the Integer stored during binding; toString then parseInt recovers it.
            // Taps do nothing until a listener is set.
            mOnReplyListener.reply(Integer.parseInt(view.getTag().toString()));
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnReplyListener {
        void reply(int position);
    }
}
