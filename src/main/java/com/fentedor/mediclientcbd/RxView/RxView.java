package com.fentedor.mediclientcbd.RxView;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

/**
 * Clicks of a view as an Observable (one null item per click), so callers can throttle repeated
 * taps. The view's click listener is set on subscribing and removed on unsubscribing.
 */
public final class RxView {

    private RxView() {
    }

    public static Observable<Void> clicks(final View view) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(null);
                        }
                    }
                });
                subscriber.add(rx.subscriptions.Subscriptions.create(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.setOnClickListener(null);
                    }
                }));
            }
        });
    }
}
