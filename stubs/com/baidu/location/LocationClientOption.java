// Stand-in for the Baidu location SDK, which needs Baidu's location servers and a device's
// radios (neither is here): the location request settings, kept and not acted on.
package com.baidu.location;

/**
 * How a LocationClient should locate: accuracy mode, coordinate system, repeat interval and
 * whether to resolve the address. The stand-in client reports once per start whatever is set.
 */
public class LocationClientOption {

    /**
     * Accuracy mode (the spelling is the SDK's).
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    private LocationMode locationMode;
    private String coorType;
    private int scanSpan;
    private boolean needAddress;
    private boolean needDeviceDirect;

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }
}
