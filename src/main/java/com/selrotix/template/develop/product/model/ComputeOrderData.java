/*
 * Declares an empty class: no fields, and only the default constructor.
 */
package com.selrotix.template.develop.product.model;

public class ComputeOrderData {
}
