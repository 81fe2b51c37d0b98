/*
 * Holds hot search keywords as a list of Strings. The setter stores the given list object itself,
 * which may be null.
 */
package com.selrotix.template.develop.product.model;

import java.util.List;

/**
 * 热门搜索关键词
 */
public class HotSearchKeywordsModel {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
