// Stand-in for the NetEase NIM SDK (not served): the codes that a failed request answers with.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    /** The request threw before the server answered. */
    int RES_EXCEPTION = 1000;
}
