/*
 * Holds one community post's detail: ids, title, subtitle, image, like state and counts, and a
 * share URL. The counts and the like flag are strings, so callers compare and parse them as text.
 */
package com.selrotix.template.develop.community.model;

/**
 * 社区帖子详情
 */
public class TopicDetailModel {
    private String postId;
    private String title;
    private String subTitle;
    private String img;
    /**
     * Like-state code stored as text; likeCount is also text, so changing it after a like means
     * parsing, adding 1 and writing back, for example "9" becomes "10".
     */
    private String isLiked;
    private String likeCount;
    /**
     * Getter-only, so only code that writes the field directly can fill it.
     */
    private String commentCount;
    /**
     * The URL used for sharing the post, passed through unchanged.
     */
    private String shareUrl;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public String getCommentCount() {
        return commentCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
