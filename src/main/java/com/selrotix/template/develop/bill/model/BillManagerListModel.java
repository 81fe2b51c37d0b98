/*
 * Wraps a list of invoice titles. The top-level list has only a getter, and every entry field has
 * a getter and a setter except defaultX, which has a getter only. No method filters, sorts or
 * validates entries, so a null or empty list reaches callers as it is.
 */
package com.selrotix.template.develop.bill.model;

import java.util.List;

/**
 * 发票抬头列表
 */
public class BillManagerListModel {
    /**
     * The getter returns the same list object, and a null list is not replaced by an empty one.
     */
    private List<InvoiceInfoListBean> invoiceInfoList;

    public List<InvoiceInfoListBean> getInvoiceInfoList() {
        return invoiceInfoList;
    }

    /**
     * 一条发票抬头；type 为 "1" 是个人，"3" 是增值税专票抬头
     */
    public static class InvoiceInfoListBean {
        private int id;
        /**
         * Compared as text; values other than the two named in the class comment pass through
         * unchecked.
         */
        private String type;
        private String title;
        /**
         * taxNo, address, tel, bankName and bankNo are free strings with no format check here.
         */
        private String taxNo;
        private String address;
        private String tel;
        private String bankName;
        private String bankNo;
        /**
         * A primitive boolean, so an entry that never had it set reads false.
         */
        private boolean defaultX;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTaxNo() {
            return taxNo;
        }

        public void setTaxNo(String taxNo) {
            this.taxNo = taxNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public boolean isDefaultX() {
            return defaultX;
        }
    }
}
