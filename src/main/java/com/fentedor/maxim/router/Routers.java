package com.fentedor.maxim.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Opens an activity from a url such as router://chat?groupId=12 : the host (and path) name a
 * route registered with map(), the query parameters become intent extras, typed by the route's
 * ExtraTypes. A route format may hold ":name" parts that take a path segment as extra "name".
 * The routes of RouterMapping are registered on first use.
 */
public class Routers {

    public static final String KEY_RAW_URL = "com.fentedor.maxim.router.KeyRawUrl";

    private static final List<Mapping> mappings = new ArrayList<>();
    private static boolean initialized;

    private static synchronized void initIfNeed() {
        if (!initialized) {
            initialized = true;
            // Looked up by name, so the router itself builds even while some mapped screens don't.
            try {
                Class.forName("com.fentedor.maxim.router.RouterMapping").getMethod("map").invoke(null);
            } catch (ClassNotFoundException e) {
                // No route table in this build: every url is reported not found.
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("route table failed to load", e);
            }
        }
    }

    public static synchronized void map(String format, Class<?> activity, ExtraTypes extraTypes) {
        mappings.add(new Mapping(format, activity, extraTypes != null ? extraTypes : new ExtraTypes()));
    }

    /** Routes with more fixed segments come first, so "user/list" wins over "user/:id". */
    public static synchronized void sort() {
        Collections.sort(mappings, new Comparator<Mapping>() {
            @Override
            public int compare(Mapping a, Mapping b) {
                return b.fixedSegments() - a.fixedSegments();
            }
        });
    }

    public static boolean open(Context context, String url) {
        return open(context, url == null ? null : Uri.parse(url), null);
    }

    public static boolean open(Context context, String url, RouterCallback callback) {
        return open(context, url == null ? null : Uri.parse(url), callback);
    }

    public static boolean open(Context context, String url, int requestCode, RouterCallback callback) {
        return open(context, url == null ? null : Uri.parse(url), requestCode, callback);
    }

    public static boolean open(Context context, Uri uri) {
        return open(context, uri, null);
    }

    public static boolean open(Context context, Uri uri, RouterCallback callback) {
        return open(context, uri, -1, callback);
    }

    /** requestCode >= 0 starts it for a result (context must then be an Activity). */
    public static boolean open(Context context, Uri uri, int requestCode, RouterCallback callback) {
        if (uri == null) {
            return false;
        }
        if (callback != null && callback.beforeOpen(context, uri)) {
            return false;
        }
        Intent intent;
        try {
            intent = resolve(context, uri);
        } catch (RuntimeException e) {
            if (callback != null) callback.error(context, uri, e);
            return false;
        }
        if (intent == null) {
            if (callback != null) callback.notFound(context, uri);
            return false;
        }
        try {
            if (requestCode >= 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (RuntimeException e) {
            if (callback != null) callback.error(context, uri, e);
            return false;
        }
        if (callback != null) callback.afterOpen(context, uri);
        return true;
    }

    /** The intent for the url, or null when no route matches it. */
    public static Intent resolve(Context context, Uri uri) {
        initIfNeed();
        List<String> target = new ArrayList<>();
        if (uri.getHost() != null) target.add(uri.getHost());
        target.addAll(uri.getPathSegments());
        List<Mapping> copy;
        synchronized (Routers.class) {
            copy = new ArrayList<>(mappings);
        }
        for (Mapping mapping : copy) {
            Bundle extras = mapping.match(target);
            if (extras == null) continue;
            Set<String> names = UriCompact.getQueryParameterNames(uri);
            for (String name : names) {
                put(extras, mapping.extraTypes, name, uri.getQueryParameter(name));
            }
            extras.putString(KEY_RAW_URL, uri.toString());
            Intent intent = new Intent(context, mapping.activity);
            intent.putExtras(extras);
            return intent;
        }
        return null;
    }

    private static void put(Bundle bundle, ExtraTypes types, String name, String value) {
        String key = types.transfer(name);
        if (value == null) {
            bundle.putString(key, null);
            return;
        }
        try {
            switch (types.getType(name)) {
                case ExtraTypes.INT: bundle.putInt(key, Integer.parseInt(value)); break;
                case ExtraTypes.LONG: bundle.putLong(key, Long.parseLong(value)); break;
                case ExtraTypes.BOOL: bundle.putBoolean(key, Boolean.parseBoolean(value)); break;
                case ExtraTypes.SHORT: bundle.putShort(key, Short.parseShort(value)); break;
                case ExtraTypes.FLOAT: bundle.putFloat(key, Float.parseFloat(value)); break;
                case ExtraTypes.DOUBLE: bundle.putDouble(key, Double.parseDouble(value)); break;
                case ExtraTypes.BYTE: bundle.putByte(key, Byte.parseByte(value)); break;
                case ExtraTypes.CHAR: bundle.putChar(key, value.isEmpty() ? '\0' : value.charAt(0)); break;
                default: bundle.putString(key, value); break;
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("route parameter " + name + " is not a number: " + value, e);
        }
    }

    private static final class Mapping {
        final String[] segments;
        final Class<?> activity;
        final ExtraTypes extraTypes;

        Mapping(String format, Class<?> activity, ExtraTypes extraTypes) {
            String f = format;
            int scheme = f.indexOf("://");
            if (scheme >= 0) f = f.substring(scheme + 3);
            while (f.startsWith("/")) f = f.substring(1);
            this.segments = f.isEmpty() ? new String[0] : f.split("/");
            this.activity = activity;
            this.extraTypes = extraTypes;
        }

        int fixedSegments() {
            int n = 0;
            for (String s : segments) if (!s.startsWith(":")) n++;
            return n * 100 + segments.length;
        }

        /** Path extras when the segments match (names case-insensitively), else null. */
        Bundle match(List<String> target) {
            if (target.size() != segments.length) return null;
            Bundle extras = new Bundle();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith(":")) {
                    put(extras, extraTypes, s.substring(1), target.get(i));
                } else if (!s.equalsIgnoreCase(target.get(i))) {
                    return null;
                }
            }
            return extras;
        }
    }
}
