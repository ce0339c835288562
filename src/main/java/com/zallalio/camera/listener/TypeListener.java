/*
 * Callbacks for cancelling or confirming, neither taking any arguments.
 */
package com.zallalio.camera.listener;

public interface TypeListener {

    void cancel();

    void confirm();
}
