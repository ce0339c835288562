/*
 * Zero-argument Kotlin function object whose invoke builds a new BaseBeautyStoreImpl; its INSTANCE
 * is what BaseBeautyStoreImpl.storeLazy calls to create the shared store.
 */
package io.trtc.tuikit.atomicxcore.impl.device;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BaseBeautyStoreFactory extends Lambda implements Function0 {
    public static final BaseBeautyStoreFactory INSTANCE = new BaseBeautyStoreFactory();

    public BaseBeautyStoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BaseBeautyStoreImpl();
    }
}
