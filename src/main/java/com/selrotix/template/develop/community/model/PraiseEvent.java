/*
 * Carries a post's new like state, its like count and a list position as one event. All four
 * values are set once in the constructor and exposed only by getters, so an instance cannot change
 * after it is posted.
 */
package com.selrotix.template.develop.community.model;

/**
 * 帖子点赞状态变化的 EventBus 事件
 */
public class PraiseEvent {
    /**
     * The like state as a string, passed through unchanged.
     */
    private String praise;
    private String praiseNum;
    /**
     * An int index supplied by the sender; this class does not check its range.
     */
    private int position;
    /**
     * A flag stored as given; its effect is up to the receivers.
     */
    private boolean refresh;

    public PraiseEvent(String praise, String praiseNum, int position, boolean refresh) {
        this.praise = praise;
        this.praiseNum = praiseNum;
        this.position = position;
        this.refresh = refresh;
    }

    public String getPraise() {
        return praise;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public int getPosition() {
        return position;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
