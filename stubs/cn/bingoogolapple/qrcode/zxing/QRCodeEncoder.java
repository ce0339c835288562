// Stand-in for BGAQRCode (not served): no camera scanning.
package cn.bingoogolapple.qrcode.zxing;

public class QRCodeEncoder {
}
