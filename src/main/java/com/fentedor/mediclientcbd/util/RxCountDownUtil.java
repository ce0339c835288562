/*
 * Drives second-by-second countdowns and fixed-rate loops with RxJava Flowables. Each one hands
 * back its subscription as a plain Object that destory later disposes. countdown delivers onStart,
 * onProcess and onCompleted on the Android main thread. loop has no observeOn, so its onProcess
 * calls arrive on a background thread.
 */
package com.fentedor.mediclientcbd.util;

import com.zallalio.common.log.MaxLog;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

/**
 * 定时器
 */
public class RxCountDownUtil {

  private static RxCountDownUtil instance;

  private RxCountDownUtil() {
  }

  /**
   * Unlocked lazy singleton; the class holds no state, so every caller gets equivalent behaviour.
   */
  public static RxCountDownUtil getInstance() {
    if (instance == null) {
      instance = new RxCountDownUtil();
    }
    return instance;
  }

  /**
   * intervalRange(0, time + 1, 0, 1s) emits 0..time, with the first value immediately. onProcess
   * receives time minus the tick, so time = 3 gives 3, 2, 1, 0 over three seconds, then
   * onCompleted.
   */
  public Object countdown(final int time, final CountDownCallback mCallback) {
    return io.reactivex.Flowable.intervalRange(0, time + 1, 0, 1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Subscription>() {
          @Override
          public void accept(Subscription subscription) throws Exception {
            if (mCallback != null) {
              mCallback.onStart();
            }
          }
        }).doOnNext(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            if (mCallback != null && aLong != null) {
              mCallback.onProcess(time - aLong.intValue());
            }
          }
        }).doOnComplete(new Action() {
          @Override
          public void run() throws Exception {
            if (mCallback != null) {
              mCallback.onCompleted();
            }
          }
        }).subscribe();
  }

  /**
   * Takes the Object returned by countdown or loop. Anything that is not a Disposable, or is
   * already disposed, is ignored. Disposing stops further callbacks, so a cancelled countdown
   * never reaches onCompleted.
   */
  public void destory(Object object) {
    if (object != null && object instanceof Disposable){
      Disposable d = (Disposable) object;
      if (!d.isDisposed()){
        MaxLog.d("TAG", "销毁了计时器");
        d.dispose();
      }
    }
  }

  /**
   * Ticks first at once and then every time units, passing the tick count 0, 1, 2 to onProcess. It
   * never completes and never calls onStart or onCompleted, so it runs until passed to destory.
   */
  public Object loop(int time, TimeUnit timeUnit, final CountDownCallback
      mCallback) {
    return io.reactivex.Flowable.interval(0, time, timeUnit).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            if (mCallback != null && aLong != null) {
              mCallback.onProcess(aLong.intValue());
            }
          }
        });
  }

  public interface CountDownCallback {

    void onStart();

    void onProcess(int time);

    void onCompleted();
  }
}
