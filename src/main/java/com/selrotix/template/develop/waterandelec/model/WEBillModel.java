/*
 * Groups utility bills by billing period: weBillList answers with a list of these, each a date
 * label and that period's bills. Gson builds them from the reply, so the flag fields inside each
 * bill arrive as text and are told apart by comparing strings.
 */
package com.selrotix.template.develop.waterandelec.model;

import java.util.List;

/**
 * 水电账单：一个账期及该期的账单
 */
public class WEBillModel {
    private String date;
    /**
     * Null rather than empty when the reply has no monthBills key, so iterate it only after a null
     * check.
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
     * 一张水电账单；type "0" 水费，其他电费；isPay "1" 待缴；invoiceStatus "0" 未申请，"1" 已申请，"2" 已开票
     */
    public static class MonthBillsBean {
        private String billId;
        private String type;
        private String name;
        private String amount;
        /**
         * isPay and invoiceStatus have getters only. Gson still sets them, and each stays null
         * when its key is missing, a case none of the listed codes covers.
         */
        private String isPay;
        private String payDate;
        private String invoiceStatus;

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getIsPay() {
            return isPay;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }
    }
}
