// Stand-in for BGAQRCode (not served): the scanner view. This device has no camera to scan with, so startCamera()
// reports a camera error to the delegate; decoding a QR code from a picture file works (through ZXing).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        /** Not every caller listens for this, so it has an empty default. */
        default void onCameraAmbientBrightnessChanged(boolean isDark) {
        }

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected boolean mSpotAble;

    public QRCodeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public QRCodeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the back camera's preview; there is no camera here, so the delegate hears of the error. */
    public void startCamera() {
        if (mDelegate != null) {
            mDelegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        stopSpot();
    }

    public void startSpot() {
        mSpotAble = true;
    }

    public void showScanRect() {
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    /** There is no camera, so there is no flashlight to switch. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void stopSpot() {
        mSpotAble = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Decodes the picture file; a code found goes to the delegate's onScanQRCodeSuccess. */
    public void decodeQRCode(String picturePath) {
        Bitmap bitmap = picturePath == null ? null : BitmapFactory.decodeFile(picturePath);
        String result = bitmap == null ? null : processBitmapData(bitmap);
        if (result != null && mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    /** The text of the code in the bitmap, or null when none is found. */
    protected abstract String processBitmapData(Bitmap bitmap);
}
