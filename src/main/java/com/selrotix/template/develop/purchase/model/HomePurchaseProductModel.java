/*
 * Wraps one page of purchase products as a single list of the shared office list item type; the
 * list is returned as stored and may be null.
 */
package com.selrotix.template.develop.purchase.model;

import com.selrotix.template.develop.product.model.CommonOfficeListItem;

import java.util.List;

/**
 * 采购商品分页列表
 */
public class HomePurchaseProductModel {
    private List<CommonOfficeListItem> list;

    public List<CommonOfficeListItem> getList() {
        return list;
    }

    public void setList(List<CommonOfficeListItem> list) {
        this.list = list;
    }
}
