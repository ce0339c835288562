/*
 * Drives the add/edit family-member screen. parseIntent reads "status" from the launching intent,
 * 0 for add and 1 for edit, and in edit mode loads the member by id. The gender and relationship
 * wheels and the address selector write their picks both into the view and into one FamilyData
 * held here. Save copies the typed fields into that object, serializes it to JSON and sends it to
 * insert or update. A successful add, edit or delete posts two RxBus refresh events and finishes
 * the hosting activity. bindModel must run before parseIntent or any click handler, because the
 * model exists only after it.
 */
package com.fentedor.mediclientcbd.ui.family.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.personal.AreaData;
import com.fentedor.mediclientcbd.data.personal.FamilyData;
import com.fentedor.mediclientcbd.ui.family.contract.EditFamilyContract;
import com.fentedor.mediclientcbd.ui.family.model.EditFamilyModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.popupwindow.AddressSelector;
import com.fentedor.mediclientcbd.widget.popupwindow.AloneWheelWindow;
import com.fentedor.mediclientcbd.widget.popupwindow.GenderWheelWindow;

import java.util.ArrayList;
import java.util.List;

public class EditFamilyPresenter extends BasePresenter<EditFamilyContract.view> implements EditFamilyContract.presenter, EditFamilyContract.callback, GenderWheelWindow.onSelectGenderCallback, AloneWheelWindow.onSelectOptionCallback, AddressSelector.onAddressCallback {

    /**
     * Created in bindModel and null until then.
     */
    private EditFamilyModel mModel;
    /**
     * Cache of relationship options; while it is empty, a click on relationship fetches them
     * again.
     */
    private List<String> mRelationshipList = new ArrayList<>();
    /**
     * The member being built or edited. In edit mode it is replaced by the object fetched from the
     * server, so picks and typed fields overwrite that object's values and every other field it
     * carries is sent back unchanged.
     */
    private FamilyData mFamilyData = new FamilyData();
    /**
     * 0 for add and 1 for edit, taken from the "status" extra; with any other value, save sends
     * nothing.
     */
    private int mCurrentStatus;
    /**
     * Both wheels call back into this presenter through the interfaces it implements.
     */
    private GenderWheelWindow mGenderWheelWindow = new GenderWheelWindow(getContext(), this);
    private AloneWheelWindow mAloneWheelWindow = new AloneWheelWindow(getContext(), this);
    private AddressSelector mAddressSelector = new AddressSelector(getContext());
    /**
     * Member id from the intent in edit mode; it stays null in add mode.
     */
    private String id;

    public EditFamilyPresenter(Context context) {
        super(context);
        // The address selector takes its callback through this setter rather than through its
        // constructor.
        mAddressSelector.setOnAddressCallback(this);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new EditFamilyModel(tag, this);
    }

    @Override
    public void onAddress(AreaData province, AreaData city, AreaData district, AreaData street) {
        // Without a view the pick is dropped entirely, including the data fields.
        if (getView() != null) {
            mFamilyData.setProvinceId(province.getId());
            mFamilyData.setProvinceName(province.getName());
            mFamilyData.setCityId(city.getId());
            mFamilyData.setCityName(city.getName());
            mFamilyData.setDistrictId(district.getId());
            mFamilyData.setDistrictName(district.getName());
            mFamilyData.setStreetId(street.getId());
            mFamilyData.setTownName(street.getName());
            getView().getTvProvice().setText(
                    province.getName() + " " + city.getName() + " " + district.getName() + " " + street.getName());
        }
    }

