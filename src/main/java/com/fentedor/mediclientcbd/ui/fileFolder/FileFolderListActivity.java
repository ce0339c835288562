/*
 * Shows a folder menu with three entries (pictures/videos, forms and file folders), and clickView
 * routes each tap to another screen. initView reads the session id, the mode in type and three
 * earlier selection lists from the intent. clickView forwards the session id when it is non-empty
 * and, for forms and folders, passes the mode as isSelected along with the matching selection. In
 * select mode the picture/video entry opens the multi-select screen instead of the plain browser.
 * The activity stays on RxBus from initView to onDestroy and finishes when an
 * IMAGE_VIDEO_SELECT_RESULT event arrives.
 */
package com.fentedor.mediclientcbd.ui.fileFolder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.SelectFileFolderResult;

import java.util.ArrayList;

/**
 * des:文件夹
 */
public class FileFolderListActivity extends BaseSwileBackActivity<BasePresenter> {

    private String sessionId;

    private int type = 0;  //0:查询 1:选择
    /**
     * Selections carried in from the caller; each is null when its extra is absent and is passed
     * on unchanged.
     */
    private ArrayList<FolderResp> mSaveImageVideo, mSaveFormData, mSaveFileFolderData;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_file_folder;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(getString(R.string.file_folder));
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initView() {
        RxBus.getDefault().register(this);
        sessionId = getIntent().getStringExtra("sessionId");

        type = getIntent().getIntExtra("type", 0);
        mSaveImageVideo = (ArrayList<FolderResp>) getIntent().getSerializableExtra("save_image_data");
        mSaveFormData = (ArrayList<FolderResp>) getIntent().getSerializableExtra("save_form_data");
        mSaveFileFolderData = (ArrayList<FolderResp>) getIntent().getSerializableExtra("save_file_folder_data");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_file_picture_video, R.id.tv_file_form, R.id.tv_file_folder})
    public void clickView(View view) {
        Bundle bundle = new Bundle();
        // Skipped when null or empty, so downstream screens get no sessionId extra at all.
        if (!TextUtils.isEmpty(sessionId)) {
            bundle.putString("sessionId", sessionId);
        }

        int i = view.getId();
        if (i == R.id.tv_file_picture_video) {
            if (type == 0) {
                gotoActivity(ImageVideoActivity.class, bundle);
            } else {
                bundle.putSerializable("save_image_data", mSaveImageVideo);
                gotoActivity(MultiSelectImageVideoActivity.class, bundle);
            }
        } else if (i == R.id.tv_file_form) {
            // Forms and folders share FolderFormListActivity, and only folderType "1" versus "3"
            // and the selection list tell them apart.
            bundle.putBoolean("isSelected", type == 1);
            bundle.putString("folderType", "1");
            bundle.putSerializable("selectedIds", mSaveFormData);
            gotoActivity(FolderFormListActivity.class, bundle);
        } else if (i == R.id.tv_file_folder) {
            bundle.putBoolean("isSelected", type == 1);
            bundle.putString("folderType", "3");
            bundle.putSerializable("selectedIds", mSaveFileFolderData);
            gotoActivity(FolderFormListActivity.class, bundle);
        }
    }

    /**
     * Once any selection result is posted, this intermediate menu finishes as well.
     */
    @Subscribe(tags = {@Tag("IMAGE_VIDEO_SELECT_RESULT")})
    public void onSelectFileResult(SelectFileFolderResult result) {
        finish();
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }
}
