package io.trtc.tuikit.atomicxcore.impl.device;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The one BaseBeautyStoreImpl of the process, built on first use.
 */
public abstract class BaseBeautyStoreProvider {
    public static final Lazy<BaseBeautyStoreImpl> storeLazy = LazyKt.lazy(BaseBeautyStoreFactory.INSTANCE);

    public static BaseBeautyStoreImpl getInstance() {
        return storeLazy.getValue();
    }
}
