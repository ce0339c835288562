package com.fentedor.mediclientcbd.util;

import com.zallalio.common.log.MaxLog;

import j9.b_2;

import java.util.concurrent.TimeUnit;

import l9.a_2;
import l9.d_2;

import md.c_2;

/**
 * 定时器
 */
public class RxCountDownUtil {

  private static RxCountDownUtil instance;

  private RxCountDownUtil() {
  }

  public static RxCountDownUtil getInstance() {
    if (instance == null) {
      instance = new RxCountDownUtil();
    }
    return instance;
  }

  /**
   * onProcess gets time minus the emitted value, so with time 10 an emitted 3 reports 7. Pass the
   * returned object to destory to end it.
   */
  public Object countdown(final int time, final CountDownCallback mCallback) {
    return f9.c_2.n(0, time + 1, 0, 1, TimeUnit.SECONDS).w(z9.a_2.c())
        .p(i9.a_2.c()).j(new d_2<c_2>() {
          @Override
          public void accept(c_2 subscription) throws Exception {
            if (mCallback != null) {
              mCallback.onStart();
            }
          }
        }).i(new d_2<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            if (mCallback != null && aLong != null) {
              mCallback.onProcess(time - aLong.intValue());
            }
          }
        }).f(new a_2() {
          @Override
          public void run() throws Exception {
            if (mCallback != null) {
              mCallback.onCompleted();
            }
          }
        }).r();
  }

  /**
   * Accepts any object, so null or a handle of another type is ignored without a check by the
   * caller.
   */
  public void destory(Object object) {
    if (object != null && object instanceof b_2){
      b_2 d = (b_2) object;
      if (!d.c()){
        MaxLog.d("TAG", "销毁了计时器");
        d.dispose();
      }
    }
  }

  /**
   * onProcess gets the emitted value unchanged. onStart and onCompleted are never called here.
   */
  public Object loop(int time, TimeUnit timeUnit, final CountDownCallback
      mCallback) {
    return f9.c_2.l(0, time, timeUnit).w(z9.a_2.c())
        .s(new d_2<Long>() {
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
