package io.trtc.tuikit.atomicxcore.hybridapi.api;

import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for API handlers that read the params map out of a HybridRequest.
 */
public abstract class RequestParamsHelper {
    // Null-checks the request and callback against the given parameter names, then returns the request params.
    public final static Map getRequestParams(HybridRequest request, String roomID, Function1 callback, String requestID) {
        Intrinsics.checkNotNullParameter(request, roomID);
        Intrinsics.checkNotNullParameter(callback, requestID);
        // The map comes straight from the request, and the callback is never invoked here.
        return request.getParams();
    }
}
