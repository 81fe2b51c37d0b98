/*
 * Holds one page of cashback products as a list of entries whose fields are all strings. Each
 * accessor only stores or returns its field, so prices and cashback amounts stay as the text
 * given, and nothing here checks or orders them. cashBack has a getter and no setter, unlike the
 * other entry fields.
 */
package com.selrotix.template.develop.cashback.model;

import java.util.List;

/**
 * 返现商品列表（一页）
 */
public class CommisionProductListModel {
    /**
     * Null until set; setProductList keeps the given list object, so later changes to that list
     * show here.
     */
    private List<ProductListBean> productList;

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    /**
     * 一件返现商品
     */
    public static class ProductListBean {
        /**
         * Has the same fields as UserCommisionInfoModel.ProductListBean plus cashBack, but it is a
         * separate type, so a list of one cannot be passed where a list of the other is expected.
         */
        private String productId;
        private String name;
        private String coverUrl;
        private String price;
        /**
         * cashBack and cashBackAmount are separate fields, and no code here relates one to the
         * other.
         */
        private String cashBack;
        private String cashBackAmount;
        /**
         * shareUrl and recommendReason are text passed through unchanged.
         */
        private String shareUrl;
        private String recommendReason;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCashBack() {
            return cashBack;
        }

        public String getCashBackAmount() {
            return cashBackAmount;
        }

        public void setCashBackAmount(String cashBackAmount) {
            this.cashBackAmount = cashBackAmount;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getRecommendReason() {
            return recommendReason;
        }

        public void setRecommendReason(String recommendReason) {
            this.recommendReason = recommendReason;
        }
    }
}
