/*
 * Describes a top-level product category together with its child categories and its brands. Each
 * nested type keeps its ids, names and image links as text.
 */
package com.selrotix.template.develop.product.model;

import java.util.List;

/**
 * 商品一级分类，含子分类与品牌
 */
public class CommonProductCatalogModel {
    private String catalogId;
    private String name;
    /**
     * Both lists have getters only, so each stays null unless written directly, and callers should
     * treat null as empty.
     */
    private List<ChildCatalogBean> childCatalog;
    private List<BrandBean> brandList;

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

    public List<ChildCatalogBean> getChildCatalog() {
        return childCatalog;
    }

    public List<BrandBean> getBrandList() {
        return brandList;
    }

    /**
     * 二级分类
     */
    public static class ChildCatalogBean {
        private String catalogId;
        private String name;
        /**
         * The child category's image link has a getter and no setter.
         */
        private String imagesUrl;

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

        public String getImagesUrl() {
            return imagesUrl;
        }
    }

    /**
     * 分类下的品牌
     */
    public static class BrandBean {
        /**
         * Brand ids are text and are held apart from catalog ids; nothing here links a brand to a
         * child category.
         */
        private String id;
        private String name;
        /**
         * This field is named imgUrl here but imagesUrl on ChildCatalogBean, so the two image
         * fields do not share a name.
         */
        private String imgUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
}
