/*
 * Receives the result code of one step of live setup.
 */
package com.fentedor.mediclientcbd.live;

public interface InitLiveCallback {

    public void onInitLiveComplete(Integer code);
}
