/*
 * Drives the basic-information screen: it fetches and saves personal info through
 * BaseInformationModel and runs popup pickers for province/city/district, street, community and
 * birthday. start must be called before any other method, because it creates the model and the
 * four popups, which stay null until then. The address pickers are chained: choosing an area hands
 * the new district to the street popup, and choosing a street hands the new town to the community
 * popup. When a popup's list is empty, a click asks it to load, and the popup later calls back
 * through showProvincePopup, showStreetPopup or showCommunityPopup, which hide the loading
 * indicator and show the popup.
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
import com.fentedor.mediclientcbd.popupwindow.PopupSelectMyDateWindow;
import com.fentedor.mediclientcbd.popupwindow.PopupStreetWindow;
import com.fentedor.mediclientcbd.ui.personal.contract.BaseInformationContarct;
import com.fentedor.mediclientcbd.ui.personal.model.BaseInformationModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.List;

/**
 * Description:    基本信息的presenter
 */
public class BaseInformationPresenter implements BaseInformationContarct.BaseInformationListener,
        BaseInformationContarct.presenter,
        PopupProvinceWindow.SelectAreaCallBack, PopupStreetWindow.SelectStreetCallBack, PopupCommunityWindow.SelectCommunityCallBack,
        PopupSelectMyDateWindow.GetSelectDateCallBack{

    private Context mContext;
    private BaseInformationContarct.view mView;
    private BaseInformationModel mModel;

    /**
     * The popups are created once in initPopupWindow and then reused. Each keeps its loaded list,
     * and the click handlers check that list to choose between loading and showing directly.
     */
    private PopupProvinceWindow provinceWindow;
    private PopupStreetWindow streetWindow;
    private PopupCommunityWindow communityWindow;
    private PopupSelectMyDateWindow selectMyDateWindow;

    public BaseInformationPresenter(Context context, BaseInformationContarct.view view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void start() {
        // The model is built here rather than in the constructor, so the presenter is registered
        // as its listener only once the screen starts.
        mModel = new BaseInformationModel(this);
        initPopupWindow();
    }

    private void initPopupWindow() {
        provinceWindow = new PopupProvinceWindow(mContext);
        provinceWindow.setSelectAreaCallBack(this);

        streetWindow = new PopupStreetWindow(mContext);
        streetWindow.setSelectStreetCallBack(this);

        communityWindow = new PopupCommunityWindow(mContext);
        communityWindow.setSelectHospatilCallBack(this);

        selectMyDateWindow = new PopupSelectMyDateWindow(mContext);
        selectMyDateWindow.setSelectDateCallBack(this);
    }


    @Override
    public void showLoading(String message) {
        mView.showLoading(message);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    @Override
    public void getPersonalInfo() {
        // Without a network only a toast appears and no request is made.
        if (NetWorkUtil.isAvailable(mContext))
            mModel.getPersonalInfo();
        else
            ToastUtil.showMessage(R.string.check_network);
    }

    @Override
    public void savePersonalInfo(PersonalInfoBean infoBean) {
        if (NetWorkUtil.isAvailable(mContext)) {
            // The city id is checked before the town id, so a form missing both reports only the
            // province prompt. Community and birthday are not validated before saving.
            if (StringUtil.isBlank(infoBean.getCityId())) {
                ToastUtil.showMessage(R.string.please_choose_province);
            } else if (StringUtil.isBlank(infoBean.getTownId())) {
                ToastUtil.showMessage(R.string.please_choose_street);
            } else
                mModel.saveAddress(infoBean);
        } else
            ToastUtil.showMessage(R.string.check_network);
    }

    @Override
    public void clickBirthday(String birthday) {
        // When the birthday text is the "please choose" placeholder, it is replaced with an empty
        // string so the date picker does not receive the placeholder as a date.
        if (!StringUtil.isBlank(birthday) && mContext.getResources().getString(R.string.please_choose).equals(birthday))
            birthday = "";
        // Type 1 marks this as a birthday pick. getSelectDate acts only on type 1.
        selectMyDateWindow.setData(birthday, 1);
        selectMyDateWindow.show();
    }

    @Override
    public void clickCity() {
        // On the first click the list is empty, so loading is shown and the popup fetches
        // provinces with the current ids. The popup is shown later through showProvincePopup.
        // Later clicks only reset the preselected ids and show it.
        if (provinceWindow.getLists().isEmpty()) {
            showLoading("正在加载");
            provinceWindow.getProvincesList(mView.getInfoBean().getProvinceId(),mView.getInfoBean().getCityId(),mView.getInfoBean().getDistrictId());
        } else{
            provinceWindow.setAreaId(mView.getInfoBean().getProvinceId(),mView.getInfoBean().getCityId(),mView.getInfoBean().getDistrictId());
            provinceWindow.show();
        }
    }

    @Override
    public void clickStreet() {
        // A street needs a district, and the district comes from the province picker, so a missing
        // district gets the province prompt.
        if(StringUtil.isBlank(mView.getInfoBean().getDistrictId())){
            ToastUtil.showMessage(R.string.please_choose_province);
        }else if(streetWindow.getLists().isEmpty()){
            showLoading("正在加载");
            // This passes true, while the preload in getSelectArea passes false. On this path the
            // popup is shown later through showStreetPopup.
            streetWindow.setStreetId(mView.getInfoBean().getDistrictId(),mView.getInfoBean().getTownId(),true);
        } else {
            streetWindow.show();
        }
    }

    @Override
    public void clickCommunity() {
        // A community needs a town id, so a missing street gets the street prompt before any
        // loading.
        if(StringUtil.isBlank(mView.getInfoBean().getTownId())){
            ToastUtil.showMessage(R.string.please_choose_street);
        }else if(communityWindow.getLists().isEmpty()){
            showLoading("正在加载");
            communityWindow.setCommunityId(mView.getInfoBean().getTownId(),mView.getInfoBean().getCommunityId(),true);
        } else {
            communityWindow.show();
        }
    }

    @Override
    public void onGetPersonalInfo(List<PersonalInfoBean> infoBeanList) {
        // Only the first record is shown. A null or empty result leaves the screen unchanged.
        if (infoBeanList != null && infoBeanList.size() > 0)
            mView.showPersonalInfo(infoBeanList.get(0));
    }

    @Override
    public void onGetSaveSuccess() {
        ToastUtil.showMessage(R.string.save_success);
        mView.showSaveInfoSuccess();
    }

    @Override
    public void getSelectCommunity(AreaData community) {
        mView.showCommunity(community);
    }

    @Override
    public void showCommunityPopup() {
        hideLoading();
        communityWindow.show();
    }

    @Override
    public void getSelectArea(AreaData pro, AreaData city, AreaData district) {
        // district must be non-null here, since its id is read right away. The street popup gets
        // the new district with an empty street id.
        mView.showCity(pro,city,district);
        streetWindow.setStreetId(district.getId(),"",false);
    }

    @Override
    public void showProvincePopup() {
        hideLoading();
        provinceWindow.show();
    }

    @Override
    public void getSelectStreet(AreaData Street) {
        mView.showStreet(Street);
        // The community popup gets the chosen street's id with an empty community id, in the same
        // way that choosing an area feeds the street popup.
        communityWindow.setCommunityId(Street.getId(),"",false);
    }

    @Override
    public void showStreetPopup() {
        hideLoading();
        streetWindow.show();
    }

    @Override
    public void getSelectDate(String date, int type) {
        // Blank dates and any type other than 1 are ignored.
        if (type == 1 && !StringUtil.isBlank(date))
            mView.showBirthday(date);


    }
}
