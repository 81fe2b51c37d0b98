/*
 * A plain data holder for an order-reactivation (补登) request. It wraps one RepairInfoBean, which
 * is read through getters; only the date and the reason have setters.
 */
package com.selrotix.template.develop.order.model;

/**
 * 订单重新激活（补登）申请信息
 */
public class RepairInfoModel {
    /**
     * Null until something fills it. getRepairInfo returns it unchanged, so callers must handle
     * null.
     */
    private RepairInfoBean repairInfo;

    public RepairInfoBean getRepairInfo() {
        return repairInfo;
    }

    /**
     * 重新激活申请；repairState 1 为已申请，isAdmin "0" 为用户本人发起
     */
    public static class RepairInfoBean {
        private int repairState;
        private String isAdmin;
        private String createDate;
        private String reason;

        public int getRepairState() {
            return repairState;
        }

        public String getIsAdmin() {
            return isAdmin;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
