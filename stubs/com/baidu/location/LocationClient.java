// Stand-in for the Baidu location SDK, which needs Baidu's location servers and a device's
// radios (neither is here): start() reports one result to the registered listeners on the main
// looper, a failure with no fix unless the system property "baidu.location" holds
// "lat,lng[,city]", in which case it reports that fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates the device. Each start() gives one result, delivered only if the client is still
 * started when it arrives.
 */
public class LocationClient {

    private static final String LOCATION_PROPERTY = "baidu.location";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;
    /** Counts starts, so a result posted for an earlier start is dropped after a restart. */
    private int startCount;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        final int thisStart = ++startCount;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || thisStart != startCount) {
                    return;
                }
                BDLocation location = currentLocation();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * The fix from the "baidu.location" property, or a failure when it is unset or unreadable.
     */
    private static BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null) {
            return location;
        }
        String[] parts = value.split(",", 3);
        if (parts.length < 2) {
            return location;
        }
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            if (parts.length == 3 && !parts[2].trim().isEmpty()) {
                location.setCity(parts[2].trim());
            }
            location.setLocType(BDLocation.TypeNetWorkLocation);
        } catch (NumberFormatException e) {
            // An unreadable property is treated as no fix.
        }
        return location;
    }
}
