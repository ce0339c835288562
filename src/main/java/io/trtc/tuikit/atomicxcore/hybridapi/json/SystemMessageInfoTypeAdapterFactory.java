/*
 * Gson factory that supplies SystemMessageInfoTypeAdapter for SystemMessageInfo and its
 * subclasses.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import io.trtc.tuikit.atomicxcore.api.message.SystemMessageInfo;

public final class SystemMessageInfoTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!SystemMessageInfo.class.isAssignableFrom(type.getRawType())) {
            // Returning null tells Gson to ask its other factories for this type.
            return null;
        }

        @SuppressWarnings("unchecked")
        final TypeAdapter<T> adapter = (TypeAdapter<T>) new SystemMessageInfoTypeAdapter(gson);
        return adapter;
    }
}
