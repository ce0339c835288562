package com.fentedor.mediclientcbd.util;

/**
 * Receives the answer of a request sent through RequestManager: the body (or the error text),
 * whether it succeeded, and the request id that sendRequest returned.
 */
public interface ApiResponseListener {

    void onRequestResult(String response, boolean success, int requestCode);
}
