/*
 * Shows a bottom-anchored action sheet over a semi-transparent black full-screen backdrop as soon
 * as it is constructed, sliding the content in with address_bottom_in. One constructor offers
 * reply, view-comments and cancel, and all three are handled by the caller's listeners. The other
 * shows a comment's text with a delete action from the caller and a cancel that closes the window
 * itself.
 */
package com.selrotix.template.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrotix.template.R;

public class CommunityReplyPopWindow extends PopupWindow {
    private Context context;
    private final View mView;

    /**
     * Every action, cancel included, goes to the caller's listeners, so the caller must dismiss
     * the window.
     */
    public CommunityReplyPopWindow(Context mContext, View v, View.OnClickListener replyComment,
                                   View.OnClickListener checkCommentList, View.OnClickListener cancel) {
        super();
        this.context=mContext;
        mView = View.inflate(mContext, R.layout.community_reply_pop_bottom, null);
        TextView tvReply = ((TextView) mView.findViewById(R.id.tv_reply_comment));
        TextView tvComment = ((TextView) mView.findViewById(R.id.tv_check_comment_list));
        TextView tvCancel = ((TextView) mView.findViewById(R.id.tv_cancel));
        // The slide-in animation is started on the content view before the window is shown.
        mView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.address_bottom_in));
        tvReply.setOnClickListener(replyComment);
        tvComment.setOnClickListener(checkCommentList);
        tvCancel.setOnClickListener(cancel);

        // 设置弹出窗体的宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setBackgroundDrawable(new ColorDrawable(0x99000000));
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setClippingEnabled(false);

        this.setContentView(mView);

            this.showAtLocation(v,
                    Gravity.BOTTOM,
                    0,
                    0);
        this.update();
    }
    /**
     * Delete variant: content becomes the displayed comment text, and replyComment is bound to the
     * delete action.
     */
    public CommunityReplyPopWindow(Context mContext, View v, View.OnClickListener replyComment, String content) {
        super();
        this.context=mContext;
        mView = View.inflate(mContext, R.layout.community_delete_pop_bottom, null);
        TextView tvComment = ((TextView) mView.findViewById(R.id.tv_comment_content));
        TextView tvDelete = ((TextView) mView.findViewById(R.id.tv_comment_delete));
        TextView tvCancel = ((TextView) mView.findViewById(R.id.tv_comment_cancel));
        mView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.address_bottom_in));
        tvComment.setText(content);
        tvDelete.setOnClickListener(replyComment);
        // Unlike the other constructor, cancel is handled here and simply closes the window.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置弹出窗体的宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setBackgroundDrawable(new ColorDrawable(0x99000000));
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setClippingEnabled(false);

        this.setContentView(mView);

        // Anchored to the bottom of v's window with zero offsets.
        this.showAtLocation(v,
                Gravity.BOTTOM,
                0,
                0);
        this.update();
    }



}
