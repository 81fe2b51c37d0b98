/*
 * Holds the list of category tabs, each with a title and a type string; the top-level list has
 * only a getter.
 */
package com.selrotix.template.develop.cashback.model;

import java.util.List;

/**
 * 返现商品分类标签列表
 */
public class CommisionProductTitleListModel {
    private List<ProductTitleListBean> productTitleList;

    public List<ProductTitleListBean> getProductTitleList() {
        return productTitleList;
    }

    /**
     * 一个分类标签：显示标题和请求商品列表用的类型
     */
    public static class ProductTitleListBean {
        private String title;
        /**
         * Kept as text and returned unchanged; nothing here maps it to a product list.
         */
        private String type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
