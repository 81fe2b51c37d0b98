/*
 * Models logistics track entries; the outer class has no fields, and InfoBean's two strings have
 * getters only.
 */
package com.selrotix.template.develop.order.model;

/**
 * 物流信息
 */
public class LogisticsInfoModel {
    /**
     * 一条物流轨迹
     */
    public static class InfoBean {
        private String ftime;
        private String context;

        public String getFtime() {
            return ftime;
        }

        public String getContext() {
            return context;
        }
    }
}
