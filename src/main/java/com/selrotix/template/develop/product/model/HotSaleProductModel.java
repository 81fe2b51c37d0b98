/*
 * Groups a list of hot-sale items with a total given as a string. HotSaleProductModel only stores
 * and returns the list reference it was handed, and each HotSaleItemModel is a flat set of string
 * fields behind accessors. No field is checked or converted, so unset values stay null.
 */
package com.selrotix.template.develop.product.model;

import java.util.List;

/**
 * 热销商品数据模型
 */
public class HotSaleProductModel {

    private List<HotSaleItemModel> list;
    /**
     * Written by setTotal and read by getTotalStr, so the two accessors use different names for
     * the same field.
     */
    private String totalStr;


    public void setList(List<HotSaleItemModel> list) {
        this.list = list;
    }

    public void setTotal(String total) {
        this.totalStr = total;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this model.
     */
    public List<HotSaleItemModel> getList() {
        return list;
    }

    public String getTotalStr() {
        return totalStr;
    }

    /**
     * Inner rather than static class: creating one with new needs an enclosing HotSaleProductModel
     * instance, as in outer.new HotSaleItemModel().
     */
    public class HotSaleItemModel {
        private String orderNo;
        /**
         * Price and source are kept as text, so any formatting they carry is passed on as given.
         */
        private String itemPriceStr;
        private String sourceStr;

        private String itemId;
        /**
         *描述
         */
        private String productDesc;
        /**
         *产品名称
         */
        private String itemName;
        /**
         *主图
         */
        private String masterGraph;
        /**
         *缩略图
         */
        private String thumbnail;
        /**
         *销售编号
         */
        private String itemNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getItemPriceStr() {
            return itemPriceStr;
        }

        public String getSourceStr() {
            return sourceStr;
        }

        public void setItemPriceStr(String itemPriceStr) {
            this.itemPriceStr = itemPriceStr;
        }

        public void setSourceStr(String sourceStr) {
            this.sourceStr = sourceStr;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemNo(String itemNo) {
            this.itemNo = itemNo;
        }

        public void setMasterGraph(String masterGraph) {
            this.masterGraph = masterGraph;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemNo() {
            return itemNo;
        }

        public String getMasterGraph() {
            return masterGraph;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
