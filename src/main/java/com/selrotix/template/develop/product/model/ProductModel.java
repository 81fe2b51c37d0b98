/*
 * Wraps one product's detail in a ProductBean, which carries its attribute definitions
 * (SkuAttributesBean, each with ValueListBean options) and its SKUs (SkuBean). Each SKU lists
 * attribute value ids and holds a SkuPriceInfoBean. The wrapper and every list have getters only,
 * so reading a SKU price goes through product, then the sku list, then one SKU, then its price
 * info, and every step may be null.
 */
package com.selrotix.template.develop.product.model;

import java.util.List;

/**
 * 商品详情
 */
public class ProductModel {
    /**
     * Getter only, so it stays null unless written directly, and getProduct() must be
     * null-checked.
     */
    private ProductBean product;

    public ProductBean getProduct() {
        return product;
    }

    /**
     * 商品信息，含规格属性与 SKU 列表
     */
    public static class ProductBean {
        /**
         * A numeric id sits alongside the text productId, and nothing here ties the two together.
         */
        private int id;
        private String productId;
        private String name;
        private String recommendReason;
        private String description;
        private String coverUrl;
        /**
         * Tags are a single String with a getter only, unlike the tag list in
         * CommonOfficeListItem.
         */
        private String tags;
        private String catalogType;
        private String especiallyType;
        /**
         * The base price is a double, while priceText and jdPrice are text. SkuPriceInfoBean holds
         * its own price, and nothing here says which of the two applies.
         */
        private double price;
        private String priceText;
        private String jdPrice;
        /**
         * A double with a getter only, so the deposit reads 0 when never written.
         */
        private double deposit;
        /**
         * amount and point are ints here, while HtmlDetailModel keeps its point figures as text.
         */
        private int amount;
        private int point;
        /**
         * Both the attribute list and the SKU list have getters only, so either may be null.
         */
        private List<SkuAttributesBean> skuAttributes;
        private List<SkuBean> sku;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getRecommendReason() {
            return recommendReason;
        }

        public void setRecommendReason(String recommendReason) {
            this.recommendReason = recommendReason;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getTags() {
            return tags;
        }

        public String getCatalogType() {
            return catalogType;
        }

        public void setCatalogType(String catalogType) {
            this.catalogType = catalogType;
        }

        public String getEspeciallyType() {
            return especiallyType;
        }

        public void setEspeciallyType(String especiallyType) {
            this.especiallyType = especiallyType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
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

        public double getDeposit() {
            return deposit;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public List<SkuAttributesBean> getSkuAttributes() {
            return skuAttributes;
        }

        public List<SkuBean> getSku() {
            return sku;
        }

        /**
         * 规格属性，如颜色、尺寸
         */
        public static class SkuAttributesBean {
            /**
             * The attribute id is an int and defaults to 0.
             */
            private int id;
            private String name;
            /**
             * Getter only, so an attribute with no options read in may hold null rather than an
             * empty list.
             */
            private List<ValueListBean> valueList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ValueListBean> getValueList() {
                return valueList;
            }

            /**
             * 规格属性的一个可选值
             */
            public static class ValueListBean {
                /**
                 * The option id is an int, the same type as SkuAttrListBean.attrValueId, so
                 * comparing the two needs no conversion.
                 */
                private int id;
                private String value;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * 一个 SKU 及其属性值组合和价格
         */
        public static class SkuBean {
            private String skuImgUrl;
            /**
             * Getter only, so it may be null.
             */
            private List<SkuAttrListBean> skuAttrList;
            /**
             * Getter only; a SKU without price info returns null here.
             */
            private SkuPriceInfoBean skuPriceInfo;

            public String getSkuImgUrl() {
                return skuImgUrl;
            }

            public void setSkuImgUrl(String skuImgUrl) {
                this.skuImgUrl = skuImgUrl;
            }

            public List<SkuAttrListBean> getSkuAttrList() {
                return skuAttrList;
            }

            public SkuPriceInfoBean getSkuPriceInfo() {
                return skuPriceInfo;
            }

            /**
             * SKU 对应的一个属性值
             */
            public static class SkuAttrListBean {
                /**
                 * This is the only field and it has a getter only, so it reads 0 unless the field
                 * is written directly.
                 */
                private int attrValueId;

                public int getAttrValueId() {
                    return attrValueId;
                }
            }

            /**
             * SKU 价格信息
             */
            public static class SkuPriceInfoBean {
                /**
                 * Both ids are ints, and skuId has a getter but no setter.
                 */
                private int id;
                private int skuId;
                /**
                 * The price is a double while priceText is its text form; nothing here keeps the
                 * two in step.
                 */
                private double price;
                private String priceText;
                /**
                 * returnPoint and needPoint have the same names and String type as the fields in
                 * HtmlDetailModel, so they copy across without conversion.
                 */
                private String returnPoint;
                private String needPoint;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getSkuId() {
                    return skuId;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public String getPriceText() {
                    return priceText;
                }

                public void setPriceText(String priceText) {
                    this.priceText = priceText;
                }

                public String getReturnPoint() {
                    return returnPoint;
                }

                public void setReturnPoint(String returnPoint) {
                    this.returnPoint = returnPoint;
                }

                public String getNeedPoint() {
                    return needPoint;
                }

                public void setNeedPoint(String needPoint) {
                    this.needPoint = needPoint;
                }
            }
        }
    }
}
