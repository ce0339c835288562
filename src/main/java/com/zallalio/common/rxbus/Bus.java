package com.zallalio.common.rxbus;

import android.os.Handler;
import android.os.Looper;

import com.zallalio.common.log.MaxLog;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.rxbus.thread.ThreadEnforcer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers posted events to the @Subscribe methods of registered objects whose tags include the
 * event's tag and whose parameter type accepts the event. Delivery is on the main thread: at once
 * when posted there, else posted to it.
 */
public class Bus {

    private static final String TAG = "RxBus";

    private final ThreadEnforcer mEnforcer;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** Registered object -> its subscriber methods. */
    private final Map<Object, List<Subscriber>> mSubscribers = new LinkedHashMap<>();

    public Bus(ThreadEnforcer enforcer) {
        mEnforcer = enforcer;
    }

    /** Registers target's @Subscribe methods (including inherited public ones); a second call does nothing. */
    public Bus register(Object target) {
        if (target == null) return this;
        mEnforcer.enforce(this);
        List<Subscriber> list = new ArrayList<>();
        for (Method method : target.getClass().getMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null) continue;
            if (method.getParameterTypes().length > 1) {
                throw new IllegalArgumentException("@Subscribe method " + method + " must take at most one parameter");
            }
            for (Tag tag : subscribe.tags()) {
                for (String value : tag.value()) {
                    list.add(new Subscriber(target, method, value));
                }
            }
        }
        synchronized (mSubscribers) {
            if (!mSubscribers.containsKey(target)) {
                mSubscribers.put(target, list);
            }
        }
        return this;
    }

    public void unregister(Object target) {
        mEnforcer.enforce(this);
        synchronized (mSubscribers) {
            mSubscribers.remove(target);
        }
    }

    /** Posts event under Tag.DEFAULT. */
    public void post(Object event) {
        post(Tag.DEFAULT, event);
    }

    public void post(String tag, Object event) {
        mEnforcer.enforce(this);
        final List<Subscriber> targets = new ArrayList<>();
        synchronized (mSubscribers) {
            for (List<Subscriber> list : mSubscribers.values()) {
                for (Subscriber s : list) {
                    if (s.accepts(tag, event)) targets.add(s);
                }
            }
        }
        if (targets.isEmpty()) {
            MaxLog.d(TAG, "no subscriber for tag " + tag);
            return;
        }
        Runnable delivery = () -> {
            for (Subscriber s : targets) {
                s.deliver(event);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            delivery.run();
        } else {
            mMainHandler.post(delivery);
        }
    }

    private final class Subscriber {
        final Object target;
        final Method method;
        final String tag;

        Subscriber(Object target, Method method, String tag) {
            this.target = target;
            this.method = method;
            this.tag = tag;
            method.setAccessible(true);
        }

        boolean accepts(String postedTag, Object event) {
            if (!tag.equals(postedTag)) return false;
            Class<?>[] params = method.getParameterTypes();
            return params.length == 0 || event == null && !params[0].isPrimitive()
                    || event != null && wrap(params[0]).isInstance(event);
        }

        void deliver(Object event) {
            synchronized (mSubscribers) {
                // Skips targets unregistered after the post.
                if (!mSubscribers.containsKey(target)) return;
            }
            try {
                if (method.getParameterTypes().length == 0) {
                    method.invoke(target);
                } else {
                    method.invoke(target, event);
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
