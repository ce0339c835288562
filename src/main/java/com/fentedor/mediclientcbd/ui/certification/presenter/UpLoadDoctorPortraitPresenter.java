/*
 * Portrait picker for the upload screen: it requests storage permissions, opens a single-image
 * picker with cropping and passes the first chosen path to the view. It also picks a hint text
 * from a type code and shows it.
 */
package com.fentedor.mediclientcbd.ui.certification.presenter;

import android.app.Activity;
import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.picture.PictureResultCallBack;
import com.zallalio.picture.PictureSelector;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.ui.certification.contract.UpLoadDoctorPortraitContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

public class UpLoadDoctorPortraitPresenter extends BasePresenter<UpLoadDoctorPortraitContract.view> implements UpLoadDoctorPortraitContract.presenter, UpLoadDoctorPortraitContract.callback {
    public UpLoadDoctorPortraitPresenter(Context context) {
        super(context);
    }

    @Override
    public void onClickAddImage() {
        // Read and write storage are requested together with an explanatory message, and a denial
        // does nothing.
        String[] permission = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        PermissionUtil.applyPermissiomNew((Activity) getContext(), permission, getContext().getResources()
                .getString(R.string.permission_message), new PermissionUtil.OnPermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                PictureSelector.create((Activity) getContext())
                        .isSingleModel(true)
                        .enableCrop(true)
                        .forResult(new PictureResultCallBack() {
                            @Override
                            public void onResult(List<String> list) {
                                // An empty result is ignored; only the first path is used,
                                // matching single-image mode.
                                if (list != null && list.size() > 0) {
                                    getView().showImagePortrait(list.get(0));
                                }
                            }
                        });
            }

            @Override
            public void onDenied(boolean neverAsk, String[] permissions) {

            }
        });
    }

    @Override
    public void setAffectHint(int type) {
        String hint;
        // Type 1 and any unknown type use the doctor hint; only type 2 uses the organisation hint.
        switch (type) {
            case 1:
                hint = CommonUtil.getString(R.string.upload_doc_portrait_warm);
                break;
            case 2:
                hint = CommonUtil.getString(R.string.upload_org_portrait_warm);
                break;
            default:
                hint = CommonUtil.getString(R.string.upload_doc_portrait_warm);
                break;
        }
        getView().showAffectHint(hint);
    }
}
