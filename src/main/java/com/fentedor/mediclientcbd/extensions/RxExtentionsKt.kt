package com.fentedor.mediclientcbd.extensions

import mainthread.MainThreadSchedulers
import reactive.Stream
import workers.WorkerSchedulers

//线程切换扩展
fun <T> Stream<T>.io_Main(): Stream<T> = this.subscribeOn(WorkerSchedulers.io())
    .unsubscribeOn(WorkerSchedulers.io())
    .observeOn(MainThreadSchedulers.mainThread())

/**
 * Like io_Main but subscribes and unsubscribes on the single worker; results still arrive on main.
 */
fun <T> Stream<T>.switchThreadSingle(): Stream<T> = this.subscribeOn(WorkerSchedulers.single())
    .unsubscribeOn(WorkerSchedulers.single())
    .observeOn(MainThreadSchedulers.mainThread())
