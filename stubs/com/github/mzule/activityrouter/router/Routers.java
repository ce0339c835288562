// Stand-in for ActivityRouter (not served): the route table and the calls that open a url. A url such as
// "medidoctor://orderList?index=1" opens the Activity mapped to its host ("orderList"), with each query parameter
// as an extra typed by the route's ExtraTypes. The table is filled once from the RouterMapping_<module> classes.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Routers {
    /** The modules whose RouterMapping_<module>.map() fills the table. */
    private static final String[] MODULES = {"app", "trtcliveroomdemo"};

    private static final Map<String, Mapping> MAPPINGS = new HashMap<>();
    private static boolean initialized;

    private static final class Mapping {
        final Class<? extends Activity> activity;
        final MethodInvoker method;
        final ExtraTypes extraTypes;

        Mapping(Class<? extends Activity> activity, MethodInvoker method, ExtraTypes extraTypes) {
            this.activity = activity;
            this.method = method;
            this.extraTypes = extraTypes;
        }
    }

    public static void map(String format, Class<? extends Activity> activity, MethodInvoker method, ExtraTypes extraTypes) {
        MAPPINGS.put(format, new Mapping(activity, method, extraTypes != null ? extraTypes : new ExtraTypes()));
    }

    private static synchronized void initIfNeed() {
        if (initialized) {
            return;
        }
        initialized = true;
        for (String module : MODULES) {
            try {
                Class<?> mapping = Class.forName(Routers.class.getPackage().getName() + ".RouterMapping_" + module);
                Method map = mapping.getMethod("map");
                map.invoke(null);
            } catch (ClassNotFoundException e) {
                // that module is not in this build
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Route table of module " + module + " failed", e);
            }
        }
    }

    public static boolean open(Context context, String url) {
        return open(context, Uri.parse(url), -1, null);
    }

    public static boolean open(Context context, Uri uri) {
        return open(context, uri, -1, null);
    }

    /** Opens the url; an Activity context opens it for a result with the request code. */
    public static boolean open(Context context, String url, int requestCode, RouterCallback callback) {
        return open(context, Uri.parse(url), requestCode, callback);
    }

    public static boolean openForResult(Activity activity, String url, int requestCode) {
        return open(activity, Uri.parse(url), requestCode, null);
    }

    public static boolean openForResult(Activity activity, Uri uri, int requestCode) {
        return open(activity, uri, requestCode, null);
    }

    /** The Intent that the url opens, or null when no route has its key. */
    public static Intent resolve(Context context, Uri uri) {
        initIfNeed();
        Mapping mapping = MAPPINGS.get(uri.getHost());
        if (mapping == null || mapping.activity == null) {
            return null;
        }
        Intent intent = new Intent(context, mapping.activity);
        intent.putExtras(parseExtras(uri, mapping.extraTypes));
        return intent;
    }

    private static boolean open(Context context, Uri uri, int requestCode, RouterCallback callback) {
        initIfNeed();
        Mapping mapping = uri.getHost() == null ? null : MAPPINGS.get(uri.getHost());
        if (mapping == null) {
            if (callback != null) {
                callback.notFound(context, uri);
            }
            return false;
        }
        if (mapping.method != null) {
            mapping.method.invoke(context, parseExtras(uri, mapping.extraTypes));
            return true;
        }
        Intent intent = resolve(context, uri);
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }

    private static Bundle parseExtras(Uri uri, ExtraTypes extraTypes) {
        Bundle extras = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            String key = extraTypes.transfer(name);
            switch (extraTypes.getType(name)) {
                case ExtraTypes.INT:
                    try {
                        extras.putInt(key, Integer.parseInt(value));
                    } catch (NumberFormatException e) {
                        extras.putString(key, value);
                    }
                    break;
                case ExtraTypes.BOOL:
                    extras.putBoolean(key, Boolean.parseBoolean(value));
                    break;
                default:
                    extras.putString(key, value);
            }
        }
        return extras;
    }
}
