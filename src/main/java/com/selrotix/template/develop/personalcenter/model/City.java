/*
 * Holds one province and its cities as address-picker entries; the outer class and the nested
 * CityBean both implement CityInterface.getCityName by returning their name field.
 */
package com.selrotix.template.develop.personalcenter.model;

import com.selrotix.template.wheel.adressselectorlib.CityInterface;

import java.util.ArrayList;

public   class City implements CityInterface {

    /**
     * name :
     * provinceCode :
     * city  [{"name":"武汉","cityCode":"420100"}]
     */


    public String name;
    public String provinceCode;
    public ArrayList<CityBean> city;

    @Override
    public String getCityName() {
        return name ;
    }


     /**
      * CityBean is an inner class, not a static one, so each CityBean instance needs an enclosing
      * City instance.
      */
     public   class CityBean implements CityInterface{
        /**
         * name : 武汉
         * cityCode : 420100
         */

        public String cityCode;
        public String name;

        @Override
        public String getCityName() {
            return name ;
        }
    }
}
