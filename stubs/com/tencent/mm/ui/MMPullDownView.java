// Stand-in for the old WeChat SDK (libammsdk, not served): no WeChat app to talk to.
package com.tencent.mm.ui;

public class MMPullDownView {
    public java.lang.Object /*FIXME*/ a() { return null; }
    public void c(boolean b) {}
    public void a(boolean b) {}
    public void b(boolean b) {}
}
