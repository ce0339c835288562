// Stand-in for BGAQRCode (not served): no camera scanning.
package cn.bingoogolapple.qrcode.zxing;

public class ZXingView {
    public java.lang.Object /*FIXME*/ startSpotAndShowRect() { return null; }
    public int decodeQRCode(java.lang.String s) { return 0; }
    public void setDelegate(cn.bingoogolapple.qrcode.core.QRCodeView.Delegate delegate) {}
    public void onDestroy() {}
    public java.lang.Object /*FIXME*/ stopSpot() { return null; }
    public java.lang.Object /*FIXME*/ startCamera() { return null; }
    public java.lang.Object /*FIXME*/ stopCamera() { return null; }
}
