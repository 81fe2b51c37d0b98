/*
 * Holds the detail of one refund application as a single RefundInfoBean: the amount, who raised
 * it, its review status and its dates. The comment, explanation, photo and source fields are
 * read-only; the rest can be set.
 */
package com.selrotix.template.develop.order.orderdetail.model;

import java.math.BigDecimal;

/**
 * 退款申请详情
 */
public class DecorationCancelDetailModel {
    private RefundInfoBean refundInfo;

    public RefundInfoBean getRefundInfo() {
        return refundInfo;
    }

    /**
     * 退款申请；status "0" 审核中，"5" 退款成功，"2" 退款关闭，"6" 退款拒绝；source "1" 业主，"2" 客服，"3" 系统自动
     */
    public static class RefundInfoBean {
        /**
         * An id that was never set reads as 0, not null.
         */
        private int id;
        /**
         * BigDecimal keeps the money amount exact. Compare amounts with compareTo, because equals
         * also weighs scale, so 1.0 and 1.00 are not equal.
         */
        private BigDecimal amount;
        private String comment;
        private String explanation;
        private String photo;
        /**
         * Status and source are strings, so match them against codes such as "5" with equals;
         * comparing them as ints would not compile.
         */
        private String status;
        private String source;
        private String expireDate;
        private String createDate;
        private String updateDate;
        private String remarks;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public String getComment() {
            return comment;
        }

        public String getExplanation() {
            return explanation;
        }

        public String getPhoto() {
            return photo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSource() {
            return source;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
