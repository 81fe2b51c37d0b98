package com.selrotix.template.develop.product.model;

/**
 * 加入购物车结果
 */
public class AddCarModel {
}
