/*
 * Holds the current user's community replies, each with the post it belongs to, an author name and
 * icon, an image, text and date. The outer class only wraps the list.
 */
package com.selrotix.template.develop.community.model;

import java.util.List;

/**
 * 我的社区回复列表
 */
public class CommunityReplyListModel {
    /**
     * Null until set; empty means no replies.
     */
    private List<ReplyListBean> replyList;

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }

    /**
     * 一条回复及其所属帖子
     */
    public static class ReplyListBean {
        /**
         * Getter-only, so only code that writes the field directly can fill it; getReplyId
         * otherwise returns null.
         */
        private String replyId;
        /**
         * Id of the post the reply belongs to, which lets a caller open that post.
         */
        private String postId;
        private String userName;
        private String userIcon;
        /**
         * A single image string per reply, separate from the author's userIcon.
         */
        private String img;
        private String content;
        private String createDate;

        public String getReplyId() {
            return replyId;
        }

        public String getPostId() {
            return postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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
