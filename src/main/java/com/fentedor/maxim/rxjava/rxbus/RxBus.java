package com.fentedor.maxim.rxjava.rxbus;

import android.util.Log;

import com.fentedor.maxim.rxjava.rxbus.annotation.Tag;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus on an RxJava subject. register() subscribes each @Subscribe method of an object;
 * post(tag, event) hands the event, on the main thread, to every registered method that listens
 * to the tag and takes the event's type. post(event) uses the default tag.
 */
public class RxBus {

    private static volatile RxBus sDefault;

    private final Subject<Envelope, Envelope> bus = new SerializedSubject<>(PublishSubject.<Envelope>create());
    private final Map<Object, List<Subscription>> subscriptions = new LinkedHashMap<>();

    protected RxBus() {
    }

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    /** Subscribes the object's @Subscribe methods; a second register of the same object does nothing. */
    public void register(final Object subscriber) {
        if (subscriber == null) return;
        List<Subscription> list = new ArrayList<>();
        synchronized (subscriptions) {
            if (subscriptions.containsKey(subscriber)) return;
            subscriptions.put(subscriber, list);
        }
        Scheduler main = AndroidSchedulers.mainThread();
        for (final Method method : subscribeMethods(subscriber.getClass())) {
            final Class<?> type = box(method.getParameterTypes()[0]);
            final Set<String> tags = tagsOf(method.getAnnotation(Subscribe.class));
            method.setAccessible(true);
            Subscription s = bus.filter(new Func1<Envelope, Boolean>() {
                @Override
                public Boolean call(Envelope e) {
                    return tags.contains(e.tag) && type.isInstance(e.event);
                }
            }).observeOn(main).subscribe(new Action1<Envelope>() {
                @Override
                public void call(Envelope e) {
                    synchronized (subscriptions) {
                        if (!subscriptions.containsKey(subscriber)) return;
                    }
                    try {
                        invoke(subscriber, method, e.event);
                    } catch (RuntimeException ex) {
                        // One failing receiver must not end its subscription for later events.
                        Log.e("RxBus", "receiver " + method + " failed on tag " + e.tag, ex);
                    }
                }
            });
            list.add(s);
        }
    }

    public boolean hasRegistered(Object subscriber) {
        synchronized (subscriptions) {
            return subscriptions.containsKey(subscriber);
        }
    }

    public void unRegister(Object subscriber) {
        List<Subscription> list;
        synchronized (subscriptions) {
            list = subscriptions.remove(subscriber);
        }
        if (list != null) {
            for (Subscription s : list) s.unsubscribe();
        }
    }

    public void unregister(Object subscriber) {
        unRegister(subscriber);
    }

    public void post(Object event) {
        post(Tag.DEFAULT, event);
    }

    public void post(String tag, Object event) {
        if (tag == null || event == null) return;
        bus.onNext(new Envelope(tag, event));
    }

    private static void invoke(Object target, Method method, Object event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Method> subscribeMethods(Class<?> clazz) {
        List<Method> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) break;
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length == 1
                        && seen.add(m.getName() + m.getParameterTypes()[0].getName())) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    private static Set<String> tagsOf(Subscribe subscribe) {
        Set<String> tags = new HashSet<>();
        for (Tag tag : subscribe.tags()) tags.add(tag.value());
        if (tags.isEmpty()) tags.add(Tag.DEFAULT);
        return tags;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Envelope {
        final String tag;
        final Object event;

        Envelope(String tag, Object event) {
            this.tag = tag;
            this.event = event;
        }
    }
}
