/*
 * Drives the screen that creates or edits a service listing, following the same flow as the goods
 * publisher. The launch Intent's extras give the edit mode and optional existing ShelvesData. The
 * price editor, category picker and image pickers report back through onActivityResult and the
 * model callbacks. buildShelvesData builds a type-2 ShelvesData from view fields for preview or
 * JSON submission. No settlement price is stored: both settlement and price are taken from the
 * view's displayed price, and the service-specific fields (target user, worth, steps,
 * announcements) also count toward preview completeness.
 */
package com.fentedor.mediclientcbd.ui.shelves.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.zallalio.picture.PictureResultCallBack;
import com.zallalio.picture.PictureSelector;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.shelves.ShelveCategoryData;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.shelves.CategorySelectActivity;
import com.fentedor.mediclientcbd.ui.shelves.ProxyEditorialPriceActivity;
import com.fentedor.mediclientcbd.ui.shelves.PublishEditorialPriceActivity;
import com.fentedor.mediclientcbd.ui.shelves.ReleasePreviewActivity;
import com.fentedor.mediclientcbd.ui.shelves.contract.PublishSourceServiceContract;
import com.fentedor.mediclientcbd.ui.shelves.model.PublishSourceServiceModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishSourceServicePresenter extends BasePresenter<PublishSourceServiceContract.view> implements PublishSourceServiceContract.presenter, PublishSourceServiceContract.callback {

    private PublishSourceServiceModel mModel;
    private static final int SELECT_PRICE_CODE = 1000;
    /**
     * The two request codes must differ so that onActivityResult can tell the price result from
     * the category result.
     */
    private static final int SELECT_CATEGORY_CODE = 1001;
    private String serviceProvider;  // 服务商
    private String recommendedPrice;  // 推荐价格
    /**
     * Read from the extras key "mode". Mode 0 uses the cached member as provider. Mode 2 routes
     * price editing to the proxy editor and changes the success toast.
     */
    private int mEditMode = 0; // 编辑模式
    /**
     * Stays null in mode 0, so new listings are built with a null id.
     */
    private String publishGoodsId;


    public PublishSourceServicePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new PublishSourceServiceModel(tag, this);
    }

    @Override
    public void clickAddServiceIconImage() {
        // getContext must be an Activity. The icon picker allows a single, cropped image, and
        // non-null results are uploaded.
        PictureSelector pictureSelector = PictureSelector.create((Activity) getContext());
        pictureSelector.isSingleModel(true);
        pictureSelector.enableCrop(true);
        pictureSelector.forResult(new PictureResultCallBack() {
            @Override
            public void onResult(List<String> result) {
                if (result != null) {
                    mModel.uploadServiceImageIcon(result);
                }
            }
        });
    }

    @Override
    public void clickAddServiceDetailsImage() {
        // The details picker keeps the selector's default settings, unlike the single cropped icon
        // picker above; its results come back through onGetServiceDetailsImage.
        PictureSelector.create((Activity) getContext()).forResult(new PictureResultCallBack() {
            @Override
            public void onResult(List<String> result) {
                if (result != null) {
                    mModel.uploadServiceImageDetails(result);
                }
            }
        });
    }

    @Override
    public void loadParseIntent(Intent intent) {
        // Mode resets to 0 first; an intent with no extras leaves mode 0 and shows no provider.
        mEditMode = 0;
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            mEditMode = bundle.getInt("mode", 0);
            if (mEditMode == 0) {
                serviceProvider = MemberCacheManager.getInstance().getMemberInfo().getRealname();
            } else {
                ShelvesData shelvesData = (ShelvesData) bundle.getSerializable("data");
                // When "data" is absent, the earlier id, recommended price and provider are kept.
                if (shelvesData != null) {
                    publishGoodsId = shelvesData.getId();
                    recommendedPrice = shelvesData.getRecommendedPrice();
                    getView().showShelevesDetails(mEditMode, shelvesData);
                    serviceProvider = shelvesData.getServiceProvider();
                }
            }
            getView().showServiceProvider(serviceProvider);
        }
    }


    @Override
    public void clickSelectCategroy() {
        Bundle bundle = new Bundle();
        // Type 2 asks the category picker for service categories; the goods presenter passes 1.
        bundle.putInt("type", 2);
        ActivityStartUtil.gotoActivityReSult(getContext(), CategorySelectActivity.class, bundle, SELECT_CATEGORY_CODE);
    }

    @Override
    public void clickSettingPrice() {
        Bundle bundle = new Bundle();
        // Outside mode 2 the view's current price pre-fills both editor fields. For example, a
        // displayed "50" opens the editor showing 50 as both the settlement and proposal price.
        if (mEditMode == 2) {
            bundle.putString("price", recommendedPrice);
            bundle.putString("id", publishGoodsId);
            ActivityStartUtil.gotoActivityReSult(getContext(), ProxyEditorialPriceActivity.class, bundle, SELECT_PRICE_CODE);
        } else {
            bundle.putString("settlementPrice", getView().getPrice());
            bundle.putString("proposalPrice", getView().getPrice());
            ActivityStartUtil.gotoActivityReSult(getContext(), PublishEditorialPriceActivity.class, bundle, SELECT_PRICE_CODE);
        }
    }

    @Override
    public void clickPreView() {
        ShelvesData shelvesData = buildShelvesData();
        if (isAllInfoFilledOut(shelvesData)) {
            Bundle bundle = new Bundle();
            shelvesData.setServiceProvider(serviceProvider);
            bundle.putSerializable("data", shelvesData);
            ActivityStartUtil.gotoActivity(getContext(), ReleasePreviewActivity.class, bundle);
        } else {
            ToastUtil.normal(R.string.please_fill_out_info);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_PRICE_CODE:
                    if (data != null) {
                        // Only the proposal price is used; because buildShelvesData reads the
                        // settlement from the displayed price, the submitted settlement equals
                        // this proposal.
                        String proposalPrice = data.getStringExtra("proposalPrice");
                        if (!StringUtil.isEmpty(proposalPrice)) {
                            getView().showPrice(proposalPrice);
                        }
                    }
                    break;
                case SELECT_CATEGORY_CODE:
                    ShelveCategoryData categoryData = (ShelveCategoryData) data.getSerializableExtra("category");
                    if (categoryData != null) {
                        getView().showServiceCategory(categoryData.getName());
                    }
                    break;
            }
        }
    }

    @Override
    public void clickSubmitApply() {
        // The data is built and sent as JSON without the completeness check that clickPreView
        // applies.
        if (mEditMode == 0 || mEditMode == 1 || mEditMode == 2) {
            ShelvesData shelvesData = buildShelvesData();
            mModel.publishSourceService(JsonUtil.toJsonString(shelvesData));
        }
    }

    @Override
    public void onClickBack() {
        // The negative button only dismisses the dialog; the positive one finishes the hosting
        // activity.
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setTitle(CommonUtil.getString(R.string.dialog_exit_publish_shelves_title));
        commonDialog.setMessage(CommonUtil.getString(R.string.dialog_exit_publish_shelves_content));
        commonDialog.setNegativeButtonColor(R.color.color_9B9B9B);
        commonDialog.setNegativeButton(CommonUtil.getString(R.string.think_again), null);
        commonDialog.setPositiveButton(CommonUtil.getString(R.string.confirm_exit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
        commonDialog.show();

    }

    @Override
    public void onGetServiceIconImage(List<String> data) {
        // Null or empty upload results leave the displayed icon list unchanged.
        if (data != null && !data.isEmpty()) {
            getView().showServiceIconImageList(data);
        }
    }

    @Override
    public void onGetServiceDetailsImage(List<String> data) {
        // Null or empty upload results leave the displayed detail images unchanged.
        if (data != null && !data.isEmpty()) {
            getView().showServiceDetailsImageList(data);
        }
    }

    @Override
    public void onGetPublishSourceSuccess() {
        // The refresh event goes out before the activity finishes. The toast prefixes the service
        // title, with separate text for mode 2.
        RxBus.getDefault().post("refresh_shelves_list", new RefreshEvent(true));
        if (mEditMode == 2) {
            ToastUtil.success(getView().getServiceTitle() + "成功添加！");
        } else {
            ToastUtil.success(getView().getServiceTitle() + "已提交审核。");
        }
        ((Activity) getContext()).finish();
    }


    // **********************Private method*****************************

    private boolean isAllInfoFilledOut(ShelvesData data) {
        // The first missing field returns false. Announcements are required, and buildShelvesData
        // sets them only when the careful-matter text is non-empty, so leaving that field blank
        // always blocks preview.
        if (StringUtil.isEmpty(data.getTitle())) return false;
        if (StringUtil.isEmpty(data.getDescription())) return false;
        if (StringUtil.isEmpty(data.getCategory())) return false;
        if (StringUtil.isEmpty(data.getPrice())) return false;
        if (StringUtil.isEmpty(data.getInventory())) return false;
        if (data.getGoodsUrls() == null || data.getGoodsUrls().size() == 0) return false;
        if (StringUtil.isEmpty(data.getTargetUser())) return false;
        if (StringUtil.isEmpty(data.getCustomersWorth())) return false;
        if (StringUtil.isEmpty(data.getServiceStep())) return false;
        if (data.getContentUrls() == null || data.getContentUrls().size() == 0) return false;
        if (data.getAnnouncements() == null || data.getAnnouncements().size() == 0) return false;
        return true;
    }

    private ShelvesData buildShelvesData() {
        ShelvesData shelvesData = new ShelvesData();
        shelvesData.setId(publishGoodsId);
        // Type 2 marks a service listing; the goods presenter builds type 1.
        shelvesData.setType(2);
        shelvesData.setTitle(getView().getServiceTitle());
        shelvesData.setDescription(getView().getServiceSubTitle());
        // The settlement and the price both come from the same view value.
        shelvesData.setSettlementPrice(getView().getPrice());
        shelvesData.setPrice(getView().getPrice());
        shelvesData.setInventory(getView().getInventory());
        shelvesData.setCategory(getView().getServiceCategory());
        shelvesData.setGoodsUrls(getView().getServiceImageIconList());
        shelvesData.setTargetUser(getView().getIntenedFor());
        shelvesData.setCustomersWorth(getView().getServiceDescribe());
        shelvesData.setServiceStep(getView().getServiceProcess());
        shelvesData.setContentUrls(getView().getServiceDetailsImageList());
        // The careful-matter text becomes a one-element announcements list; when it is empty,
        // announcements are not set at all.
        if (!StringUtil.isEmpty(getView().getCarefulMatter())) {
            List<String> topList = new ArrayList<>();
            topList.add(getView().getCarefulMatter());
            shelvesData.setAnnouncements(topList);
        }
        return shelvesData;
    }

}
