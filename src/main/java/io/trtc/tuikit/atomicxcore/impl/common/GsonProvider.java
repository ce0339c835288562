package io.trtc.tuikit.atomicxcore.impl.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Shared Gson instance that serializes nulls and registers EnumAdapterFactory.
 */
public abstract class GsonProvider {
    /**
     * serializeNulls writes null fields explicitly rather than omitting them.
     */
    public static final Gson gson = new GsonBuilder()
            .serializeNulls()
            .registerTypeAdapterFactory(new EnumAdapterFactory())
            .create();

    public static final Gson getGson() {
        return gson;
    }
}
