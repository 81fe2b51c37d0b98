/*
 * Declares an empty class with no fields or methods.
 */
package com.selrotix.template.develop.order.orderdetail.model;

public class NullObjectModel {
}
