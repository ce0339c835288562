// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.rts.model;

public class RTSTunData {
    public java.lang.Object /*FIXME*/ getData() { return null; }
    public java.lang.Object /*FIXME*/ getLength() { return null; }
    public java.lang.Object /*FIXME*/ getAccount() { return null; }
}
