/*
 * Lazily created singleton whose clazz call passes the class to the NativeMethodInjectHelper
 * singleton and returns its result.
 */
package com.fentedor.mediclientcbd.jsbridge;

public class JSBridge {

    private volatile static JSBridge sInstance;

    private JSBridge() {

    }

    public static JSBridge getInstance() {
        if (sInstance == null) {
            // Double-checked locking on the volatile field keeps creation to one instance across
            // threads.
            synchronized (JSBridge.class) {
                if (sInstance == null) {
                    sInstance = new JSBridge();
                }
            }
        }
        return sInstance;
    }

    public NativeMethodInjectHelper clazz(Class clazz) {
        return NativeMethodInjectHelper.getInstance().clazz(clazz);
    }
}
