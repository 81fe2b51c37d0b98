/*
 * Groups past utility bills by month: historyBillList answers with a list of these, each a date
 * label and the bills listed under it. Gson builds them from the reply, matching each field name
 * to a JSON key.
 */
package com.selrotix.template.develop.waterandelec.model;

import java.util.List;

/**
 * 历史水电费账单：一个月份及该月的账单
 */
public class HistoryWaterAndElecBillModel {
    private String date;
    /**
     * Stays null, not empty, when the reply has no monthBills key, so callers iterating it need a
     * null check.
     */
    private List<MonthBillsBean> monthBills;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<MonthBillsBean> getMonthBills() {
        return monthBills;
    }

    public void setMonthBills(List<MonthBillsBean> monthBills) {
        this.monthBills = monthBills;
    }

    /**
     * 一张历史账单
     */
    public static class MonthBillsBean {
        private String billId;
        private String name;
        private String amount;
        /**
         * Kept as the server's text; nothing here parses or checks its format.
         */
        private String payDate;

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }
    }
}
