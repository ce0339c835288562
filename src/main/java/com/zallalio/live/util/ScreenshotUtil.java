/*
 * Captures one screenshot of the device screen through the MediaProjection API and saves it as an
 * image file. The constructor creates an RGBA ImageReader sized to the screen and fetches the
 * projection service. startCapture then shows the system consent screen, and the hosting activity
 * must pass the resultCode and Intent it receives back into handleData. handleData mirrors the
 * screen onto the reader's surface, turns the first frame into a Bitmap, releases the projection
 * and display, and writes folderPath/fileName.
 */
package com.zallalio.live.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.SystemClock;

import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.file.FileManager;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.log.MaxLog;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * 截屏
 *
 */
public class ScreenshotUtil {

    private Activity mContext;

    public ScreenshotUtil(Activity mContext, String folderPath, String fileName) {
        this.mContext = mContext;
        this.folderPath = folderPath;
        this.fileName = fileName;
        init(mContext);
    }


    // 截屏用到的相关字段
    private MediaProjectionManager mMediaProjectionManager = null;
    private ImageReader mImageReader;
    private static final int REQUEST_MEDIA_PROJECTION = 18;
    //保存的文件目录
    private String folderPath;
    //保存的文件名
    private String fileName;


    /**
     * 处理截屏
     *
     * @return 保存的截图路径，目录不存在时为 null
     */
    public String handleData(int resultCode, Intent data) {
        MaxLog.v();
        String screenPath = null;
        final MediaProjection mediaProjection = mMediaProjectionManager
                .getMediaProjection(resultCode, data);
        if (mediaProjection == null) {
            return screenPath;
        }
        VirtualDisplay mVirtualDisplay = mediaProjection.createVirtualDisplay(
                "Screenshot", ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext),
                ScreenUtils.getScreenDensity(mContext), DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mImageReader.getSurface(), null, null);
        Image image = mImageReader.acquireLatestImage();
        // Polls every 10 ms until the virtual display has delivered a frame, since the reader may
        // hold no image right after the display is created.
        while (image == null) {
            SystemClock.sleep(10);
            image = mImageReader.acquireLatestImage();
        }
        int width = image.getWidth();
        int height = image.getHeight();
        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // Rows can be padded. For example, width 1080, pixelStride 4 and rowStride 4352 give 32
        // bytes of padding, so the bitmap is 1088 pixels wide to match the buffer byte for byte,
        // and the crop below trims it back to 1080.
        int rowPadding = rowStride - pixelStride * width;
        // create bitmap
        Bitmap bmp = Bitmap.createBitmap(width + rowPadding / pixelStride,
                height, Bitmap.Config.ARGB_8888);
        bmp.copyPixelsFromBuffer(buffer);
        Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, width, height);
        image.close();
        mediaProjection.stop();
        mVirtualDisplay.release();

        // When the folder is missing, nothing is written and null is returned, although the
        // capture and release have already happened.
        if (FileManager.getInstance().isFolderExists(folderPath)) {
            File file = new File(folderPath, fileName);
            FileUtil.saveBitmap(bitmap, file);
            screenPath = file.getPath();
        }
        return screenPath;
    }

    /**
     * 初始化媒体投影服务
     */
    void init(Activity  activity) {
        // The reader keeps at most one image and uses the same screen width and height as the
        // virtual display created in handleData.
        mImageReader = ImageReader.newInstance(ScreenUtils.getScreenWidth(mContext),
                ScreenUtils.getScreenHeight(mContext), PixelFormat.RGBA_8888, 1);

        mMediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * 开始截屏
     */
    public void startCapture() {
        Intent captureIntent = mMediaProjectionManager.createScreenCaptureIntent();
        // The result arrives in mContext's onActivityResult with this request code, and its
        // resultCode and Intent are what handleData needs.
        mContext.startActivityForResult(captureIntent, REQUEST_MEDIA_PROJECTION);
    }


}
