/*
 * Scheduler shortcuts for RxJava Observables, with subscription and disposal on a background
 * scheduler and delivery of results on the Android main thread.
 */
package com.fentedor.mediclientcbd.extensions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

//线程切换扩展
fun <T> Observable<T>.io_Main(): Observable<T> = this.subscribeOn(Schedulers.io())
    .unsubscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Schedulers.single() is one shared thread, so upstream work through here runs one task at a time.
 */
fun <T> Observable<T>.switchThreadSingle(): Observable<T> = this.subscribeOn(Schedulers.single())
    .unsubscribeOn(Schedulers.single())
    .observeOn(AndroidSchedulers.mainThread())
