package io.trtc.tuikit.atomicxcore.hybridapi.api;

import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kc.n_2;

/**
 * Base for API handlers that read the params map out of a HybridRequest.
 */
public abstract class RequestParamsHelper {
    // Null-checks the request and callback against the given parameter names, then returns the request params.
    public final static Map getRequestParams(HybridRequest request, String roomID, Function1 callback, String requestID) {
        n_2.f(request, roomID);
        n_2.f(callback, requestID);
        // The map comes straight from the request, and the callback is never invoked here.
        return request.getParams();
    }
}
