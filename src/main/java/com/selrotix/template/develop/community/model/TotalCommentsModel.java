/*
 * Holds one page of a post's comments, together with the post's like state and its totals. Each
 * CommentListBean nests a ReplyBean with a stored reply count and a short reply list. These reply
 * rows carry fewer fields than CommentInfoModel's replies: no ids or icons, only names, text and
 * date. The counts here mix types: the top-level count is a string, while ReplyBean.count is an
 * int.
 */
package com.selrotix.template.develop.community.model;

import java.util.List;

/**
 * 帖子的全部评论（分页）及点赞状态
 */
public class TotalCommentsModel {
    /**
     * Total comment count as text; it is separate from commentList, which holds only the current
     * page.
     */
    private String count;
    /**
     * A user id string carried with the page; nothing here compares it with any comment's userId.
     */
    private String checkUserId;
    /**
     * Like state and like count, both strings and stored as given; nothing here keeps them in
     * step.
     */
    private String isLiked;
    private String likeCount;
    /**
     * Getter-only, so only code that writes the field directly can fill it; getCommentList
     * otherwise returns null.
     */
    private List<CommentListBean> commentList;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
    }

    public String getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * 一条评论
     */
    public static class CommentListBean {
        private String commentId;
        private String userId;
        private String userName;
        private String userIcon;
        private String content;
        private String createDate;
        /**
         * Null until set, so callers must guard before reading reply counts.
         */
        private ReplyBean reply;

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
         * 评论下的回复（最多展示前几条）
         */
        public static class ReplyBean {
            /**
             * An int stored apart from replyList; nothing ties the two, so count 5 with two listed
             * replies is possible.
             */
            private int count;
            /**
             * Null until set; holds the replies given with the comment.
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
                 * Author of the reply; replyedUserName names the user being answered.
                 */
                private String userName;
                private String replyedUserName;
                private String content;
                private String createDate;

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getReplyedUserName() {
                    return replyedUserName;
                }

                public void setReplyedUserName(String replyedUserName) {
                    this.replyedUserName = replyedUserName;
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
            }
        }
    }
}
