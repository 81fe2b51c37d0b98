/*
 * Carries one list of visit records plus five summary figures: visit, register, require and order
 * counts, and an amount, all with setters. Each ListBean keeps an id, company, address and visit
 * date as text.
 */
package com.selrotix.template.develop.location.model;

import java.util.List;

/**
 * 拜访记录列表及当日统计；统计数字均为字符串
 */
public class VisitRecordBean {
    /**
     * Showing or adding these means parsing them: Integer.parseInt("3") gives 3, but a value never
     * set is null, and parseInt(null) throws NumberFormatException.
     */
    private String visitNum;
    private String registerNum;
    private String requireNum;
    private String orderNum;
    /**
     * Text like the counts; this class fixes no number format for it.
     */
    private String amount;
    /**
     * The setter stores the caller's list, not a copy, so later edits to that list show up here.
     */
    private List<ListBean> list;

    public String getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(String visitNum) {
        this.visitNum = visitNum;
    }

    public String getRegisterNum() {
        return registerNum;
    }

    public void setRegisterNum(String registerNum) {
        this.registerNum = registerNum;
    }

    public String getRequireNum() {
        return requireNum;
    }

    public void setRequireNum(String requireNum) {
        this.requireNum = requireNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条拜访记录
     */
    public static class ListBean {
        /**
         * Getter only: the record's id can't be changed through this class, unlike the other three
         * fields.
         */
        private String visitId;
        private String company;
        private String address;
        private String visitDate;

        public String getVisitId() {
            return visitId;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(String visitDate) {
            this.visitDate = visitDate;
        }
    }
}
