/*
 * Runs a cascading address picker with three popups in order: province/city/district, then street,
 * then community. Choosing a level hands its id to the next popup, and the street and community
 * buttons refuse to open until the parent id is set on the view's info bean. A popup whose list is
 * still empty is loaded first behind a loading message, and showProvincePopup, showStreetPopup or
 * showCommunityPopup later hide that message and open it. A popup that already has a list opens at
 * once. start() must run first to create the model and popups.
 */
package com.fentedor.mediclientcbd.ui.personal.presenter;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.bean.PersonalInfoBean;
import com.fentedor.mediclientcbd.popupwindow.PopupCommunityWindow;
import com.fentedor.mediclientcbd.popupwindow.PopupProvinceWindow;
import com.fentedor.mediclientcbd.popupwindow.PopupStreetWindow;
import com.fentedor.mediclientcbd.ui.personal.contract.SelectAddressContract;
import com.fentedor.mediclientcbd.ui.personal.model.SelectAddressModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.List;

public class SelectAddressPresenter implements SelectAddressContract.SelectAddressListener ,SelectAddressContract.presenter ,
        PopupProvinceWindow.SelectAreaCallBack ,PopupStreetWindow.SelectStreetCallBack,PopupCommunityWindow.SelectCommunityCallBack {
    private Context mContext;
    private SelectAddressContract.view mView;
    private SelectAddressModel mModel;
    private PopupProvinceWindow provinceWindow;
    private PopupStreetWindow streetWindow;
    private PopupCommunityWindow communityWindow;
    public SelectAddressPresenter(Context mContext, SelectAddressContract.view mView){
        this.mContext = mContext;
        this.mView = mView;
    }
    @Override
    public void start() {
        mModel = new SelectAddressModel(this);
        initPopupWindow();
    }

    private void initPopupWindow(){
        provinceWindow = new PopupProvinceWindow(mContext);
        provinceWindow.setSelectAreaCallBack(this);
        streetWindow = new PopupStreetWindow(mContext);
        streetWindow.setSelectStreetCallBack(this);
        communityWindow = new PopupCommunityWindow(mContext);
        communityWindow.setSelectHospatilCallBack(this);
    }

    @Override
    public void showLoading(String txt) {
        mView.showLoading(txt);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }
    @Override
    public void getAddress() {
        if(NetWorkUtil.isAvailable(mContext)){
            mModel.getPersonalAddress();
        }else{
            ToastUtil.showMessage(R.string.check_network);
        }
    }
    @Override
    public void saveAddress(PersonalInfoBean infoBean) {
        if(NetWorkUtil.isAvailable(mContext)){
            // A null bean is ignored without a message. The checks run in order, so a missing city
            // is reported before a missing town, and only a bean with both ids reaches the model.
            if(infoBean!=null){
                if(StringUtil.isBlank(infoBean.getCityId())){
                    ToastUtil.showMessage(R.string.please_choose_province);
                }else if(StringUtil.isBlank(infoBean.getTownId())){
                    ToastUtil.showMessage(R.string.please_choose_street);
                }else{
                    mModel.saveAddress(infoBean);
                }
            }
        }else{
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void clickCity() {
        // The province list is fetched only while the popup's list is empty. The view's current
        // province, city and district ids go along with the fetch, and on later clicks they are
        // set again before the popup is shown.
        if(provinceWindow.getLists().isEmpty()){
            showLoading("正在加载");
            provinceWindow.getProvincesList(mView.getInfoBean().getProvinceId(),mView.getInfoBean().getCityId(), mView.getInfoBean().getDistrictId());
        }else{
            provinceWindow.setAreaId(mView.getInfoBean().getProvinceId(),mView.getInfoBean().getCityId(), mView.getInfoBean().getDistrictId());
            provinceWindow.show();
        }
    }

    @Override
    public void getSelectArea(AreaData provinceData,AreaData cityData,AreaData distinctData) {
        mView.showCity(provinceData,cityData,distinctData);
        // Hands the chosen district id to the street popup with an empty street id and false; a
        // null district makes getId throw here.
        streetWindow.setStreetId(distinctData.getId(),"",false);
    }

    @Override
    public void showProvincePopup() {
        hideLoading();
        provinceWindow.show();
    }

    @Override
    public void clickStreet() {
        // The district id is the parent for street lists, so without it the user is sent back to
        // the province prompt.
        if(StringUtil.isBlank(mView.getInfoBean().getDistrictId())){
            ToastUtil.showMessage(R.string.please_choose_province);
        }else {
            if(streetWindow.getLists().isEmpty()){
                showLoading("正在加载");
                // The saved town id and true are passed while the loading message is up;
                // showStreetPopup hides it again.
                streetWindow.setStreetId( mView.getInfoBean().getDistrictId(), mView.getInfoBean().getTownId(),true);
            }else{
                streetWindow.show();
            }
        }
    }
    @Override
    public void getSelectStreet(AreaData data) {
        mView.showStreet(data);
        // The same hand-off as for districts: the chosen street id goes to the community popup
        // with an empty community id and false.
        communityWindow.setCommunityId(data.getId(),"",false);
    }

    @Override
    public void showStreetPopup() {
        hideLoading();
        streetWindow.show();
    }

    @Override
    public void clickCommunity() {
        // A town id is required, because it is the parent key used for community lists.
        if(StringUtil.isBlank(mView.getInfoBean().getTownId())){
            ToastUtil.showMessage(R.string.please_choose_street);
        }else{
            if(communityWindow.getLists().isEmpty()){
                showLoading("正在加载");
                communityWindow.setCommunityId(mView.getInfoBean().getTownId(),mView.getInfoBean().getCommunityId(),true);
            }else{
                communityWindow.show();
            }
        }
    }
    @Override
    public void getSelectCommunity(AreaData data) {
        mView.showCommunity(data);
    }

    @Override
    public void showCommunityPopup() {
        hideLoading();
        communityWindow.show();
    }

    @Override
    public void onGetPersonalAddress(List<PersonalInfoBean> infoBean) {
        // Only the first record is shown; a null or empty list changes nothing on screen.
        if(infoBean!=null&&infoBean.size()>0){
            mView.showPersonalAddress(infoBean.get(0));
        }
    }

    @Override
    public void onGetSuccess() {
        mView.showSuccess();
    }
}
