/*
 * Mirrors a Solr search response as an outer object holding a ResponseBean, whose docs list has
 * one DocsBean per product found. The outer and response layers have getters only, so reaching
 * products means calling getResponse().getDocs(), and either step may return null.
 */
package com.selrotix.template.develop.product.model;

import java.util.List;

/**
 * Solr 商品搜索结果
 */
public class SearchSolrProductModel {
    /**
     * Getter only, so a response that was never filled leaves this null.
     */
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * 搜索结果主体
     */
    public static class ResponseBean {
        /**
         * Getter only; a null list and an empty list both mean no products to show.
         */
        private List<DocsBean> docs;

        public List<DocsBean> getDocs() {
            return docs;
        }

        /**
         * 一条搜索到的商品
         */
        public static class DocsBean {
            /**
             * DocsBean has no product id field, unlike CommonOfficeListItem, so converting a doc
             * into that type leaves productId unset.
             */
            private String productTitle;
            /**
             * The price is a double here but a String in CommonOfficeListItem, so the conversion
             * must choose a text format.
             */
            private double productPrice;
            private String priceText;
            private String jdPrice;
            private String imageUrl;
            private String especiallyType;
            private String couponName;
            private String cashBackAmount;
            /**
             * A single tag String with a getter only, while CommonOfficeListItem keeps a list of
             * tags.
             */
            private String productTag;
            private String desc;
            /**
             * The link is kept as text and copies straight into CommonOfficeListItem's linkurl.
             */
            private String linkurl;

            public String getProductTitle() {
                return productTitle;
            }

            public void setProductTitle(String productTitle) {
                this.productTitle = productTitle;
            }

            public double getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(double productPrice) {
                this.productPrice = productPrice;
            }

            public String getPriceText() {
                return priceText;
            }

            public void setPriceText(String priceText) {
                this.priceText = priceText;
            }

            public String getJdPrice() {
                return jdPrice;
            }

            public void setJdPrice(String jdPrice) {
                this.jdPrice = jdPrice;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getEspeciallyType() {
                return especiallyType;
            }

            public void setEspeciallyType(String especiallyType) {
                this.especiallyType = especiallyType;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getCashBackAmount() {
                return cashBackAmount;
            }

            public void setCashBackAmount(String cashBackAmount) {
                this.cashBackAmount = cashBackAmount;
            }

            public String getProductTag() {
                return productTag;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getLinkurl() {
                return linkurl;
            }

            public void setLinkurl(String linkurl) {
                this.linkurl = linkurl;
            }
        }
    }
}
