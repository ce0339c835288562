package com.fentedor.maxim.router.handler;

import android.content.Context;

import com.fentedor.maxim.router.facade.RouteRequest;
import com.fentedor.maxim.router.facade.callback.NavigationCallback;

/**
 * Host "bluetooth": the app has no bluetooth pages, so every such request is reported not found.
 */
public class BluetoothHandler implements RouterHandler {

    private static final BluetoothHandler INSTANCE = new BluetoothHandler();

    private BluetoothHandler() {
    }

    public static BluetoothHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void dispatcherUrl(Context context, RouteRequest request, NavigationCallback callback) {
        if (callback != null) {
            callback.onNotFound(context, request);
        }
    }
}
