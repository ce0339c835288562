/*
 * Runs the organization introduction screen: text plus a three-column photo grid. The grid's
 * SelectPhotoAdapter and this presenter share the imgUrls list. Adding a photo asks for storage
 * permissions, opens the picture selector and passes the chosen paths to the model for upload.
 * onGetUploadPhotoSuccess then appends the returned URLs and refreshes the grid. returnIntroduce
 * validates the result and hands it back to the calling screen with result code 1003.
 * showPhotoList must run before any upload or delete callback, since both use mAdapter.
 */
package com.fentedor.mediclientcbd.ui.certification.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.adapter.SpacesItemDecoration;
import com.zallalio.picture.PictureResultCallBack;
import com.zallalio.picture.PictureSelector;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.ui.certification.contract.OrganizeIntroduceContract;
import com.fentedor.mediclientcbd.ui.certification.model.OrganizeIntroduceModel;
import com.fentedor.mediclientcbd.ui.chat.ChatFullViewActivity;
import com.fentedor.mediclientcbd.ui.homepage.adapter.SelectPhotoAdapter;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OrganizeIntroducePresenter extends BasePresenter<OrganizeIntroduceContract.view>
        implements OrganizeIntroduceContract.presenter, OrganizeIntroduceContract.callback,
        SelectPhotoAdapter.OnItemClick, SelectPhotoAdapter.OnDeleteImageClick, SelectPhotoAdapter.OnAddImageClick {

    private OrganizeIntroduceModel mModel;

    private SelectPhotoAdapter mAdapter;

    /**
     * Shared with the adapter. Add and delete change this list in place and then call replaceAll
     * so the grid redraws. The list must stay an ArrayList for the casts in onItemClick and
     * returnIntroduce.
     */
    private List<String> imgUrls = new ArrayList<>();

    public OrganizeIntroducePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String id) {
        super.bindModel(id);
        mModel = new OrganizeIntroduceModel(id, this);
    }

    @Override
    public void onGetUploadPhotoSuccess(List<String> urls) {
        // New URLs go after the existing ones; two photos plus three uploads give positions 0 to
        // 4.
        imgUrls.addAll(urls);
        mAdapter.replaceAll();
    }

    @Override
    public void onItemClick(View v, String path, int position) {
        // The full list and the tapped position go to the large-image viewer, so it opens at that
        // photo.
        ChatFullViewActivity.startLargeImage(getContext(), (ArrayList<String>) imgUrls, position);
    }

    @Override
    public void onDeleteImageClick(int position) {
        // The position comes from the adapter showing this same list, so it indexes imgUrls
        // directly.
        imgUrls.remove(position);
        mAdapter.replaceAll();
    }

    @Override
    public void showPhotoList(RecyclerView recyclerView, List<String> coverUrls) {
        if (recyclerView != null) {
            if (coverUrls != null) {
                // A supplied list replaces the default one, so later adds and deletes change the
                // caller's list.
                this.imgUrls = coverUrls;
            }
            mAdapter = new SelectPhotoAdapter(getContext(), imgUrls);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // The span of 3 matches the grid's column count.
            recyclerView.addItemDecoration(new SpacesItemDecoration(3, 15, 12));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClick(this);
            mAdapter.setOnDeleteImageCallback(this);
            mAdapter.setOnAddImageCallback(this);
        }
    }

    @Override
    public void onAddImageClick() {
        // Both storage permissions are requested before the picker opens.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtil.applyPermissiomNew((Activity) getContext(), permissions,
                getContext().getResources().getString(R.string.permission_message), new PermissionUtil.OnPermissionCallback() {
                    @Override
                    public void onGranted(String[] permissions) {
                        PictureSelector.create((Activity) getContext())
                                .forResult(new PictureResultCallBack(){
                                    @Override
                                    public void onResult(List<String> paths) {
                                        // A null result uploads nothing.
                                        if (paths!=null) {
                                            mModel.uploadPicture(paths);
                                        }
                                    }
                                });
                    }

                    // A denied permission leaves the screen unchanged.
                    @Override
                    public void onDenied(boolean never, String[] permissions) {

                    }
                });
    }

    @Override
    public void returnIntroduce(String introduce) {
        // Both text and at least one photo are required; otherwise a prompt is shown and the
        // screen stays open. The extra names match those read for result 1003 in
        // OrganizeCertificationPresenter.
        if (StringUtil.isEmpty(introduce)) {
            ToastUtil.normal(R.string.please_input_introduce);
        } else if (imgUrls.size() == 0) {
            ToastUtil.normal(R.string.please_input_introduce_photo);
        } else {
            Intent intent = new Intent();
            intent.putExtra("introduce", introduce);
            intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) imgUrls);
            ((Activity) getContext()).setResult(1003, intent);
            ((Activity) getContext()).finish();
        }
    }
}
