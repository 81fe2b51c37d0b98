/*
 * Holds an order list whose entries reuse OfficeProcirementOrderDetailModel.OrderInfoBean; the
 * getter returns the stored list itself, null until set.
 */
package com.selrotix.template.develop.order.model;

import java.util.List;

public class OfficeProcirementOrderListModel {
    private List<OfficeProcirementOrderDetailModel.OrderInfoBean> orderList;

    public List<OfficeProcirementOrderDetailModel.OrderInfoBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OfficeProcirementOrderDetailModel.OrderInfoBean> orderList) {
        this.orderList = orderList;
    }
}
