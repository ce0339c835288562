package location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * The app's current place. It is either picked by the user (setLocation) or fixed by the device
 * (requestLocation: the newest last-known fix, else one fresh fix within TIMEOUT_MS), with the
 * city name looked up by the system geocoder when it has one.
 */
public final class LocationHelper {

    private static final long TIMEOUT_MS = 15000;
    private static final LocationHelper INSTANCE = new LocationHelper();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private LocationData locationData;
    private boolean located;

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The current place; an empty one (0, 0, no city) until one is known. */
    public synchronized LocationData getLocationData() {
        if (locationData == null) return new LocationData();
        return locationData;
    }

    public LocationData getLocation() {
        return getLocationData();
    }

    /** Sets the place picked by the user. */
    public synchronized void setLocation(LocationData data) {
        this.locationData = data;
        this.located = false;
    }

    public synchronized boolean hasLocation() {
        return locationData != null;
    }

    /** The current place came from the device. */
    public synchronized boolean isLocated() {
        return located;
    }

    public boolean hasPermission() {
        return context != null
                && (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    public boolean isLocationEnabled() {
        LocationManager lm = manager();
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public void startLocation(LocationCallback callback) {
        requestLocation(callback);
    }

    /** Gets a device fix and reports it; callbacks come on the main thread. */
    @SuppressWarnings("MissingPermission")
    public void requestLocation(final LocationCallback callback) {
        callback.onStart();
        final LocationManager lm = manager();
        if (lm == null || !hasPermission() || !isLocationEnabled()) {
            finish(callback, null);
            return;
        }
        Location best = null;
        for (String provider : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        if (best != null) {
            deliver(callback, best);
            return;
        }
        final String provider = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        final boolean[] done = new boolean[1];
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (done[0]) return;
                done[0] = true;
                lm.removeUpdates(this);
                deliver(callback, location);
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String p) {
            }

            @Override
            public void onProviderDisabled(String p) {
            }
        };
        lm.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (done[0]) return;
                done[0] = true;
                lm.removeUpdates(listener);
                finish(callback, null);
            }
        }, TIMEOUT_MS);
    }

    private void deliver(final LocationCallback callback, final Location location) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LocationData data = new LocationData();
                data.setLatitude(location.getLatitude());
                data.setLongitude(location.getLongitude());
                data.setCity(cityOf(location));
                synchronized (LocationHelper.this) {
                    locationData = data;
                    located = true;
                }
                finish(callback, data);
            }
        }, "location-geocode").start();
    }

    private String cityOf(Location location) {
        if (context == null || !Geocoder.isPresent()) return null;
        try {
            List<Address> list = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list == null || list.isEmpty()) return null;
            Address a = list.get(0);
            return a.getLocality() != null ? a.getLocality() : a.getAdminArea();
        } catch (Exception e) {
            return null;
        }
    }

    private void finish(final LocationCallback callback, final LocationData data) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (data != null) callback.onSuccess(data);
                else callback.onFailure();
                callback.onComplete();
            }
        });
    }

    private LocationManager manager() {
        return context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
