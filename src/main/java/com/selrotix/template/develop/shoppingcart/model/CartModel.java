/*
 * Holds the shopping cart as a minimum order amount and a list of item beans. Each item keeps its
 * price both as a number and as display text, together with its count, status and coupons. Nothing
 * is computed here, so totals and the comparison with the minimum amount are left to callers.
 */
package com.selrotix.template.develop.shoppingcart.model;

import com.selrotix.template.develop.coupon.model.CouponlistBean;
import java.util.List;

/**
 * 购物车：起订金额与商品列表
 */
public class CartModel {
    /**
     * minPrice is a boxed Float, so it can be null, and unboxing it in a comparison such as total
     * < minPrice then throws NullPointerException.
     */
    private Float minPrice;
    private List<ProductListBean> productList;

    public Float getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Float minPrice) {
        this.minPrice = minPrice;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    /**
     * 购物车中的一件商品，status 为 "1" 时有效
     */
    public static class ProductListBean {
        private String cartId;
        private String name;
        private String img;
        private String property;
        /**
         * price and count are boxed too, so a line total such as price * count, e.g. 12.5 * 3 =
         * 37.5, needs both to be non-null first.
         */
        private Float price;
        private String priceText;
        private Integer count;
        /**
         * status is a String, so it must be compared with equals rather than ==.
         */
        private String status;
        private String especiallyType;
        private String skuUrl;
        /**
         * The item's coupons use the coupon module's bean and are exposed through a getter alone.
         */
        private List<CouponlistBean> couponList;

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public Float getPrice() {
            return price;
        }

        public void setPrice(Float price) {
            this.price = price;
        }

        public String getPriceText() {
            return priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getEspeciallyType() {
            return especiallyType;
        }

        public void setEspeciallyType(String especiallyType) {
            this.especiallyType = especiallyType;
        }

        public String getSkuUrl() {
            return skuUrl;
        }

        public void setSkuUrl(String skuUrl) {
            this.skuUrl = skuUrl;
        }

        public List<CouponlistBean> getCouponList() {
            return couponList;
        }
    }
}
