/*
 * Keeps three base beauty levels (smoothing, whiteness and ruddiness) as float state flows and
 * applies each one to the room engine's beauty manager. Each setter logs the call, stores the
 * level in its flow, then calls the manager. reset sets the engine levels to 0 first and the flows
 * second. Readers see the levels through one BaseBeautyState built over the same flows, and a
 * single shared instance comes from storeLazy.
 */
package io.trtc.tuikit.atomicxcore.impl.device;

import com.tencent.cloud.tuikit.engine.room.DeprecatedRoomEngineAPI;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.liteav.beauty.TXBeautyManager;

import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyState;
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore;
import io.trtc.tuikit.atomicxcore.api.view.LogFactory;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BaseBeautyStoreImpl extends BaseBeautyStore {
    public static final Lazy<BaseBeautyStoreImpl> storeLazy = LazyKt.lazy(BaseBeautyStoreFactory.INSTANCE);
    public final TuikitLogger logger = LogFactory.createLogger("BaseBeautyStoreImpl", "file", "AtomicXCore-Live","BaseBeautyStoreImpl");
    public final TXBeautyManager beautyManager;
    public final MutableStateFlow<Float> smoothLevelFlow = StateFlowKt.MutableStateFlow(0.0F);
    public final MutableStateFlow<Float> whitenessLevelFlow = StateFlowKt.MutableStateFlow(0.0F);
    public final MutableStateFlow<Float> ruddyLevelFlow = StateFlowKt.MutableStateFlow(0.0F);
    public final BaseBeautyState beautyState = new BaseBeautyState(smoothLevelFlow, whitenessLevelFlow, ruddyLevelFlow);

    public BaseBeautyStoreImpl() {
        DeprecatedRoomEngineAPI roomEngine = TUIRoomEngine.sharedInstance();
        // Assigned in the constructor body, which runs after the field initializers, so the flows
        // and beautyState already exist; the engine singleton must be available when the store is
        // built.
        beautyManager = roomEngine.getBeautyManager();
    }

    @Override
    public void reset() {
        TranscriberLog.log(logger, "API: reset called", "message", 0, "API: reset called");
        // Only the three level calls are made here; the style selected by setSmoothLevel is left
        // as it was.
        beautyManager.setBeautyLevel(0.0F);
        beautyManager.setWhitenessLevel(0.0F);
        beautyManager.setRuddyLevel(0.0F);
        smoothLevelFlow.setValue(0.0F);
        whitenessLevelFlow.setValue(0.0F);
        ruddyLevelFlow.setValue(0.0F);
    }

    @Override
    public void setRuddyLevel(float ruddyLevel) {
        logger.log(0, "API: setRuddyLevel called with ruddyLevel=" + ruddyLevel);
        MutableStateFlow<Float> flow = ruddyLevelFlow;
        Float prevValue;
        Float nextValue;
        // The loop retries only if another writer changes the flow between the read and
        // compareAndSet. Because the new value ignores the old one, it always ends with the flow
        // equal to ruddyLevel, the same result as a plain set.
        do {
            prevValue = flow.getValue();
            nextValue = Float.valueOf(ruddyLevel);
        } while (!flow.compareAndSet(prevValue, nextValue));
        beautyManager.setRuddyLevel(ruddyLevel);
    }

    @Override
    public void setSmoothLevel(float smoothLevel) {
        logger.log(0, "API: setSmoothLevel called with smoothLevel=" + smoothLevel);
        MutableStateFlow<Float> flow = smoothLevelFlow;
        Float prevValue;
        Float nextValue;
        do {
            prevValue = flow.getValue();
            nextValue = Float.valueOf(smoothLevel);
        } while (!flow.compareAndSet(prevValue, nextValue));
        // Style 0 is selected again before every smoothing level. Levels are not range-checked, so
        // e.g. 12.5 is stored and forwarded unchanged.
        beautyManager.setBeautyStyle(0);
        beautyManager.setBeautyLevel(smoothLevel);
    }

    @Override
    public void setWhitenessLevel(float whitenessLevel) {
        logger.log(0, "API: setWhitenessLevel called with whitenessLevel=" + whitenessLevel);

        MutableStateFlow<Float> flow = whitenessLevelFlow;
        Float prevValue;
        Float nextValue;
        do {
            prevValue = flow.getValue();
            nextValue = Float.valueOf(whitenessLevel);
        } while (!flow.compareAndSet(prevValue, nextValue));
        beautyManager.setWhitenessLevel(whitenessLevel);
    }

    @Override
    public BaseBeautyState getBaseBeautyState() {
        return beautyState;
    }
}
