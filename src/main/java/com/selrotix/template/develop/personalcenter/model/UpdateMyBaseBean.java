/*
 * Declares an empty class with no fields or methods.
 */
package com.selrotix.template.develop.personalcenter.model;

public class UpdateMyBaseBean {
}
