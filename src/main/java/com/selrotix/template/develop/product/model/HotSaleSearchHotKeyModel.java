/*
 * Holds one keyword string; the field has package access, not private.
 */
package com.selrotix.template.develop.product.model;

/**
 *搜索细化热词
 */
public class HotSaleSearchHotKeyModel {
    /**
     *显示的关键词
     */
    String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
