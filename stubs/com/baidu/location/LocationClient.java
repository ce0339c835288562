// Stand-in for the Baidu location/map SDK (not served): the location client. This device has no location service, so each start()
// (and requestLocation() while started) delivers one result with no fix (TypeCriteriaException) to the listeners,
// on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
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
            BDLocation noFix = new BDLocation(BDLocation.TypeCriteriaException);
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(noFix);
            }
            if (started && option.getScanSpan() >= 1000) {
                schedule(option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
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

    private void schedule(long delayMillis) {
        if (!pending) {
            pending = true;
            main.postDelayed(deliver, delayMillis);
        }
    }
}
