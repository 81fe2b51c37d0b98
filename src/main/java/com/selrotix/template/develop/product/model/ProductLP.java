/*
 * Pairs a count stored as a String with a list of CommonOfficeListItem; getProductList returns the
 * same list reference that setProductList stored.
 */
package com.selrotix.template.develop.product.model;

import java.util.List;

public class ProductLP {
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<CommonOfficeListItem> getProductList() {
        return productList;
    }

    public void setProductList(List<CommonOfficeListItem> productList) {
        this.productList = productList;
    }

    private List<CommonOfficeListItem> productList;
}
