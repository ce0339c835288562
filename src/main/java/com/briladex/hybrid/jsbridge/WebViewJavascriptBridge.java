package com.briladex.hybrid.jsbridge;

/**
 * Sends a message to the page's default handler, with or without a callback for its answer.
 */
public interface WebViewJavascriptBridge {
    void send(String data);

    void send(String data, CallBackFunction responseCallback);
}
