/*
 * Starts block as a Deferred on the given scope, with block and map wrapped by safeAsyncBlock.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

public abstract class ContactCoroutineLauncher {
    /**
     * Runs safeAsyncBlock(block, map) through kotlinx.coroutines.BuildersKt.async on coroutineScope.
     */
    public static final Deferred launchCoroutine(CoroutineScope coroutineScope, final Map map, final kotlin.jvm.functions.Function1 block) {
        // CoroutineStart.DEFAULT schedules the coroutine at once. EmptyCoroutineContext adds
        // nothing, so the scope's own context and dispatcher apply.
        return kotlinx.coroutines.BuildersKt.async(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SafeAsyncBlockKt.safeAsyncBlock(block, map, continuation));
    }
}
