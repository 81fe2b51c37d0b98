/*
 * Region types implement this to give callers their name.
 */
package com.selrotix.template.wheel.adressselectorlib;

public interface CityInterface {
    /**
     * @return 返回地区的名字
     */
    String getCityName();
}
