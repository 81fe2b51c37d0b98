package com.selrotix.template.utils;

import com.selrotix.template.develop.order.model.OfficeProcirementOrderDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the footer buttons of a cash-on-delivery office procurement order (one with a delivery
 * status), for the order list and the order detail alike.
 *
 * <p>Order status: 1 awaiting payment, 2 closed, 3 awaiting shipment, 4 awaiting receipt,
 * 5 done. Delivery (cash-on-delivery) status: 1 under review, 2 approved and awaiting shipment,
 * 3 shipped and to be paid on receipt, 4 paid on delivery, 5 review failed. A first payment with
 * status 2 is an offline payment under review.
 */
public class ProcurementOrderUtils {

    public static List<OrderoperationEnum> DisposeOrderListOfOperationButton3(
            OfficeProcirementOrderDetailModel.OrderInfoBean order) {
        List<OrderoperationEnum> operations = new ArrayList<>();
        String status = order.getStatus();
        String delivery = order.getDeliveryStatus();
        String paymentStatus = "";
        if (order.getPaymentList() != null && !order.getPaymentList().isEmpty()) {
            paymentStatus = order.getPaymentList().get(0).getStatus();
        }
        // While an offline payment is being checked nothing else can be done.
        if ("2".equals(paymentStatus)) {
            operations.add(OrderoperationEnum.PAY_CHECK);
            return operations;
        }
        if ("1".equals(status)) {
            operations.add(OrderoperationEnum.CANCEL_ORDER);
            // A failed review falls back to paying in advance; under review nothing is paid yet.
            if ("5".equals(delivery)) {
                operations.add(OrderoperationEnum.PAY_ORDER);
            }
        } else if ("2".equals(status)) {
            operations.add(OrderoperationEnum.DELETE_ORDER);
        } else if ("3".equals(status)) {
            operations.add(order.isRefund() ? OrderoperationEnum.REFUNDDETAIL : OrderoperationEnum.APPLYREFUND);
            if ("4".equals(delivery)) {
                operations.add(OrderoperationEnum.PREPAID);
            }
        } else if ("4".equals(status)) {
            operations.add(OrderoperationEnum.CHECKLOGISTICS);
            operations.add(OrderoperationEnum.CONFIRMRECEIPT);
            if ("3".equals(delivery)) {
                operations.add(OrderoperationEnum.PAY_ORDER);
            } else if ("4".equals(delivery)) {
                operations.add(OrderoperationEnum.PREPAID);
            }
        } else if ("5".equals(status)) {
            operations.add(OrderoperationEnum.DELETE_ORDER);
            if ("3".equals(delivery)) {
                operations.add(OrderoperationEnum.PAY_ORDER);
            }
        }
        // Money orders get an invoice button once the goods are paid for on delivery, except
        // while they are on the way.
        if ("1".equals(order.getType()) && "4".equals(delivery)
                && ("3".equals(status) || "5".equals(status))) {
            operations.add(order.isInvoice() ? OrderoperationEnum.APPLYBILL : OrderoperationEnum.BILLDETAIL);
        }
        return operations;
    }

    /** The detail screen offers the same buttons as the list. */
    public static List<OrderoperationEnum> DisposeOrderDetailOfOperationButton3(
            OfficeProcirementOrderDetailModel.OrderInfoBean order) {
        return DisposeOrderListOfOperationButton3(order);
    }
}
