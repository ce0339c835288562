/*
 * Previews one file described by the intent extras "url", "name" and "length". The presenter
 * parses the same intent and drives the download, then calls back into the view methods here.
 * Those methods switch between the file reader, an info panel with icon, name and size, a ring
 * progress bar and a tappable error text. The title bar's right button opens a bottom sheet with
 * three actions: forward the file as a chat file message, open it in another app, or cancel.
 * onDestroy releases the reader and the sheet.
 */
package com.fentedor.mediclientcbd.ui.hybridweb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briladex.hybrid.x5webview.FileReaderView;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.dialog.AlertDialog;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.widget.progressbar.RingProgressBar;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatFileMessageData;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.im.MessageBuilder;
import com.fentedor.mediclientcbd.ui.hybridweb.contract.FileDisplayContract;
import com.fentedor.mediclientcbd.ui.hybridweb.presenter.FileDisplayPresenter;
import com.fentedor.mediclientcbd.ui.share.ForwardManager;

public class FileDisplayActivity extends BaseSwileBackActivity<FileDisplayContract.presenter> implements FileDisplayContract.view {

    @BindView(R.id.mFileReaderView)
    FileReaderView mFileReaderView;
    @BindView(R.id.iv_file_icon)
    ImageView ivFileIcon;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_file_detail)
    TextView tvFileDetail;
    @BindView(R.id.ll_file_info)
    LinearLayout llFileInfo;
    @BindView(R.id.mProgress)
    RingProgressBar mProgressBar;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    /**
     * fileUri, fileName and fileLength come straight from the intent and are used only to build
     * the forwarded message; fileLength stays 0 when the extra is missing.
     */
    private String fileUri;
    private String fileName;
    private long   fileLength = 0;
    /**
     * Built on the first tap of the right button and reused for later taps.
     */
    private AlertDialog dialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_file_display;
    }

    @Override
    protected FileDisplayContract.presenter createPresenter() {
        return new FileDisplayPresenter(this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        mPresenter.loadParseIntent(getIntent());
        fileUri = getIntent().getStringExtra("url");
        fileName = getIntent().getStringExtra("name");
        fileLength = getIntent().getLongExtra("length", 0);
    }

    @Override
    protected void initView() {
        // A disabled view gets no clicks, so this listener only fires after showReadViewTip has
        // enabled the text with error code 2.
        tvErrorMsg.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("文件预览");
        titleBar.setNavRightButton(R.drawable.ic_nav_more, com.fentedor.mediclientcbd.R.id.right, this);

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the right nav button and the error text are handled here; other ids fall through
        // after the base class's onClick.
        switch (v.getId()) {
            case com.fentedor.mediclientcbd.R.id.right:
                showBottomDialogView();
                break;
            case com.fentedor.mediclientcbd.R.id.tv_error_msg:
                // Retry path: tapping the error text asks the presenter to download again.
                mPresenter.downloadFile();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        //釋放x5资源
        if (mFileReaderView != null) {
            mFileReaderView.onDestory();
            // Nulling the field after releasing it lets the null check stop a second release.
            mFileReaderView = null;
        }
        if (dialog != null) {
            // The sheet is cancelled before the activity finishes so its window is not left
            // attached to a destroyed activity.
            dialog.cancel();
        }
        super.onDestroy();
    }

    private void showBottomDialogView() {
        // The first call builds, shows and wires the sheet; later calls only re-show the same
        // instance when it is hidden.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.BottomDialogStyle)
                    .setContentView(R.layout.dialog_file_preview_more)
                    .fromButtom(true).setFullWidth().show();
            dialog.setOnClickListener(R.id.tv_forward, v -> {
                ChatFileMessageData chatFileMessageData = new ChatFileMessageData();
                chatFileMessageData.setFilePath(fileUri);
                chatFileMessageData.setFileName(fileName);
                chatFileMessageData.setLength(fileLength);
                // The forwarded message is built only from the intent's url, name and length, not
                // from a local path found by the presenter.
                ChatMessageData data = MessageBuilder.cretateFileMessage("", chatFileMessageData);
                ForwardManager.getInstance().forwardMessage(this, data);
                dialog.dismiss();
            });
            dialog.setOnClickListener(R.id.tv_open, v -> {
                mPresenter.onClickOtherApp();
                dialog.dismiss();
            });
            dialog.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());

        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void showDownLoadProgress(int progress) {
        // Each progress update shows the ring and hides the error text, so a retry clears the
        // earlier tip as soon as progress arrives.
        mProgressBar.setVisibility(View.VISIBLE);
        tvErrorMsg.setVisibility(View.GONE);
        mProgressBar.setProgress(progress);
    }

    @Override
    public void showFileDetails(String fileName, String fileLength, int fileIcon) {
        llFileInfo.setVisibility(View.VISIBLE);
        // showFileDetails, showFileReadView and showOtherAppOpen each make one of the info panel
        // and the reader visible and hide the other.
        mFileReaderView.setVisibility(View.GONE);
        ivFileIcon.setImageResource(fileIcon);
        tvFileName.setText(fileName);
        tvFileDetail.setText(fileLength);
        titleBar.setNavTitle(fileName);
    }

    @Override
    public boolean showFileReadView(String path) {
        llFileInfo.setVisibility(View.GONE);
        mFileReaderView.setVisibility(View.VISIBLE);
        // The reader's boolean result from openFile is passed back to the caller unchanged.
        return mFileReaderView.openFile(path);
    }

    @Override
    public void showOtherAppOpen() {
        MaxLog.d( "TAG", "显示用其他应用打开");
        llFileInfo.setVisibility(View.VISIBLE);
        mFileReaderView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        // Leaves only the info panel on screen, with the reader, the ring and the error text all
        // hidden.
        tvErrorMsg.setVisibility(View.GONE);

    }

    @Override
    public void showReadViewTip(String tip, int errorCode) {
        mProgressBar.setVisibility(View.GONE);
        // The ring is reset to 0 so the next download starts from an empty ring.
        mProgressBar.setProgress(0);
        tvErrorMsg.setVisibility(View.VISIBLE);
        tvErrorMsg.setText(tip);
        // code 2: failure that can be retried by tapping the message
        if (errorCode == 2) {
            tvErrorMsg.setEnabled(true);
        } else {
            // For any other code the text is disabled, so taps never reach onClick and no retry
            // starts.
            tvErrorMsg.setEnabled(false);
        }

    }

}
