// Stand-in for the CityPicker library (not served here): the callbacks of CityPicker.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/**
 * Told of the city picked in CityPicker, and asked to locate when the user wants the located
 * city refreshed.
 */
public interface OnPickListener {
    /**
     * @param position row of the city in the picker's list, 0 being the located city
     */
    void onPick(int position, City data);

    /**
     * The user asked to locate again; answer with CityPicker.locateComplete.
     */
    void onLocate();
}
