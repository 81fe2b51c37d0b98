/*
 * Holds the data of the cashback home page: amount strings, the partner grade, its deadline date
 * and display flag, a page URL and a list of recommended products. The accessors only store and
 * return fields, and waitCashBack, expireShow and partnerH5Url have getters but no setters. The
 * nested product entry has the same fields as CommisionProductListModel.ProductListBean minus
 * cashBack, but it is a separate type.
 */
package com.selrotix.template.develop.cashback.model;

import java.util.List;

/**
 * 我的返现首页数据：金额、合伙人等级与有效期、推荐返现商品；金额均为数字字符串
 */
public class UserCommisionInfoModel {
    /**
     * The three amounts are strings, so any sum or comparison needs parsing first.
     */
    private String cashWithdrawal;
    private String waitCashBack;
    private String fullCashBack;
    private String grade;
    /**
     * Text; CheckCreatePartnerOrderModel has a field with the same name and type, and nothing here
     * copies between them.
     */
    private String deadLineDate;
    /**
     * A string, not a boolean, and no allowed values are defined here.
     */
    private String expireShow;
    private String partnerH5Url;
    /**
     * setProductList keeps the given list object, and the list is null until set.
     */
    private List<ProductListBean> productList;

    public String getCashWithdrawal() {
        return cashWithdrawal;
    }

    public void setCashWithdrawal(String cashWithdrawal) {
        this.cashWithdrawal = cashWithdrawal;
    }

    public String getWaitCashBack() {
        return waitCashBack;
    }

    public String getFullCashBack() {
        return fullCashBack;
    }

    public void setFullCashBack(String fullCashBack) {
        this.fullCashBack = fullCashBack;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getDeadLineDate() {
        return deadLineDate;
    }

    public void setDeadLineDate(String deadLineDate) {
        this.deadLineDate = deadLineDate;
    }

    public String getExpireShow() {
        return expireShow;
    }

    public String getPartnerH5Url() {
        return partnerH5Url;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    /**
     * 一件推荐的返现商品
     */
    public static class ProductListBean {
        private String productId;
        private String name;
        private String coverUrl;
        private String price;
        private String cashBackAmount;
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
