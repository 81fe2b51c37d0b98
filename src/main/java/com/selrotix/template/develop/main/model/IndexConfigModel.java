/*
 * Only the nested ListBean has state: a title that can be set and a picture URL with just a
 * getter, both strings.
 */
package com.selrotix.template.develop.main.model;

/**
 * 首页分类配置
 */
public class IndexConfigModel {
    /**
     * 一个分类入口
     */
    public static class ListBean {
        private String title;
        private String picUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
