// Stand-in for the Baidu location/map SDK (not served): the location client. As the SDK on a device, it takes the fix
// from the device: each start() (and requestLocation() while started) delivers one result to the listeners, on the main
// thread: the newest last-known position of the GPS or network provider (android.location.LocationManager), with its
// address from the system geocoder (android.location.Geocoder) where it has one; with no such position, a result with no
// fix (TypeCriteriaException).
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean pending;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            pending = false;
            if (!started) {
                return;
            }
            BDLocation result = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(result);
            }
            if (started && option.getScanSpan() >= 1000) {
                schedule(option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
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
        started = true;
        schedule(0);
    }

    public void stop() {
        started = false;
        pending = false;
        main.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    public void requestLocation() {
        if (started) {
            schedule(0);
        }
    }

    /** The device's newest last-known fix of the GPS or network provider, with its address; no fix without one. */
    private BDLocation locate() {
        LocationManager device = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location fix = device == null ? null : device.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no location permission, or no such provider on this device: no fix from it
            }
        }
        if (best == null) {
            return new BDLocation(BDLocation.TypeCriteriaException);
        }
        Address address = null;
        try {
            List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                address = found.get(0);
            }
        } catch (IOException | RuntimeException e) {
            // no geocoder on this device: the position without its address
        }
        int type = LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        return new BDLocation(type, best.getLatitude(), best.getLongitude(), address);
    }

    private void schedule(long delayMillis) {
        if (!pending) {
            pending = true;
            main.postDelayed(deliver, delayMillis);
        }
    }
}
