/*
 * Pairs a city name with the parks in that city, where ParkBean carries each park's id and name as
 * text and the outer object keeps them in a list.
 */
package com.selrotix.template.develop.personalcenter.model;

import java.util.List;

/**
 * 一个城市及其园区列表
 */
public class CompanyParkModel {
    private String cityName;
    /**
     * Stays null until set. setPark keeps the caller's list object itself and getPark returns that
     * same object, so edits made through either reference show in both.
     */
    private List<ParkBean> park;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<ParkBean> getPark() {
        return park;
    }

    public void setPark(List<ParkBean> park) {
        this.park = park;
    }

    /**
     * 一个园区
     */
    public static class ParkBean {
        /**
         * This park id is text, while ParkModel keeps its id as an int, so matching the two needs
         * a conversion.
         */
        private String parkId;
        private String parkName;

        public String getParkId() {
            return parkId;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public String getParkName() {
            return parkName;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }
    }
}
