/*
 * Only the nested CusBannersBean has state: one image URL string, read-only through its getter.
 */
package com.selrotix.template.develop.main.model;

/**
 * 首页自定义图片区数据
 */
public class HomeMainNewModel {
    /**
     * 一张自定义图片
     */
    public static class CusBannersBean {
        private String banner_image_url;

        public String getBanner_image_url() {
            return banner_image_url;
        }
    }
}
