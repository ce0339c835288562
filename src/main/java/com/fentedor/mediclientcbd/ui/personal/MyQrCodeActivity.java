/*
 * Shows the member's QR code card and lets the user share it as an image. The presenter fills the
 * portrait, name and QR image through the three getters after initData asks it to load. Tapping
 * the share icon asks for storage permissions and draws the card layout into a bitmap. A pool
 * thread then writes that bitmap as a PNG under the app's external files folder. A UI-thread step
 * finally asks the media scanner to index the file and hands its path to the presenter for
 * sharing. onStop tells the presenter to cancel its async work.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.Manifest;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.pool.ThreadPoolManager;
import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.zallalio.common.util.BitmapUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.ui.personal.contract.MyQrCodeContract;
import com.fentedor.mediclientcbd.ui.personal.presenter.MyQrCodePresenter;

import java.io.File;

public class MyQrCodeActivity extends BaseSwileBackActivity<MyQrCodeContract.presenter> implements MyQrCodeContract.view {

    @BindView(R.id.iv_portrait)
    CircleImageView ivPortrait;
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;
    /**
     * The card container whose on-screen rendering becomes the shared image. The image contains
     * only what this layout shows.
     */
    @BindView(R.id.ll_qrocde)
    ShapeLinearLayout mFrameLayout;

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.my_qrcode);
        // The share icon is given the id R.id.right with this activity as listener, which is how
        // its tap reaches the matching case in onClick.
        titleBar.setNavRightImage(R.drawable.ic_share, R.id.right, this);
    }

    @Override
    protected MyQrCodeContract.presenter createPresenter() {
        return new MyQrCodePresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The presenter fetches the QR data and writes it straight into the views returned by the
        // getters below.
        mPresenter.getQrCodeMessage();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_qr_code;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    /**
     * These getters give the presenter direct access to the views instead of passing values
     * through show methods.
     */
    @Override
    public CircleImageView getImagePortrait() {
        return ivPortrait;
    }

    @Override
    public TextView getTvUserName() {
        return tvUserName;
    }

    @Override
    public ImageView getImageQrCode() {
        return ivQrCode;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right:
                String permissionCameraMessage = getResources().getString(R.string.permission_message);
                // Read and write external storage are both requested. Only onGranted continues; a
                // denial ends the share silently.
                PermissionUtil.applyPermissiomNew(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionCameraMessage, new PermissionUtil.OnPermissionCallback() {
                    @Override
                    public void onGranted(String[] permissions) {
                        // The bitmap is captured on the UI thread; file writing runs on a pool
                        // thread. The media scan and share are posted back to the UI thread.
                        final Bitmap bitmap = BitmapUtil.createViewBitmap(mFrameLayout);
                        ThreadPoolManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                // getExternalFilesDir(null) is the app's own folder on external
                                // storage. mkdirs creates the "my_files" folder inside it on the
                                // first share.
                                File dir = new File(getExternalFilesDir(null), "my_files");
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }
                                // The current time in milliseconds names the file, so each share
                                // writes a new PNG instead of overwriting an earlier one.
                                File file = new File(dir, System.currentTimeMillis() + ".PNG");
                                String outPath = "";
                                try{
                                    // createNewFile returns false when the file already exists,
                                    // and outPath is set only when this call created the file.
                                    if(file.createNewFile()){
                                        // Uri.fromFile(...).getPath() turns the file back into its
                                        // absolute path string, which the later steps use.
                                        outPath = Uri.fromFile(file).getPath();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                File f = FileUtil.getFileByPath(outPath);
                                // The save result decides whether anything happens next; if saving
                                // fails, there is no scan and no share.
                                boolean result = FileUtil.saveBitmap(bitmap, f);
                                if (result) {
                                    // outPath is reassigned above, so it cannot be captured by the
                                    // inner class. This final copy carries it into the UI-thread
                                    // Runnable.
                                    String finalOutPath = outPath;
                                    HandlerUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                //通知媒体库扫描
                                                MediaScannerConnection.scanFile(MyQrCodeActivity.this, new String[]{FileUtil.getFileByPath(finalOutPath).getAbsolutePath()},
                                                        null, new MediaScannerConnection.OnScanCompletedListener() {
                                                            @Override
                                                            public void onScanCompleted(String path, Uri uri) {
                                                            }
                                                        });
                                                // 调用分享页面
                                                mPresenter.onClickSharePath(finalOutPath);
                                            } catch (Exception e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    });
                                }

                            }
                        });
                    }

                    @Override
                    public void onDenied(boolean never, String[] permissions) {

                    }
                });
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling on onStop ends the presenter's pending async task whenever the screen leaves
        // the foreground, not only when it is destroyed.
        mPresenter.cancelAsyncTask();
    }
}
