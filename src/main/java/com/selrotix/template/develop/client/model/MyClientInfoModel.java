/*
 * Describes one client's detail page: basic customer info, order totals for a chosen period and
 * one page of that client's orders. The orders reuse
 * OfficeProcirementOrderDetailModel.OrderInfoBean instead of a type of their own, so changes to
 * that bean change this page's rows too. The totals are plain fields and are not computed from the
 * list.
 */
package com.selrotix.template.develop.client.model;

import com.selrotix.template.develop.order.model.OfficeProcirementOrderDetailModel;

import java.util.List;

/**
 * 客户详情：客户信息、所选时间段内的订单汇总和订单列表（一页）
 */
public class MyClientInfoModel {
    /**
     * Has no setter, so only code that writes the field directly can fill it; until then
     * getCustomerInfo returns null.
     */
    private CustomerInfoBean customerInfo;
    /**
     * Int that defaults to 0 when never set; nothing ties it to the list's size, which covers only
     * one page.
     */
    private int orderNum;
    /**
     * Double, defaulting to 0.0. Binary floating point does not hold most decimal cents exactly:
     * 0.1 + 0.2 gives 0.30000000000000004, so round or format before display.
     */
    private double amount;
    private double payAmount;
    /**
     * Null until set; one page of the client's orders.
     */
    private List<OfficeProcirementOrderDetailModel.OrderInfoBean> list;

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public List<OfficeProcirementOrderDetailModel.OrderInfoBean> getList() {
        return list;
    }

    public void setList(List<OfficeProcirementOrderDetailModel.OrderInfoBean> list) {
        this.list = list;
    }

    /**
     * 客户基本信息；customerName 为推荐人
     */
    public static class CustomerInfoBean {
        private String name;
        private String phone;
        private String customerName;
        private String createDate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
