/*
 * Pairs an address entry from AddressNewModel with invoice data held in a WEBillDetailModel for
 * one bill detail result. Both are plain fields with an unchecked getter and setter, and each
 * stays null until set.
 */
package com.selrotix.template.develop.order.model;

import com.selrotix.template.develop.setting.model.AddressNewModel;
import com.selrotix.template.develop.waterandelec.model.WEBillDetailModel;

public class BillDetailModel {

    private AddressNewModel.AddressListBean addressInfo;
    private WEBillDetailModel invoiceInfo;

    public AddressNewModel.AddressListBean getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressNewModel.AddressListBean addressInfo) {
        this.addressInfo = addressInfo;
    }

    public WEBillDetailModel getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(WEBillDetailModel invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }


}
