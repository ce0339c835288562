/*
 * Encodes a string into a black QR code bitmap on a background thread and shows it in an
 * ImageView. doInBackground sizes the image as DEFAULT_SIZE dp, converted to pixels with the app
 * context. onPostExecute runs on the main thread and sets the image only when both the bitmap and
 * the view are non-null.
 */
package com.fentedor.mediclientcbd.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.fentedor.mediclientcbd.cache.AppCache;

/**
 * 生成二维码异步任务
 */
public class BuildQrcodeAsyncTask extends AsyncTask<Void, Void, Bitmap> {

    private String params;
    private ImageView ivQrcode;
    private float DEFAULT_SIZE = 196;

    public BuildQrcodeAsyncTask(String scanResult, ImageView image) {
        this.params = scanResult;
        this.ivQrcode = image;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // 生成二维码图片，这里使用的是同步方法
        return QRCodeEncoder.syncEncodeQRCode(this.params, BGAQRCodeUtil.dp2px(AppCache.getContext(), DEFAULT_SIZE), Color.parseColor("#000000"));
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // 将生成好的二维码图片展示到界面
        if (bitmap != null && ivQrcode != null) {
            ivQrcode.setImageBitmap(bitmap);
        }
    }
}
