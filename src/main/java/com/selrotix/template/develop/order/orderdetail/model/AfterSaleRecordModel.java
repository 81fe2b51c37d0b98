/*
 * Carries one page of after-sale application records as a list of AfterSaleListBean entries. Each
 * entry holds a date, remarks, a voucher image URL, handling info and a status string. Only the
 * date, remarks and status can be set.
 */
package com.selrotix.template.develop.order.orderdetail.model;

import java.util.List;

/**
 * 售后申请记录分页列表
 */
public class AfterSaleRecordModel {
    /**
     * May be null or empty. The getter hands back this same list object, so changes made through
     * it show up here.
     */
    private List<AfterSaleListBean> afterSaleList;

    public List<AfterSaleListBean> getAfterSaleList() {
        return afterSaleList;
    }

    /**
     * 一条售后申请；status "0" 为处理中，其他为已处理
     */
    public static class AfterSaleListBean {
        private String createDate;
        private String remarks;
        private String vouchImageUrl;
        private String dealInfo;
        /**
         * Kept as a string, so test it with equals("0") rather than comparing numbers.
         */
        private String status;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getVouchImageUrl() {
            return vouchImageUrl;
        }

        public String getDealInfo() {
            return dealInfo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
