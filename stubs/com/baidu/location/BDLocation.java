// Stand-in for the Baidu location SDK, which needs Baidu's location servers and a device's
// radios (neither is here): one location result as the stand-in LocationClient reports it.
package com.baidu.location;

/**
 * A location result. getLocType tells a fix (TypeGpsLocation, TypeNetWorkLocation) from a
 * failure (TypeCriteriaException: nothing to locate with). The coordinates and address are only
 * meaningful for a fix; the address parts are null when unknown.
 */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private int locType = TypeCriteriaException;
    private double latitude;
    private double longitude;
    private String city;
    private String province;
    private String cityCode;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public String getCityCode() {
        return cityCode;
    }
}
