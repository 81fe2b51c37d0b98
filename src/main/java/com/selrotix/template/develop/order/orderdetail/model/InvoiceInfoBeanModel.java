/*
 * Wraps the default invoice title as one InvoiceInfoBean, a settable pair of numeric id and title
 * text.
 */
package com.selrotix.template.develop.order.orderdetail.model;

/**
 * 默认发票抬头
 */
public class InvoiceInfoBeanModel {
    private InvoiceInfoBean invoiceInfo;

    public InvoiceInfoBean getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(InvoiceInfoBean invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    /**
     * 发票抬头信息
     */
    public static class InvoiceInfoBean {
        /**
         * An id that was never set reads as 0, not null.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
