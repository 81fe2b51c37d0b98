/*
 * Holds one post as eight text fields: id, type, title, subtitle, image, creation date, like flag
 * and like count, each with a getter and setter.
 */
package com.selrotix.template.develop.main.model;

/**
 * 发现页的一条帖子
 */
public class CommunityFragmentItemBean {
    private String postId;
    private String type;
    private String title;
    private String subTitle;
    private String img;
    private String createDate;
    /**
     * Like state is split over two text fields. Changing it means setting both, and likeCount must
     * be parsed first: for example "12" becomes 13 and is written back as "13".
     */
    private String isLiked;
    private String likeCount;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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
}
