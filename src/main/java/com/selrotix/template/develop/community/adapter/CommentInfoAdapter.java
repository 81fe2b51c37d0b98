/*
 * Shows the replies of one comment in a RecyclerView. Position 0 uses the top layout, and every
 * later position uses the common layout, which can add a coloured "回复 name: " prefix. Data arrives
 * only through notifyDataChange, which swaps in the whole list and redraws. Each row stores its
 * position as a tag, and onClick reads the tag back and passes it to the registered
 * OnItemClickListener.
 */
package com.selrotix.template.develop.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.community.model.CommentInfoModel;
import com.selrotix.template.utils.ImageLoader;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;

/**
 * 评论
 */
public class CommentInfoAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Null until notifyDataChange is first called; getItemCount reports 0 while it is null, so
     * binding never reads it in that state.
     */
    private ArrayList<CommentInfoModel.ReplyBean.ReplyListBean> mCommunityLists;
    private final Context mContext;
    /**
     * These hold the most recently bound holder of each kind and are overwritten on every bind.
     */
    CommentInfoAdapter.ListCommonHolder listCommonHolder;
    CommentInfoAdapter.TopHolder topHolder;


    public CommentInfoAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns the position itself, so only position 0 reaches this branch;
        // positions 1 and 2 arrive as types 1 and 2 and both get the common layout.
        if(viewType==0){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_info_top, parent, false);
            // The adapter listens on every row; the position it reports comes from the tag set in
            // onBindViewHolder, not from anything set here.
            view.setOnClickListener(this);
            return new CommentInfoAdapter.TopHolder(view);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_info_common, parent, false);
            view.setOnClickListener(this);
            return new CommentInfoAdapter.ListCommonHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CommentInfoAdapter.TopHolder){//头部holder
            topHolder = (CommentInfoAdapter.TopHolder) holder;
            // onClick reads this tag back with Integer.parseInt, so it must stay the int position.
            topHolder.itemView.setTag(position);
            ImageLoader.loadCircleImage(mContext, mCommunityLists.get(position).getUserIcon(), topHolder.ivUserImg,R.mipmap.qingbang_headportrait_icon);
            topHolder.tvUserName.setText(mCommunityLists.get(position).getUserName());
            topHolder.tvReplyTime.setText(mCommunityLists.get(position).getCreateDate());
            topHolder.tvReplyContent.setText(mCommunityLists.get(position).getContent());
        }else if(holder instanceof CommentInfoAdapter.ListCommonHolder){//列表holder
            listCommonHolder = (CommentInfoAdapter.ListCommonHolder) holder;
            listCommonHolder.itemView.setTag(position);
            ImageLoader.loadCircleImage(mContext, mCommunityLists.get(position).getUserIcon(), listCommonHolder.ivUserImg,R.mipmap.qingbang_headportrait_icon);
            listCommonHolder.tvUserName.setText(mCommunityLists.get(position).getUserName());
            listCommonHolder.tvReplyTime.setText(mCommunityLists.get(position).getCreateDate());
            // Only replies that name a replied-to user get the coloured prefix; a null or empty
            // name falls through to plain content.
            if (!TextUtils.isEmpty(mCommunityLists.get(position).getReplyedUserName())) {
                String subName = mCommunityLists.get(position).getReplyedUserName();
                String replyName = "回复 " + subName + ": ";
                // The span starts at index 3, just after the three characters of "回复 ", and covers
                // exactly the name: for subName "Tom" the string is "回复 Tom: ", indices 3 to 6 are
                // coloured, and ": " keeps the default colour.
                SpannableString spannableString = new SpannableString(replyName);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#f39800"));
                //第一个参数：前景色对象
                //第二个参数：从哪开始设置前景色
                //第三个参数：到哪结束设置前景色
                //第四个参数：用来设置间隙，或者说边界，有四个值，详情可以去看API
                spannableString.setSpan(foregroundColorSpan, 3, 3 + subName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The coloured prefix goes to setTitle and the body to setText as separate calls,
                // so the content itself carries no span.
                listCommonHolder.tvReplyContent.setTitle(spannableString);
                listCommonHolder.tvReplyContent.setText(mCommunityLists.get(position).getContent());
            } else {
                listCommonHolder.tvReplyContent.setText(mCommunityLists.get(position).getContent());
            }
        }

    }
    @Override
    public int getItemCount() {
        return mCommunityLists != null ? mCommunityLists.size() : 0;

    }

    /**
     * Stores the caller's list reference itself, so later changes to that list appear on the next
     * bind; notifyDataSetChanged then redraws every row.
     */
    public void notifyDataChange(ArrayList<CommentInfoModel.ReplyBean.ReplyListBean> CommunityLists) {
        mCommunityLists = CommunityLists;
        notifyDataSetChanged();
    }


    static class ListCommonHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_img)
        ImageView ivUserImg;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_reply_time)
        TextView tvReplyTime;
        @BindView(R.id.tv_reply_content)
        EmojiconTextView tvReplyContent;

        ListCommonHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TopHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_img)
        ImageView ivUserImg;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_reply_time)
        TextView tvReplyTime;
        @BindView(R.id.tv_reply_content)
        EmojiconTextView tvReplyContent;


        TopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag is the Integer position set at bind time; toString followed by parseInt
            // turns it back into an int.
            onItemClickListener.itemClick(Integer.parseInt(v.getTag().toString()));
        }
    }

    @Override
    public int getItemViewType(int position) {
         // Every position becomes its own view type, and onCreateViewHolder only tells type 0
         // apart from the rest.
         return position;
    }

    /**
     * May stay null; onClick checks it and then ignores the click.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
