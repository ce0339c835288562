/*
 * Backs a native key-value store with a private SharedPreferences file. Native code constructs it
 * with a handle and then calls its typed getters and setters. Each method prefixes the key before
 * touching the file. A null key makes getters return the default (false for isKeyExists) and makes
 * writers do nothing. Writes use apply, which updates the in-memory map at once and saves to disk
 * asynchronously, so later reads see the new value.
 */
package com.tencent.cloud.tuikit.engine.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.cloud.tuikit.engine.common.ContextProvider;
import com.tencent.liteav.base.annotations.CalledByNative;
import com.tencent.liteav.base.annotations.JNINamespace;

@JNINamespace("tuikit::engine::basic")
public class LocalStorage {
    private static final String LOCAL_STORAGE_KEY_PREFIX = "__tuikit_room_engine__";
    private static final String PREFERENCE_FILE_NAME     = "tuikit_room_engine_settings";

    private final SharedPreferences mPreferences;

    /**
     * Native handle given at construction; destroy resets it to 0.
     */
    private long                    mNativeLocalStorage;

    @CalledByNative
    public LocalStorage(long nativeLocalStorage) {
        mPreferences = ContextProvider.getApplicationContext().getSharedPreferences(
                PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);

        mNativeLocalStorage = nativeLocalStorage;
    }

    @CalledByNative
    public boolean getBool(String key, boolean defaultValue) {
        if (key == null) {
            return defaultValue;
        }

        // For example, key "volume" is stored as "__tuikit_room_engine__volume".
        final String localKey = LOCAL_STORAGE_KEY_PREFIX + key;
        return mPreferences.getBoolean(localKey, defaultValue);
    }

    @CalledByNative
    public String getString(String key, String defaultValue) {
        if (key == null) {
            return defaultValue;
        }

        final String localKey = LOCAL_STORAGE_KEY_PREFIX + key;
        return mPreferences.getString(localKey, defaultValue);
    }

    @CalledByNative
    public long getUInt64(String key, long defaultValue) {
        if (key == null) {
            return defaultValue;
        }

        final String localKey = LOCAL_STORAGE_KEY_PREFIX + key;
        // SharedPreferences throws ClassCastException if this key holds a non-long value.
        return mPreferences.getLong(localKey, defaultValue);
    }

    @CalledByNative
    public boolean isKeyExists(String key) {
        if (key == null) {
            return false;
        }

        final String localKey = LOCAL_STORAGE_KEY_PREFIX + key;
        // Checks the prefixed key, so keys written by other code without the prefix are not seen.
        return mPreferences.contains(localKey);
    }

    @CalledByNative
    public void removeKey(String key) {
        if (key == null) {
            return;
        }

        final String localKey = LOCAL_STORAGE_KEY_PREFIX + key;
        mPreferences.edit().remove(localKey).apply();
    }

    @CalledByNative
    public void setBool(String key, boolean value) {
        if (key == null) {
            return;
        }

        final String localKey = LOCAL_STORAGE_KEY_PREFIX + key;
        mPreferences.edit().putBoolean(localKey, value).apply();
    }

    @CalledByNative
    public void setString(String key, String value) {
        if (key == null) {
            return;
        }

        final String localKey = LOCAL_STORAGE_KEY_PREFIX + key;
        // A null value makes putString act like remove, so isKeyExists then returns false.
        mPreferences.edit().putString(localKey, value).apply();
    }

    @CalledByNative
    public void setUInt64(String key, long value) {
        if (key == null) {
            return;
        }

        final String localKey = LOCAL_STORAGE_KEY_PREFIX + key;
        // Java long is signed, so an unsigned 64-bit value keeps its bits but reads as negative in
        // Java above Long.MAX_VALUE.
        mPreferences.edit().putLong(localKey, value).apply();
    }

    @CalledByNative
    public void destroy() {
        mNativeLocalStorage = 0;
    }
}
