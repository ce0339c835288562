/*
 * Drives the file preview screen: it reads the file's url, name and length from the launching
 * Intent, shows the details, then either opens a local file or downloads a remote one into the
 * download folder through FileDisplayModel. When a download finishes it opens the saved file the
 * same way. If the in-app reader declines a file, the view offers another app, and onClickOtherApp
 * launches an ACTION_VIEW intent for it. openFile, remoteUrl and savePath carry state between
 * these steps, so loadParseIntent must run first because it fills them.
 */
package com.fentedor.mediclientcbd.ui.hybridweb.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.zallalio.common.file.FileManager;
import com.zallalio.common.file.FileTypeUtil;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.FileProviderUtil;
import com.zallalio.common.util.HandlerUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.hybridweb.contract.FileDisplayContract;
import com.fentedor.mediclientcbd.ui.hybridweb.model.FileDisplayModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.io.File;

public class FileDisplayPresenter extends BasePresenter<FileDisplayContract.view> implements FileDisplayContract.presenter, FileDisplayContract.callback {
    private FileDisplayModel mModel;

    public FileDisplayPresenter(Context context) {
        super(context);
        mModel = new FileDisplayModel(this);
    }

    /**
     * Tip types passed to showReadViewTip so the view can tell a missing file from a failed
     * download.
     */
    public static final int FILE_NOT_EXIST = 1;
    public static final int FILE_DOWNLOAD_FAIL = 2;

    /**
     * Path last passed to openReadFile, which onClickOtherApp uses; remoteUrl and savePath are set
     * only when a download is needed.
     */
    private String openFile;
    private String remoteUrl;
    private String savePath;

    @Override
    public void loadParseIntent(Intent intent) {
        if (intent != null) {
            String url = intent.getStringExtra("url");
            String name = intent.getStringExtra("name");
            // A missing length defaults to 0 before it is formatted for display.
            long length = intent.getLongExtra("length", 0);
            String fileSize = FileUtil.FormetFileSize(length);
            int fileImgId = FileTypeUtil.getFileTypeImageId(getContext(), name);
            getView().showFileDetails(name, fileSize, fileImgId);
            if (!TextUtils.isEmpty(url)) {
                // Only http and https urls are downloaded; any other non-empty value is treated as
                // a local path.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // The saved name is the text after the last slash, so a url ending in
                    // /docs/a.pdf is saved as a.pdf in the download folder and reused on later
                    // opens instead of being downloaded again; urls with the same last segment
                    // share one file.
                    String saveFilePath = FileManager.getInstance().getDownloadFolderPath() + url.substring(url.lastIndexOf("/") + 1);
                    if (FileUtil.isFileExists(saveFilePath)) {
                        openReadFile(saveFilePath);
                    } else {
                        this.remoteUrl = url;
                        this.savePath = saveFilePath;
                        downloadFile();
                    }
                } else {
                    openReadFile(url);
                }
            } else {
                getView().showReadViewTip("文件不存在", FILE_NOT_EXIST);
            }
        }
    }

    /**
     * Records the path even when the file is missing; the MD5 is computed only for the log line.
     */
    private void openReadFile(String openFile) {
        this.openFile = openFile;
        if (FileUtil.isFileExists(openFile)) {
            File file = new File(openFile);
            String md5 = FileUtil.getFileMD5(file);
            MaxLog.d("TAG", "文件的md5值：" + md5);
            if (!getView().showFileReadView(openFile)) {
                getView().showOtherAppOpen();
            }
        } else {
            getView().showReadViewTip("文件不存在", FILE_NOT_EXIST);
        }
    }

    @Override
    public void onClickOtherApp() {
        if (!TextUtils.isEmpty(openFile)) {
            try {
                // The extension is lowercased before the MIME lookup, so Report.PDF looks up pdf;
                // a path with no dot uses the whole lowercased path as the extension.
                String suffix = openFile.substring(openFile.lastIndexOf(".") + 1).toLowerCase();
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
                File file = FileUtil.getFileByPath(openFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // From API level 24 the receiving app is granted read and write access to the uri.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                intent.setDataAndType(FileProviderUtil.getUriForFile(getContext(), file), type);
                getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.normal(R.string.file_not_support_hint);
            }
        }

    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (mModel != null) {
            // The model's task is removed on destroy and the model forgets it.
            mModel.cancelTask();
        }
    }

    @Override
    public void onGetProgress(final int progress) {
        // Progress is dropped once the view is gone; otherwise it is posted to the UI thread
        // before it reaches the view.
        if (getView() != null) {
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getView().showDownLoadProgress(progress);
                }
            });


        }
    }


    /**
     * 下载文件
     */
    @Override
    public void downloadFile() {
        // Uses remoteUrl and savePath from loadParseIntent, so a retry after a failed download
        // requests the same url into the same file.
        mModel.download(remoteUrl, FileUtil.getFileByPath(savePath));
    }

    @Override
    public void onGetDownloadFail() {
        getView().showReadViewTip("下载失败请点击重试", FILE_DOWNLOAD_FAIL);
    }

    @Override
    public void onGetDownloadSuccess(String filePath) {
        // Success reuses openReadFile, so the downloaded file goes through the same existence
        // check and reader fallback as a local one.
        openReadFile(filePath);
    }
}
