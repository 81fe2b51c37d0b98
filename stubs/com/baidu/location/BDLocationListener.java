// Stand-in for the Baidu location SDK, which needs Baidu's location servers and a device's
// radios (neither is here): the listener that receives location results.
package com.baidu.location;

/**
 * Receives each location result of a LocationClient, a fix or a failure (see BDLocation
 * getLocType).
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