    @Override
    public void onClickDelete() {
        final CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setTitle(com.fentedor.mediclientcbd.R.string.is_delete_family);
        commonDialog.setPositiveButton(CommonUtil.getString(com.fentedor.mediclientcbd.R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModel.deleteFamily(id);
            }
        });
        commonDialog.setNegativeButton(CommonUtil.getString(com.fentedor.mediclientcbd.R.string.cancel), null);
        commonDialog.show();

    }

    @Override
    public void onDeleteFamilySuccess() {
        ToastUtil.normal(com.fentedor.mediclientcbd.R.string.delete_success);
        RxBus.getDefault().post("refresh_family", new RefreshEvent(true));
        RxBus.getDefault().post("REFRESH_RECENT_PERSONAL", new RefreshEvent(true));
        ((Activity) getContext()).finish();
    }

    @Override
    public void onClickRelationship() {
        // The first click fetches the options, and the wheel opens when they arrive; later clicks
        // reuse the cache without a request.
        if (mRelationshipList.isEmpty()) {
            mModel.loadRelationship();
        } else {
            mAloneWheelWindow.show();
        }
    }

    @Override
    public void onGetRelationshipList(List<String> list) {
        // A null or empty result leaves the cache empty, so the next click fetches again.
        if (list != null && !list.isEmpty()) {
            mRelationshipList.clear();
            mRelationshipList.addAll(list);
            mAloneWheelWindow.setWheelOptions(mRelationshipList);
            mAloneWheelWindow.show();
        }
    }

    @Override
    public void onClickGender() {
        if (mGenderWheelWindow != null) {
            mGenderWheelWindow.show();
        }
    }

    @Override
    public void onSelectGender(String name) {
        if (getView() != null) {
            getView().getTvGender().setText(name);
            mFamilyData.setGender(name);
        }
    }

    @Override
    public void parseIntent(Intent intent) {
        if (intent != null) {
            // A missing "status" defaults to 0, which is add mode.
            mCurrentStatus = intent.getIntExtra("status", 0);
            switch (mCurrentStatus) {
                case 0:
                    getView().showTitleBar(CommonUtil.getString(com.fentedor.mediclientcbd.R.string.add_family), false);
                    break;
                case 1:
                    getView().showTitleBar(CommonUtil.getString(com.fentedor.mediclientcbd.R.string.edit_family), true);
                    // The id is kept for save and delete as well as for this load.
                    id = intent.getStringExtra("id");
                    mModel.loadFamilyData(id);
                    break;
            }
        }
    }

    @Override
    public void onClickSaveOrModify() {

        // Typed fields are read at save time, while gender, relationship and address were written
        // earlier by the pickers. The id is set in both modes and is null when adding.
        mFamilyData.setId(id);
        mFamilyData.setRealname(getView().getRealName());
        mFamilyData.setAge(getView().getAge());
        mFamilyData.setUsername(getView().getMobilePhone());
        mFamilyData.setAddress(getView().getDetailsAddress());
        switch (mCurrentStatus) {
            case 0:
                mModel.addFamily(JsonUtil.toJsonString(mFamilyData));
                break;
            case 1:
                mModel.editFamily(JsonUtil.toJsonString(mFamilyData));
                break;
        }

    }

    @Override
    public void onClickAddress() {
        mAddressSelector.show();
    }

    @Override
    public void onGetAddFamilySuccess() {
        RxBus.getDefault().post("refresh_family", new RefreshEvent(true));
        RxBus.getDefault().post("REFRESH_RECENT_PERSONAL", new RefreshEvent(true));
        ToastUtil.normal(com.fentedor.mediclientcbd.R.string.add_success);
        ((Activity) getContext()).finish();
    }

    @Override
    public void onGetEditFamilySuccess() {
        // Like add and delete, a successful edit posts both refresh events.
        RxBus.getDefault().post("refresh_family", new RefreshEvent(true));
        RxBus.getDefault().post("REFRESH_RECENT_PERSONAL", new RefreshEvent(true));
        ToastUtil.normal(com.fentedor.mediclientcbd.R.string.update_success);
        ((Activity) getContext()).finish();
    }

    @Override
    public void onGetFamilyData(FamilyData data) {
        // A null result keeps the empty object created with the presenter.
        if (data != null) {
            mFamilyData = data;
            getView().showFamilyData(data);
        }
    }

    @Override
    public void onSelectOption(String name, int pos) {
        if (getView() != null) {
            getView().getTvRelationship().setText(name);
            mFamilyData.setRelationship(name);
        }
    }
}
