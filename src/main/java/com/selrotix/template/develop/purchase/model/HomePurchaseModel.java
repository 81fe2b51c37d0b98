/*
 * Holds the data of the purchase home page as plain fields with accessors: a list of banners, a
 * list of catalog icons, a list of recommended products and a list of category tabs. Each item
 * type is a nested static class with its own getters and setters. No logic runs here; every value
 * is returned as stored, so any list may be null until something sets it.
 */
package com.selrotix.template.develop.purchase.model;

import com.selrotix.template.develop.main.model.CommonBannerModel;

import java.util.List;

/**
 * 采购首页：轮播、分类图标、优选推荐与商品分类标签
 */
public class HomePurchaseModel {
    /**
     * Banners reuse the shared banner model of the main module rather than a type declared in this
     * file.
     */
    private List<CommonBannerModel> banners;
    /**
     * Icons, recommended products and tabs expose only getters in this class, so code outside can
     * read these lists but has no setter here to fill them.
     */
    private List<IconsBean> icons;
    private List<YxProductListBean> yxProductList;
    private List<TypeListBean> typeList;

    public List<CommonBannerModel> getBanners() {
        return banners;
    }

    public void setBanners(List<CommonBannerModel> banners) {
        this.banners = banners;
    }

    public List<IconsBean> getIcons() {
        return icons;
    }

    public List<YxProductListBean> getYxProductList() {
        return yxProductList;
    }

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    /**
     * 分类图标
     */
    public static class IconsBean {
        /**
         * catalogId is an int here, while TypeListBean stores its catalogId as a String, so
         * matching an icon to a tab needs a conversion.
         */
        private int catalogId;
        private String name;
        private String imgUrl;

        public int getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * 优选推荐商品
     */
    public static class YxProductListBean {
        private String productId;
        private String productTitle;
        /**
         * The price is held as the text it arrives in and must be parsed before any arithmetic.
         */
        private String productPrice;
        private String imageUrl;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * 商品分类标签
     */
    public static class TypeListBean {
        private String catalogId;
        private String name;

        public String getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
