package com.fentedor.mediclientcbd.jsbridge;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the Java methods a page may call through the bridge: the public static methods
 * (WebView, JSONObject, JsCallback, NativeCallBack) of the classes given with clazz(), found by
 * inject() under the class's simple name and the method name.
 */
public class NativeMethodInjectHelper {

    private static NativeMethodInjectHelper instance;

    private final List<Class<?>> classes = new ArrayList<>();
    private final Map<String, Map<String, Method>> methods = new HashMap<>();

    public static synchronized NativeMethodInjectHelper getInstance() {
        if (instance == null) {
            instance = new NativeMethodInjectHelper();
        }
        return instance;
    }

    public NativeMethodInjectHelper clazz(Class<?> clazz) {
        if (clazz != null && !classes.contains(clazz)) {
            classes.add(clazz);
        }
        return this;
    }

    public void inject() {
        for (Class<?> clazz : classes) {
            Map<String, Method> byName = new HashMap<>();
            for (Method method : clazz.getDeclaredMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (Modifier.isStatic(method.getModifiers()) && Modifier.isPublic(method.getModifiers())
                        && types.length == 4 && types[0] == WebView.class && types[1] == JSONObject.class
                        && types[2] == JsCallback.class && types[3] == NativeCallBack.class) {
                    byName.put(method.getName(), method);
                }
            }
            methods.put(clazz.getSimpleName(), byName);
        }
        classes.clear();
    }

    /**
     * The bridge method, or null when the class or method was not injected.
     */
    public Method findMethod(String className, String methodName) {
        Map<String, Method> byName = methods.get(className);
        return byName == null ? null : byName.get(methodName);
    }
}
