package com.zallalio.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.zallalio.common.log.MaxLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;

/**
 * Keeps values in one SharedPreferences file. Strings, numbers and booleans are stored as such;
 * other (Serializable) objects are stored serialised as Base64 text. init must run first.
 */
public class SPUtil {

    public static final String FILE_NAME = "common_share_data";

    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        if (sPreferences == null) {
            throw new IllegalStateException("SPUtil.init(context) has not been called");
        }
        return sPreferences;
    }

    public static void save(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, serialize(value));
        }
        editor.apply();
    }

    /**
     * Reads key as the type of defaultValue, which is returned when the key is absent. A default
     * that is not a string, number or boolean reads a serialised object.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (!sp.contains(key)) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof String) {
                return sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            }
            Object value = getObject(key);
            return value == null ? defaultValue : value;
        } catch (ClassCastException e) {
            MaxLog.e("SPUtil", "stored " + key + " has another type: " + e.getMessage());
            return defaultValue;
        }
    }

    /** A serialised object saved under key, or null. */
    public static Object getObject(String key) {
        String text = sp().getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            MaxLog.e("SPUtil", "read " + key + " failed: " + e.getMessage());
            return null;
        }
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public static void clearData() {
        sp().edit().clear().apply();
    }

    private static String serialize(Object value) {
        if (!(value instanceof Serializable)) {
            throw new IllegalArgumentException(value.getClass().getName() + " is not Serializable");
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            throw new IllegalStateException("cannot serialise " + value.getClass().getName(), e);
        }
    }
}
