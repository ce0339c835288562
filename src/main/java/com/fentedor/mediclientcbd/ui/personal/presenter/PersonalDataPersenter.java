/*
 * Drives the personal-data screen: each network action first checks connectivity and otherwise
 * shows the check_network toast. Work is handed to the model, which reports back through
 * onGetPersonalInfo, onGetSaveSuccess and onGetPortrait, and those push results to the view.
 * start() must run before any other call, because it creates the model and both popup windows, and
 * those fields stay null until then. The birthday popup calls back into getSelectDate, and the
 * photo popup's buttons report to the click listener the caller passed in.
 */
package com.fentedor.mediclientcbd.ui.personal.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.valbefen.utils.HybridUtil;
import com.fentedor.maxim.util.CameraUtil;
import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.PersonalInfoBean;
import com.fentedor.mediclientcbd.popupwindow.PopupPhotoWindow;
import com.fentedor.mediclientcbd.popupwindow.PopupSelectMyDateWindow;
import com.fentedor.mediclientcbd.ui.personal.contract.PersonalDataContract;
import com.fentedor.mediclientcbd.ui.personal.model.PersonalDataModel;
import com.fentedor.mediclientcbd.utils.FileUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.io.File;
import java.util.List;

/**
 * One instance serves as the view's presenter, the model's listener and the birthday popup's date
 * callback, so all three talk through this object.
 */
public class PersonalDataPersenter implements PersonalDataContract.presenter, PersonalDataContract.PersonalDataListener ,
        PopupSelectMyDateWindow.GetSelectDateCallBack{
    private Context mContext;
    private PersonalDataContract.view mView;
    private PersonalDataModel mModel;
    private PopupPhotoWindow photoWindow;
    private PopupSelectMyDateWindow mBirthdayPopupWindow;
    /**
     * Only forwarded to the photo popup so that its buttons report to the caller; this class never
     * invokes it itself.
     */
    private View.OnClickListener mOncOnClickListener;
    public PersonalDataPersenter(Context mContext, PersonalDataContract.view mView, View.OnClickListener mOncOnClickListener){
        this.mContext = mContext;
        this.mView = mView;
        this.mOncOnClickListener = mOncOnClickListener;
    }

    @Override
    public void start() {
        // The model gets this presenter as its listener, which is how its results reach the on...
        // callbacks below.
        mModel = new PersonalDataModel(this);
        initWindow();
    }
    private void initWindow(){
        photoWindow = new PopupPhotoWindow(mContext,mOncOnClickListener);
        mBirthdayPopupWindow = new PopupSelectMyDateWindow(mContext);
        mBirthdayPopupWindow.setSelectDateCallBack(this);
    }
    @Override
    public void showLoading(String msg) {
        mView.showLoading("");
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    @Override
    public void getPersonalInfo() {
        if(NetWorkUtil.isAvailable(mContext)){
            mModel.getPersonalInfo();
        }else{
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void savePersonalInfo(String Portrait,String height,String weight,String Focus,String gender,String birthday) {
        if(NetWorkUtil.isAvailable(mContext)){
            mModel.savePersonalInfo(Portrait,height,weight,Focus,gender, birthday);
        }else{
            ToastUtil.showMessage(R.string.check_network);
        }
    }
    @Override
    public void uploadPortraitFile(String portraitPath) {
        if(NetWorkUtil.isAvailable(mContext)){
            // The upload sends the compressed copy returned by FileUtils rather than the original
            // path; if that returned path names no existing file, the file toast is shown instead.
            File file = new File(FileUtils.compressionImage(mContext,portraitPath));
            if(file.exists()){
                mModel.uploadPortraitFile(file);
            }else{
                ToastUtil.showMessage(R.string.file_exits);
            }
        }else{
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    /**
     * Accepts "170cm"/"65kg" or bare numbers; a value containing the unit loses its last two
     * characters. The result is truncated to an integer: 10000*65/(170*170) = 650000/28900 = 22.
     * Blank input or a zero height hides the BMI.
     */
    @Override
    public void judgeBMI(String height, String weight) {
        if(!StringUtil.isBlank(height)&&!StringUtil.isBlank(weight)){
            double centh;
            if(height.contains("cm")){
                // Drops the last two characters, so "170cm" becomes "170"; any other text that is
                // not a number makes parseDouble throw NumberFormatException, and this method does
                // not catch it.
                centh = Double.parseDouble(height.substring(0,height.length()-2));
            }else {
                centh = Double.parseDouble(height);
            }
            double kg ;
            if(weight.contains("kg")){
                kg = Double.parseDouble(weight.substring(0,weight.length()-2));
            }else{
                kg = Double.parseDouble(weight);
            }
            if(centh==0){
                mView.showBMI(false,"");
                return;
            }
            // The factor 10000 turns centimetres squared into metres squared, e.g. 180 and 81 give
            // 810000/32400 = 25.
            int bmi = (int)((10000*kg)/(centh*centh));
            mView.showBMI(true,Integer.toString(bmi));
        }else{
            mView.showBMI(false,"");
        }
    }

    @Override
    public void clickPortrait() {
        photoWindow.show();
    }

    @Override
    public void clickTakeCamera() {
        photoWindow.dismiss();
        HybridUtil.applyCameraAndFilePermissions(mContext);
    }

    @Override
    public void clickAlbum() {
        photoWindow.dismiss();
        // The cast needs an Activity context; a presenter built with any other Context throws
        // ClassCastException here.
        CameraUtil.getInstance().goAlbumViewActivity((Activity) mContext);
    }

    @Override
    public void clickBirthday(String currentDate) {
        // Index 1 tags this request as the birthday, and getSelectDate accepts only callbacks that
        // carry that same index.
        mBirthdayPopupWindow.setData(currentDate,1);
        mBirthdayPopupWindow.show();
    }

    @Override
    public void getSelectDate(String currentDate,int index) {
        // Blank dates and other indices are ignored, which leaves the birthday on screen
        // unchanged.
        if(index==1&&!StringUtil.isBlank(currentDate)){
            mView.showBirthday(currentDate);
        }
    }

    @Override
    public void onGetPersonalInfo(List<PersonalInfoBean> data) {
        // Only the first bean is used, and a null or empty list leaves the view untouched.
        if(data!=null&&data.size()>0){
            PersonalInfoBean bean = data.get(0);
            if(bean.getFocus()!=null&&!bean.getFocus().isEmpty()){
                // Joins the focus names with commas and no spaces, so names A, B and C become
                // "A,B,C"; the result is stored on the bean as its care string.
                StringBuilder app = new StringBuilder();
                for(int i=0;i<bean.getFocus().size();i++){
                    app.append(bean.getFocus().get(i).getName());
                    if(i<bean.getFocus().size()-1){
                        app.append(",");
                    }
                }
                bean.setCareStr(app.toString());
            }
            // BMI is sent before showPersonalInfo, so the view gets both from the same height and
            // weight values.
            judgeBMI(bean.getHeight(),bean.getWeight());
            mView.showPersonalInfo(bean);
        }
    }
    @Override
    public void onGetSaveSuccess() {
        mView.showSaveInfoSuccess();
    }

    @Override
    public void onGetPortrait(String portraitUrl) {
        mView.shoUploadPortraitSuccess(portraitUrl);
    }
}
