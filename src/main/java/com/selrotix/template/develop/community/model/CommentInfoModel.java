/*
 * Holds one comment and its replies for a comment detail view. The outer class holds the comment's
 * ids, author, text and date, plus the post it belongs to. ReplyBean nests a stored reply count
 * and the reply list. Each reply carries its own ids, author and text, plus replyedUserName for
 * the user answered. Nothing here links replies back to the comment; the nesting alone groups
 * them.
 */
package com.selrotix.template.develop.community.model;

import java.util.List;

/**
 * 评论详情：评论本身及其回复列表
 */
public class CommentInfoModel {
    /**
     * Id of the post that holds this comment, kept as a string.
     */
    private String postId;
    /**
     * A user id string stored beside userId; nothing in this class compares the two, so any check
     * belongs to callers.
     */
    private String checkUserId;
    /**
     * Identifies this comment; each reply has its own commentId in ReplyListBean.
     */
    private String commentId;
    private String userId;
    private String userName;
    private String userIcon;
    private String content;
    private String createDate;
    /**
     * Null until set, so callers must guard before reading the count or list.
     */
    private ReplyBean reply;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public ReplyBean getReply() {
        return reply;
    }

    public void setReply(ReplyBean reply) {
        this.reply = reply;
    }

    /**
     * 评论下的回复
     */
    public static class ReplyBean {
        /**
         * An int stored on its own; nothing ties it to replyList's size, so a count can exceed the
         * replies actually listed.
         */
        private int count;
        /**
         * Null until set; holds the replies in the order they were given.
         */
        private List<ReplyListBean> replyList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        /**
         * 一条回复
         */
        public static class ReplyListBean {
            /**
             * The reply's own id, distinct from the outer commentId of the comment it answers.
             */
            private String commentId;
            private String userId;
            private String userName;
            private String userIcon;
            private String content;
            private String createDate;
            /**
             * Name of the user this reply answers, shown beside userName, the author.
             */
            private String replyedUserName;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getReplyedUserName() {
                return replyedUserName;
            }

            public void setReplyedUserName(String replyedUserName) {
                this.replyedUserName = replyedUserName;
            }
        }
    }
}
