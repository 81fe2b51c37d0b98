/*
 * Vertical list of replies under one comment, built by inflating one row per reply instead of
 * using an adapter. setDatas stores the parent comment, the hosting activity and the replies, then
 * notifyDataSetChanged rebuilds every row. Each row shows the reply time and a header made of the
 * replier's name, an optional replied-to name and a colon, with each name as a clickable span.
 * Tapping a name or the row opens CommentInfoActivity for the parent comment's id. Span and
 * selector colours come from styled attributes read once in the constructors.
 */
package com.selrotix.template.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.template.R;
import com.selrotix.template.develop.community.model.TotalCommentsModel;
import com.selrotix.template.develop.community.view.activity.CommentInfoActivity;
import com.selrotix.template.view.spannable.CircleMovementMethod;
import com.selrotix.template.view.spannable.SpannableClickable;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:评论
 */
public class CommentListView extends LinearLayout {

    /**
     * Every row and every name span reads this comment's id, so it must be set whenever mDatas has
     * entries.
     */
    private TotalCommentsModel.CommentListBean mCommentListBean;
    private List<TotalCommentsModel.CommentListBean.ReplyBean.ReplyListBean> mDatas;
    private int itemColor;
    private int itemSelectorColor;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private Activity mActivity;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setDatas(TotalCommentsModel.CommentListBean commentListBean, List<TotalCommentsModel.CommentListBean.ReplyBean.ReplyListBean> mDatas, Activity activity) {
        this.mCommentListBean = commentListBean;
        mActivity = activity;
        // A null list is replaced by an empty one, so notifyDataSetChanged only has to handle size
        // zero.
        this.mDatas = mDatas == null ? new ArrayList<>() : mDatas;
        notifyDataSetChanged();
    }

    /**
     * With no attributes, initAttrs gives itemColor and itemSelectorColor their default values.
     */
    public CommentListView(Context context) {
        super(context);
        initAttrs(null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    protected void initAttrs(AttributeSet attrs) {
        // Colours are read through the PraiseListView styleable: index 0 gives the name colour and
        // index 1 the selector colour, each falling back to its parsed literal when absent. The
        // finally block recycles the array even if reading throws.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = ta.getColor(0, Color.parseColor("#F39800"));
            itemSelectorColor = ta.getColor(1, Color.parseColor("#eeeeee"));
        } finally {
            ta.recycle();
        }
    }

    public void notifyDataSetChanged() {
        // All rows are removed first, so repeated calls replace the rows instead of appending; an
        // empty list leaves the view blank.
        this.removeAllViews();
        if (null == mDatas || mDatas.size() == 0) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < mDatas.size(); i++) {
            View itemView = getView(i);
            if (itemView == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            // Row i goes to child index i with full width and wrapped height, because getView
            // inflates without a parent and the row has no layout params of its own.
            addView(itemView, i, params);
        }

    }

    private View getView(int position) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        View view = layoutInflater.inflate(R.layout.item_comment, null, false);
        EmojiconTextView commentTv = (EmojiconTextView) view.findViewById(R.id.commentTv);
        TextView mTvReplyTime = (TextView) view.findViewById(R.id.tv_reply_time);
        // A new movement method is made for each row, with itemSelectorColor passed for both
        // arguments, so the name spans respond to touch.
        CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
        final TotalCommentsModel.CommentListBean.ReplyBean.ReplyListBean replyListBean = mDatas.get(position);
        mTvReplyTime.setText(replyListBean.getCreateDate());
        String commentFor = replyListBean.getUserName();
        String replyedUserName;
        // A null or empty replied-to name becomes "", so the reply marker below is skipped: names
        // A and B give "A 回复 B: ", while A alone gives "A: ".
        if (!TextUtils.isEmpty(replyListBean.getReplyedUserName()))
            replyedUserName = replyListBean.getReplyedUserName();
        else
            replyedUserName = "";
        SpannableStringBuilder spanConent = new SpannableStringBuilder();
        spanConent.append(setClickableSpan(commentFor, "" + mCommentListBean.getCommentId()));
        if (!TextUtils.isEmpty(replyedUserName)) {
            spanConent.append(" 回复 ");
            spanConent.append(setClickableSpan(replyedUserName, "" + mCommentListBean.getCommentId()));
        }
        spanConent.append(": ");
        // The name header goes to setTitle and the reply body to setText as separate values.
        commentTv.setTitle(new SpannableString(spanConent));
        commentTv.setText(replyListBean.getContent());
        commentTv.setMovementMethod(circleMovementMethod);
        // Tapping outside a name span opens the same detail screen as the spans, for the parent
        // comment rather than for this single reply.
        commentTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentInfoActivity.actionCommentInfoActivity(mActivity, mCommentListBean.getCommentId());
            }
        });
        return view;
    }


    private SpannableString setClickableSpan(final String text, final String id) {
        SpannableString ss = new SpannableString(text);
        // The span covers the whole name in itemColor, and its click always opens the detail
        // screen for mCommentListBean's id.
        ss.setSpan(new SpannableClickable(itemColor) {
            @Override
            public void onClick(View widget) {
                if (!TextUtils.isEmpty(id)) {
                }
                CommentInfoActivity.actionCommentInfoActivity(mActivity, mCommentListBean.getCommentId());
            }
        }, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
