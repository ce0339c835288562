// Stand-in for BGAQRCode (not served): no camera scanning.
package cn.bingoogolapple.qrcode.core;

public class BGAQRCodeUtil {
    public static java.lang.Object /*FIXME*/ dp2px(android.content.Context context, float f) { return null; }
}
