// Stand-in for BGAQRCode (not served): no camera scanning.
package cn.bingoogolapple.qrcode.core;

public class QRCodeView {
    public static class Delegate {
    }
}
