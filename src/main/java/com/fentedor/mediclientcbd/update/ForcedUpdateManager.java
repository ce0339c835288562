/*
 * Downloads an update behind a progress dialog the user cannot dismiss, then launches
 * installation. startUpdate hands the URL and target file to DownloadManager, whose callbacks post
 * message codes to mHandler. The handler creates the dialog on start, moves the progress bar on
 * each progress message, and dismisses the dialog on success or failure. The progress view is
 * inflated once in the constructor and becomes the dialog's content.
 */
package com.fentedor.mediclientcbd.update;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.utils.Utils;

import common.dialog.MaterialDialog;
import common.numberprogressbar.NumberProgressBar;

import java.io.File;

/**
 * 强制更新
 */
public class ForcedUpdateManager {
    /**
     * Message codes private to this class; the values only need to differ from one another.
     */
    private static final int DOWNLOAD_START = 0x01;
    private static final int DOWNLOAD_ERROR = 0x02;
    private static final int DOWNLOAD_SUCCESS = 0x03;
    private static final int DOWN_PROGRESS = 0x04;

    private File downloadFile;
    private Context mContext;
    private LayoutInflater inflater;
    private View numberView;
    private NumberProgressBar numberProgressBar;
    private MaterialDialog dialog;

    public ForcedUpdateManager (Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so its layout is set when the dialog takes it as content.
        numberView = inflater.inflate(R.layout.include_view_down_proress, null);
        numberProgressBar = (NumberProgressBar) numberView.findViewById(R.id.numerProgress);
    }
    private void createDownLoadDialog () {
        dialog = new MaterialDialog(mContext);
        dialog.setTitle("正在下载");
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch can close it, so only success or error dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(numberView);
        dialog.show();
    }

    /**
     * Relies on createDownLoadDialog having run, which the DOWNLOAD_START message does before
     * success is handled.
     */
    private void downLoadSuccess () {
        dialog.dismiss();
        Utils.installApk(mContext, downloadFile);
    }

    @SuppressWarnings("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_START:
                    createDownLoadDialog();
                    break;
                case DOWNLOAD_ERROR:
                    ToastUtil.showMessage("下载出错啦");
                    // Null when failure arrives before the start message, so the check avoids
                    // dismissing a dialog that was never created.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                case DOWNLOAD_SUCCESS:
                    downLoadSuccess();
                    break;
                case DOWN_PROGRESS:
                    // onProgress boxed the int into msg.obj, so the cast back to Integer matches
                    // what was stored.
                    int progress = (Integer) msg.obj;
                    numberProgressBar.setProgress(progress);
                    break;
            }
        }
    };

    public void startUpdate (String url, File file) {
        // Kept so downLoadSuccess can pass the same file to the installer.
        downloadFile = file;
        DownloadManager.downLoadFile(url, downloadFile, new DownloadManager.DownloadCallBack() {
            @Override
            public void onStart() {
                mHandler.sendEmptyMessage(DOWNLOAD_START);
            }

            @Override
            public void onProgress(int progress, long networkSpeed) {
                // Progress needs a payload, unlike the other codes, so a full Message carries it
                // in obj.
                Message message = new Message();
                message.obj = progress;
                message.what = DOWN_PROGRESS;
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(DOWNLOAD_SUCCESS);
            }

            @Override
            public void onFailure() {
                mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
            }
        });
    }
}
