/*
 * Returns the shared DeviceStoreImpl by reading and casting the value of
 * DeviceStoreImpl.instanceLazy.
 */
package io.trtc.tuikit.atomicxcore.impl.device;

public abstract class DeviceStoreHolder {

    public static DeviceStoreImpl getInstance() {
        return (DeviceStoreImpl) DeviceStoreImpl.instanceLazy.getValue();
    }
}
