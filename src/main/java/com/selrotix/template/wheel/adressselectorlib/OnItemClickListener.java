/*
 * Callback given the selector, chosen item and its position.
 */
package com.selrotix.template.wheel.adressselectorlib;

public interface OnItemClickListener {
    void itemClick(AddressSelector addressSelector, CityInterface item, int pos);
}
