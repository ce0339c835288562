/*
 * Drives the introduction editor: it shows explanation text chosen by identity, submits the
 * introduction text, and manages a three-column photo grid backed by imgUrls. Adding photos takes
 * two server steps. uploadPicture returns remote urls, which wait in urls until
 * getInformationInsert succeeds, and then they join imgUrls. A deletion removes its index only
 * after the server confirms it. After each photo change the list is written into the
 * HomepageInfoData and set as the activity result, so showPhotoList must run first to supply that
 * data.
 */
package com.fentedor.mediclientcbd.ui.homepage.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.widget.adapter.SpacesItemDecoration;
import com.zallalio.picture.PictureResultCallBack;
import com.zallalio.picture.PictureSelector;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.ui.chat.ChatFullViewActivity;
import com.fentedor.mediclientcbd.ui.homepage.adapter.SelectPhotoAdapter;
import com.fentedor.mediclientcbd.ui.homepage.contract.EditIntroduceContract;
import com.fentedor.mediclientcbd.ui.homepage.model.EditIntroduceModel;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class EditIntroducePresenter extends BasePresenter<EditIntroduceContract.view> implements EditIntroduceContract.presenter,
        EditIntroduceContract.callback, SelectPhotoAdapter.OnItemClick, SelectPhotoAdapter.OnDeleteImageClick, SelectPhotoAdapter.OnAddImageClick {


    private SelectPhotoAdapter mAdapter;
    /**
     * Photos shown in the grid. This list is passed to the adapter at construction, and replaceAll
     * is called after every change to it.
     */
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Remote urls from the latest upload, held until the insert call succeeds and then moved into
     * imgUrls.
     */
    private List<String> urls = new ArrayList<>();
    private HomepageInfoData data;
    private EditIntroduceModel mModel;

    public EditIntroducePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new EditIntroduceModel(TAG, this);
    }

    @Override
    public void setExplanation(int identity) {
        // Identity 0 (the user) and any value outside 0 to 2 keep this default text.
        String explanation = CommonUtil.getString(R.string.edit_introduce_yourself);
        if (identity == 0) {//用户自己
            explanation = CommonUtil.getString(R.string.edit_introduce_yourself);
        } else if (identity == 1) {//医生
            explanation = CommonUtil.getString(R.string.edit_introduce_doc);

        } else if (identity == 2) {//机构
            explanation = CommonUtil.getString(R.string.edit_introduce_org);

        }
        getView().showExplanation(explanation);
    }

    @Override
    public void showPhotoList(RecyclerView mPhotoList, HomepageInfoData data) {
        this.data = data;
        if (data.getPhotos() != null) {
            // Appends rather than replaces, so the photos in data are added to whatever imgUrls
            // already holds.
            imgUrls.addAll(data.getPhotos());
        }
        mAdapter = new SelectPhotoAdapter(getContext(), imgUrls);
        mPhotoList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPhotoList.addItemDecoration(new SpacesItemDecoration(3, 15, 12));
        mPhotoList.setNestedScrollingEnabled(false);
        mPhotoList.setAdapter(mAdapter);
        mAdapter.setOnItemClick(this);
        mAdapter.setOnDeleteImageCallback(this);
        mAdapter.setOnAddImageCallback(this);
    }

    @Override
    public void onItemClick(View view, String path, int position) {
        ChatFullViewActivity.startLargeImage(getContext(), (ArrayList<String>) imgUrls, position);
    }

    @Override
    public void editIntroduce(String introduce) {
        if (mModel != null) {
            mModel.editIntroduce(introduce);
        }
    }

    @Override
    public void onDeleteImageClick(int position) {
        // Only asks the server to delete. The position is carried through to
        // onGetDeletePhotoSuccess, which removes the entry locally.
        mModel.deleteInformationPhotos(imgUrls.get(position), position);
    }

    @Override
    public void onAddImageClick() {
        PictureSelector.create((Activity) getContext()).forResult(new PictureResultCallBack() {
            @Override
            public void onResult(List<String> imagePath) {
                // A null path list starts no upload.
                if (imagePath != null) {
                    mModel.uploadPicture(imagePath);
                }
            }
        });
    }

    @Override
    public void onGetEditInfoSuccess() {
        getView().showEditInfoSuccess();
    }

    @Override
    public void onGetPhotoResult(List<String> imagePaths) {
        mModel.uploadPicture(imagePaths);
    }

    @Override
    public void onGetUploadImgSuccess() {
        // Order matters: the held urls are appended before the adapter refresh and cleared after
        // it, and then the result intent picks up the enlarged list.
        imgUrls.addAll(urls);
        mAdapter.replaceAll();
        urls.clear();
        setImgChangeResult();
    }

    private void setImgChangeResult() {
        // Writes imgUrls back into the shared data object and sets result code 1001 with it,
        // without finishing the activity. The caller therefore gets the latest list whenever the
        // screen closes.
        data.setPhotos(imgUrls);
        Intent intent = new Intent();
        intent.putExtra("data", data);
        ((Activity)getContext()).setResult(1001, intent);
    }

    @Override
    public void onGetDeletePhotoSuccess(int position) {
        imgUrls.remove(position);
        mAdapter.replaceAll();
        setImgChangeResult();
    }

    @Override
    public void onGetUploadPhotoSuccess(List<String> url) {
        urls.addAll(url);
        mModel.getInformationInsert(url);
    }

}
