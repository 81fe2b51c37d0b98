// Stand-in for the CityPicker library (not served here): the city the device was located in, shown
// at the top of CityPicker.
package com.zaaach.citypicker.model;

/**
 * The located city.
 */
public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
