package com.briladex.hybrid.jsbridge;

/**
 * Answers one named call from the page; the answer goes back through function.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
