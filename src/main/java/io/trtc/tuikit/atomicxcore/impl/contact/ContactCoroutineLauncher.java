package io.trtc.tuikit.atomicxcore.impl.contact;

import java.util.Map;

import kotlinx.coroutines.l0_2;
import kotlinx.coroutines.s0_2;

public abstract class ContactCoroutineLauncher {
    /**
     * Builds a SafeAsyncBlock from function2 and map, and hands it to kotlinx.coroutines.i_2.b on
     * coroutineScope.
     */
    public static final s0_2 launchCoroutine(l0_2 coroutineScope, final Map map, final jc.l_2 function2) {
        return kotlinx.coroutines.i_2.b(coroutineScope, null, null, new SafeAsyncBlock(function2, map, null), 3, null);
    }
}
