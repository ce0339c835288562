/*
 * Handles identity verification, where the user enters a real name, picks one card photo and
 * submits both to the server. Storage permission is requested before the picture picker opens. The
 * picked path is kept in currentImagePath and also as the single entry of mBrowsePictureList,
 * which feeds the full-screen viewer. Each name edit and each picked picture re-evaluates whether
 * the submit button is enabled. Info loaded from the server fills the name and status, the card
 * preview and the link router.
 */
package com.fentedor.mediclientcbd.ui.certification.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.zallalio.common.file.FileUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.StringUtil;
import com.zallalio.picture.PictureResultCallBack;
import com.zallalio.picture.PictureSelector;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.certification.IdentityAuthInfoData;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.ui.certification.contract.IdentityAuthenticationContract;
import com.fentedor.mediclientcbd.ui.certification.model.IdentityAuthenticationModel;
import com.fentedor.mediclientcbd.ui.chat.ChatFullViewActivity;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class IdentityAuthenticationPresenter extends BasePresenter<IdentityAuthenticationContract.view>
        implements IdentityAuthenticationContract.presenter, IdentityAuthenticationContract.callback {
    private IdentityAuthenticationModel mModel;
    /**
     * Holds at most one entry, the current card image path or URL, because it is cleared before
     * every add.
     */
    private ArrayList<String> mBrowsePictureList = new ArrayList<>();
    /**
     * Set only from a locally picked picture; both submission and the submit button's state depend
     * on it.
     */
    private String currentImagePath;
    private String linkRouter;
    public IdentityAuthenticationPresenter(Context context) {
        super(context);
    }

    @Override
    public void start() {
        super.start();
        // The text listener is attached through getView(), so the view must already be attached
        // when start runs.
        addEditInputListener();
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new IdentityAuthenticationModel(tag, this);
    }

    @Override
    public void clickBrowseBigPicture() {
       if (!mBrowsePictureList.isEmpty()) {
           // Opens the viewer at index 0, which is the only image in the list.
           ChatFullViewActivity.startLargeImage(getContext(), mBrowsePictureList, 0);
       }
    }

    @Override
    public void clickUploadCard() {
         String[] permissions = new String[]{
                 Manifest.permission.READ_EXTERNAL_STORAGE,
                 Manifest.permission.WRITE_EXTERNAL_STORAGE
         };
        PermissionUtil.applyPermissiomNew((Activity)getContext(), permissions, getContext().getResources().getString(R.string.permission_message), new PermissionUtil.OnPermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                 PictureSelector.create((Activity)getContext())
                         .isSingleModel(true)
                         .forResult(new PictureResultCallBack() {
                             @Override
                             public void onResult(List<String> result) {
                                 if (result != null && result.size() > 0) {
                                     // Only the first result is used, matching the single-select
                                     // picker.
                                     currentImagePath = result.get(0);
                                     // The list is cleared even when the picked path is empty. An
                                     // empty pick therefore drops the old image from the viewer,
                                     // and the button is recomputed as disabled.
                                     mBrowsePictureList.clear();
                                     if (!StringUtil.isEmpty(currentImagePath)) {
                                         mBrowsePictureList.add(currentImagePath);
                                         getView().showImageCard(currentImagePath);
                                     }
                                     hanleSubmitBtnStatus();
                                 }
                             }
                         });
            }

            @Override
            public void onDenied(boolean never, String[] deniedPermissions) {

            }
        });
    }

    @Override
    public void clickSubmit() {
        // Sends the name text as typed together with the file looked up from currentImagePath.
        mModel.submit(getView().getNameEdit().getText().toString(), FileUtil.getFileByPath(currentImagePath));
    }

    @Override
    public void clickLink() {
        // linkRouter is null until onGetIdentityAuthInfo has received data.
        RouterManager.getInstance().navigation(getContext(), linkRouter);
    }

    @Override
    public void onGetIdentityAuthInfo(IdentityAuthInfoData data) {
        if (data != null) {
            linkRouter = data.getRouter();
            mBrowsePictureList.clear();
            // The server card URL fills the viewer and the preview but not currentImagePath, so
            // the submit button stays disabled until a new picture is picked.
            if (!StringUtil.isEmpty(data.getCardurl())) {
                mBrowsePictureList.add(data.getCardurl());
                getView().showImageCard(data.getCardurl());
            }
            getView().showIndentityInfo(data.getStatus(), data.getRealname());
        }
    }

    @Override
    public void onGetSubmitSuccess() {
        ToastUtil.normal(R.string.submit_success);
        getView().submitSuccess();
    }

    @Override
    public void loadIndentityInfo() {
        mModel.loadIndentityInfo();
    }

    private void addEditInputListener() {
         getView().getNameEdit().addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {

             }

             @Override
             public void afterTextChanged(Editable s) {
                 hanleSubmitBtnStatus();
             }
         });
    }

    private void hanleSubmitBtnStatus() {
        // The button is enabled only when the name field is non-empty and a picture path is set.
        // For example, a typed name with no picture leaves it disabled.
        boolean hasEnoughInfo = !StringUtil.isEmpty(getView().getNameEdit().getText().toString()) &&
                !StringUtil.isEmpty(currentImagePath);
        getView().getSubmitButton().setEnabled(hasEnoughInfo);
       // The colors are set alongside the enabled flag so the button also looks active or
       // inactive.
       if (hasEnoughInfo) {
           getView().getSubmitButton().setNormalBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_BE3468));
           getView().getSubmitButton().setTextColor(ContextCompat.getColor(getContext(),R.color.color_FFFFFF));
       }else {
           getView().getSubmitButton().setNormalBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_E6E6E6));
           getView().getSubmitButton().setTextColor(ContextCompat.getColor(getContext(),R.color.color_9B9B9B));
       }
    }
}
