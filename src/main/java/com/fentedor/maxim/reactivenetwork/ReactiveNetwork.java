package com.fentedor.maxim.reactivenetwork;

import com.fentedor.maxim.http.OkHttpManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * Watches whether the app can reach the internet: every few seconds it tries a TCP connection to
 * the server of OkHttpManager's base url (with none set, it looks for an active non-loopback
 * network interface) and emits true/false each time the answer changes.
 */
public class ReactiveNetwork {

    private static final long INTERVAL_MS = 2000;
    private static final int TIMEOUT_MS = 2000;
    private static final ReactiveNetwork INSTANCE = new ReactiveNetwork();

    public static ReactiveNetwork getInstance() {
        return INSTANCE;
    }

    public Observable<Boolean> observeInternetConnectivity() {
        return Observable.interval(0, INTERVAL_MS, TimeUnit.MILLISECONDS)
                .map(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long tick) {
                        return isInternetReachable();
                    }
                })
                .distinctUntilChanged();
    }

    boolean isInternetReachable() {
        String base = OkHttpManager.getBaseUrl();
        if (base != null && base.length() > 0) {
            try {
                URI uri = URI.create(base);
                if (uri.getHost() != null) {
                    int port = uri.getPort() != -1 ? uri.getPort() : ("https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80);
                    try (Socket socket = new Socket()) {
                        socket.connect(new InetSocketAddress(uri.getHost(), port), TIMEOUT_MS);
                        return true;
                    }
                }
            } catch (IOException | IllegalArgumentException e) {
                return false;
            }
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces != null && interfaces.hasMoreElements()) {
                NetworkInterface ni = interfaces.nextElement();
                if (ni.isUp() && !ni.isLoopback() && ni.getInetAddresses().hasMoreElements()) {
                    return true;
                }
            }
        } catch (SocketException ignored) {
        }
        return false;
    }
}
