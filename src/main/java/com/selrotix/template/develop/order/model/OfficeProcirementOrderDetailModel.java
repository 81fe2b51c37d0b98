/*
 * Models one procurement order's detail: the outer object pairs an OrderInfoBean with an
 * AddressInfoBean, and the order bean carries lists of SkuDetailsBean items and PaymentListBean
 * payments. The order bean and its two nested types implement Serializable, so that part of the
 * tree can go through Java serialization, while the outer class and the address bean cannot.
 * Accessors only store and return fields, so every check on codes and amounts happens in callers.
 * Several order fields have getters only and stay at their defaults unless written directly.
 */
package com.selrotix.template.develop.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * 采购订单详情：订单信息与收货地址
 */
public class OfficeProcirementOrderDetailModel {
    /**
     * Null until setOrderInfo runs; check before reading its nested lists.
     */
    private OrderInfoBean orderInfo;
    /**
     * AddressInfoBean is not Serializable, so writing it, or this outer object, to an
     * ObjectOutputStream throws NotSerializableException.
     */
    private AddressInfoBean addressInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public AddressInfoBean getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfoBean addressInfo) {
        this.addressInfo = addressInfo;
    }

    /**
     * 采购订单信息；status "1" 待付款，"2" 已关闭，"3" 待发货，"4" 待收货，"5" 已完成；orderType "0" 普通，"1" 拼团，"2" 合伙人
     */
    public static class OrderInfoBean implements Serializable {
        private int id;
        private String orderNum;
        /**
         * type is a String separate from orderType; the codes listed above cover orderType only.
         */
        private String type;
        private String orderType;
        private String status;
        private String assembleStatus;
        /**
         * deliveryStatus, deliveryRemark, couponDiscount, refundSource, shippingTime and
         * deadlineTime have getters but no setters, so outside this class they can only be filled
         * by writing the private fields directly, as reflection-based mapping does.
         */
        private String deliveryStatus;
        private String deliveryRemark;
        /**
         * price, cashPrice and preferentialPrice are text and need parsing before arithmetic;
         * parsing null or an empty string throws.
         */
        private String price;
        /**
         * A double, unlike the String prices, and 0.0 when never set; mixing it with parsed prices
         * in double arithmetic can show binary rounding, for example 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double couponDiscount;
        private String cashPrice;
        private String preferentialPrice;
        /**
         * An int defaulting to 0 when never set.
         */
        private int returnPoint;
        private String refundSource;
        private String closeReason;
        private String remarks;
        private String createDate;
        private String updateDate;
        private String shippingTime;
        private String expireDate;
        private String deadlineTime;
        private String validDateStr;
        /**
         * The three flags default to false; nothing here keeps refund and inRefund consistent with
         * each other or with status.
         */
        private boolean invoice;
        private boolean refund;
        private boolean inRefund;
        /**
         * Null when never set; iterate only after a null check.
         */
        private List<SkuDetailsBean> skuDetails;
        /**
         * Each entry is one payment; here the payment status is a String, while the
         * DecorationOrderItemDetail payment status is an int.
         */
        private List<PaymentListBean> paymentList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAssembleStatus() {
            return assembleStatus;
        }

        public void setAssembleStatus(String assembleStatus) {
            this.assembleStatus = assembleStatus;
        }

        public String getDeliveryStatus() {
            return deliveryStatus;
        }

        public String getDeliveryRemark() {
            return deliveryRemark;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public double getCouponDiscount() {
            return couponDiscount;
        }

        public String getCashPrice() {
            return cashPrice;
        }

        public void setCashPrice(String cashPrice) {
            this.cashPrice = cashPrice;
        }

        public String getPreferentialPrice() {
            return preferentialPrice;
        }

        public void setPreferentialPrice(String preferentialPrice) {
            this.preferentialPrice = preferentialPrice;
        }

        public int getReturnPoint() {
            return returnPoint;
        }

        public void setReturnPoint(int returnPoint) {
            this.returnPoint = returnPoint;
        }

        public String getRefundSource() {
            return refundSource;
        }

        public String getCloseReason() {
            return closeReason;
        }

        public void setCloseReason(String closeReason) {
            this.closeReason = closeReason;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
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

        public String getShippingTime() {
            return shippingTime;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getDeadlineTime() {
            return deadlineTime;
        }

        public String getValidDateStr() {
            return validDateStr;
        }

        public void setValidDateStr(String validDateStr) {
            this.validDateStr = validDateStr;
        }

        public boolean isInvoice() {
            return invoice;
        }

        public void setInvoice(boolean invoice) {
            this.invoice = invoice;
        }

        public boolean isRefund() {
            return refund;
        }

        public void setRefund(boolean refund) {
            this.refund = refund;
        }

        public boolean isInRefund() {
            return inRefund;
        }

        public void setInRefund(boolean inRefund) {
            this.inRefund = inRefund;
        }

        public List<SkuDetailsBean> getSkuDetails() {
            return skuDetails;
        }

        /**
         * Stores the given list itself, not a copy; for Java serialization that list object must
         * be serializable too, as ArrayList is, besides its elements.
         */
        public void setSkuDetails(List<SkuDetailsBean> skuDetails) {
            this.skuDetails = skuDetails;
        }

        public List<PaymentListBean> getPaymentList() {
            return paymentList;
        }

        public void setPaymentList(List<PaymentListBean> paymentList) {
            this.paymentList = paymentList;
        }

        /**
         * 订单中的商品
         */
        public static class SkuDetailsBean implements Serializable {
            private String productId;
            private String skuName;
            private String skuProperty;
            private String skuPrice;
            /**
             * Defaults to 0 when never set.
             */
            private int skuNum;
            private String skuImgUrl;
            private String skuUrl;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getSkuProperty() {
                return skuProperty;
            }

            public void setSkuProperty(String skuProperty) {
                this.skuProperty = skuProperty;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(String skuPrice) {
                this.skuPrice = skuPrice;
            }

            public int getSkuNum() {
                return skuNum;
            }

            public void setSkuNum(int skuNum) {
                this.skuNum = skuNum;
            }

            public String getSkuImgUrl() {
                return skuImgUrl;
            }

            public void setSkuImgUrl(String skuImgUrl) {
                this.skuImgUrl = skuImgUrl;
            }

            public String getSkuUrl() {
                return skuUrl;
            }

            public void setSkuUrl(String skuUrl) {
                this.skuUrl = skuUrl;
            }
        }

        /**
         * 订单的一笔支付；status "0" 未激活，"1" 待付款，"2" 线下支付审核中，"3" 已支付
         */
        public static class PaymentListBean implements Serializable {
            private int id;
            private String name;
            private String amount;
            /**
             * A String that is null when never set, so unlike the int status in
             * DecorationOrderItemDetail an unset entry does not read as "0"; "0".equals(status) is
             * false for null rather than throwing.
             */
            private String status;
            /**
             * Kept as received text, null until set; date comparison needs parsing by the caller.
             */
            private String payDate;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPayDate() {
                return payDate;
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate;
            }
        }
    }

    /**
     * 收货地址
     */
    public static class AddressInfoBean {
        private String name;
        /**
         * Held as text, so leading zeros and a plus sign are kept.
         */
        private String phone;
        private String provName;
        private String cityName;
        private String distName;
        private String detail;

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

        public String getProvName() {
            return provName;
        }

        public void setProvName(String provName) {
            this.provName = provName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistName() {
            return distName;
        }

        public void setDistName(String distName) {
            this.distName = distName;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
