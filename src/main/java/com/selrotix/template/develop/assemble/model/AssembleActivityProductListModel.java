/*
 * Holds a group-buy listing split into products whose activity is running and products whose
 * activity has yet to begin. Each group carries its own countdown as text and a list of products
 * of the same shape.
 */
package com.selrotix.template.develop.assemble.model;

import java.util.List;

/**
 * 拼团活动商品列表：进行中与即将开始两组
 */
public class AssembleActivityProductListModel {
    /**
     * ongoing and ready have no setters and start as null, so check them before reading their
     * lists.
     */
    private OngoingBean ongoing;
    private ReadyBean ready;

    public OngoingBean getOngoing() {
        return ongoing;
    }

    public ReadyBean getReady() {
        return ready;
    }

    /**
     * 进行中的拼团，endTime 为距结束的毫秒数
     */
    public static class OngoingBean {
        private String endTime;
        private List<ListBean> list;

        /**
         * The countdown is text, so a screen must parse it to a number before counting down.
         */
        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * 即将开始的拼团，startTime 为距开始的毫秒数
     */
    public static class ReadyBean {
        private String startTime;
        private List<ListBean> list;

        /**
         * This is text too and needs parsing before use as a number.
         */
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * 拼团活动中的一个商品
     */
    public static class ListBean {
        private String coverUrl;
        private String name;
        /**
         * The price is kept as received text, and no arithmetic is done on it here.
         */
        private String minPrice;
        private int num;
        private String linkUrl;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Unlike the other fields, linkUrl has only a getter, so code holding a ListBean can't
         * change it.
         */
        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
