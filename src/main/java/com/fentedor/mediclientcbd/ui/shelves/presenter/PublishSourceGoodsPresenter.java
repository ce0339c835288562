/*
 * Drives the screen that creates or edits a goods listing. loadParseIntent reads an edit mode and,
 * for non-zero modes, an existing ShelvesData from the launch Bundle. The click handlers then
 * start the price editor, the category picker and image pickers. Results from the editor and
 * picker return through onActivityResult under the two request codes, and uploaded image lists
 * return through the model callbacks. buildShelvesData combines the view's fields with the stored
 * id and settlement price into a type-1 ShelvesData, which goes either to preview after a
 * completeness check or to the model as JSON for publishing. After a successful publish, a refresh
 * event is posted and the activity is finished.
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
import com.fentedor.mediclientcbd.ui.shelves.PublishBaseInfoBean;
import com.fentedor.mediclientcbd.ui.shelves.PublishEditorialPriceActivity;
import com.fentedor.mediclientcbd.ui.shelves.ReleasePreviewActivity;
import com.fentedor.mediclientcbd.ui.shelves.contract.PublishSourceGoodsContract;
import com.fentedor.mediclientcbd.ui.shelves.model.PublishSourceGoodsModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.List;

public class PublishSourceGoodsPresenter extends BasePresenter<PublishSourceGoodsContract.view> implements PublishSourceGoodsContract.presenter, PublishSourceGoodsContract.callback {

    private PublishSourceGoodsModel mModel;
    /**
     * The two request codes must differ so that onActivityResult can tell the price result from
     * the category result.
     */
    private static final int SELECT_PRICE_CODE = 1000;
    public static final int SELECT_CATEGORY_CODE = 1001;
    /**
     * Set only from loaded data or from the price editor's result and never read from the view,
     * then sent unchanged by buildShelvesData.
     */
    private String settlementPrice; //结算价格
    private String serviceProvider;  // 服务商
    /**
     * Read from the Bundle key "mode". Mode 0 takes the provider from the cached member and loads
     * no existing data. Mode 2 switches price editing to the proxy editor and changes the success
     * toast.
     */
    private int mEditMode = 0; // 编辑模式
    /**
     * Stays null in mode 0, so a newly built ShelvesData carries a null id.
     */
    private String publishGoodsId;
    private String recommendedPrice;  // 推荐价格


    public PublishSourceGoodsPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new PublishSourceGoodsModel(tag, this);
    }

    @Override
    public void clickAddServiceIconImage() {
        // getContext must be an Activity for these casts. The icon picker allows a single, cropped
        // image.
        PictureSelector pictureSelector = PictureSelector.create((Activity) getContext());
        pictureSelector.isSingleModel(true);
        pictureSelector.enableCrop(true);
        pictureSelector.forResult(new PictureResultCallBack() {
            @Override
            public void onResult(List<String> result) {
                // A null selection is ignored; upload results come back through
                // onGetServiceIconImage.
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
    public void loadParseIntent(Bundle bundle) {
        // Reset first, so a null bundle leaves mode 0 without showing any provider.
        mEditMode = 0;
        if (bundle != null) {
            mEditMode = bundle.getInt("mode", 0);
            if (mEditMode == 0) {
                serviceProvider = MemberCacheManager.getInstance().getMemberInfo().getRealname();
            } else {
                ShelvesData shelvesData = (ShelvesData) bundle.getSerializable("data");
                // When "data" is absent, the fields keep their earlier values and the provider
                // shown may be null.
                if (shelvesData != null) {
                    settlementPrice = shelvesData.getSettlementPrice();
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
    public void clickSettingPrice() {
        Bundle bundle = new Bundle();
        // Mode 2 sends the recommended price and id to the proxy editor. Other modes send the
        // stored settlement price and the view's current price under the keys that
        // PublishEditorialPriceActivity's presenter pre-fills from.
        if (mEditMode == 2) {
            bundle.putString("price", recommendedPrice);
            bundle.putString("id", publishGoodsId);
            ActivityStartUtil.gotoActivityReSult(getContext(), ProxyEditorialPriceActivity.class, bundle, SELECT_PRICE_CODE);
        } else {
            bundle.putString("settlementPrice", settlementPrice);
            bundle.putString("proposalPrice", getView().getPrice());
            ActivityStartUtil.gotoActivityReSult(getContext(), PublishEditorialPriceActivity.class, bundle, SELECT_PRICE_CODE);
        }
    }

    @Override
    public void clickSelectCategroy() {
        Bundle bundle = new Bundle();
        // Type 1 is used here for goods; the service presenter passes 2, matching the type each
        // sets in ShelvesData.
        bundle.putInt("type", 1);
        ActivityStartUtil.gotoActivityReSult(getContext(), CategorySelectActivity.class, bundle, SELECT_CATEGORY_CODE);
    }

    @Override
    public void clickPreView() {
        ShelvesData shelvesData = buildShelvesData();
        // The provider is added only once validation passes, and only for the preview;
        // clickSubmitApply does not add it.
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
                        // In mode 2 the loaded settlement price is kept, and the result only
                        // updates the displayed price.
                        if (mEditMode != 2) {
                            settlementPrice = data.getStringExtra("settlementPrice");
                        }
                        String proposalPrice = data.getStringExtra("proposalPrice");
                        // An empty proposal price leaves the displayed price unchanged.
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
        // The data is built and sent as JSON without the isAllInfoFilledOut check that
        // clickPreView applies.
        if (mEditMode == 0 || mEditMode == 1 || mEditMode == 2) {
            ShelvesData shelvesData = buildShelvesData();
            mModel.publishSourceService(JsonUtil.toJsonString(shelvesData));
        }
    }

    @Override
    public void onClickBack() {
        // "Think again" only closes the dialog; "confirm exit" finishes the hosting activity.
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
        // Null or empty upload results leave the displayed images unchanged.
        if (data != null && !data.isEmpty()) {
            getView().showServiceIconImageList(data);
        }
    }

    @Override
    public void onGetServiceDetailsImage(List<String> data) {
        if (data != null && !data.isEmpty()) {
            getView().showServiceDetailsImageList(data);
        }
    }

    @Override
    public void onGetPublishSourceSuccess() {
        // Posted before the activity finishes, so listeners on "refresh_shelves_list" can reload.
        // The toast that follows prefixes the title and differs for mode 2.
        RxBus.getDefault().post("refresh_shelves_list", new RefreshEvent(true));
        if (mEditMode == 2) {
            ToastUtil.success(getView().getServiceTitle() + "成功添加！");
        } else {
            ToastUtil.success(getView().getServiceTitle() + "已提交审核。");
        }
        ((Activity) getContext()).finish();
    }

    @Override
    public void onGetBaseInfo(PublishBaseInfoBean data) {

    }

    // **********************Private method*****************************

    private boolean isAllInfoFilledOut(ShelvesData data) {
        // Checks run in order and the first missing field returns false. For example, a filled
        // title with an empty description fails at the second check. The id and settlement price
        // are not checked.
        if (StringUtil.isEmpty(data.getTitle())) return false;
        if (StringUtil.isEmpty(data.getDescription())) return false;
        if (StringUtil.isEmpty(data.getCategory())) return false;
        if (StringUtil.isEmpty(data.getPrice())) return false;
        if (StringUtil.isEmpty(data.getInventory())) return false;
        if (data.getGoodsUrls() == null || data.getGoodsUrls().size() == 0) return false;
        if (data.getContentUrls() == null || data.getContentUrls().size() == 0) return false;
        return true;
    }


    private ShelvesData buildShelvesData() {
        // Type 1 marks goods. The settlement price comes from the stored field, and every other
        // value is read fresh from the view.
        ShelvesData shelvesData = new ShelvesData();
        shelvesData.setId(publishGoodsId);
        shelvesData.setType(1);
        shelvesData.setTitle(getView().getServiceTitle());
        shelvesData.setDescription(getView().getServiceSubTitle());
        shelvesData.setSettlementPrice(settlementPrice);
        shelvesData.setPrice(getView().getPrice());
        shelvesData.setInventory(getView().getInventory());
        shelvesData.setCategory(getView().getServiceCategory());
        shelvesData.setGoodsUrls(getView().getServiceImageIconList());
        shelvesData.setContentUrls(getView().getServiceDetailsImageList());
        return shelvesData;
    }

}
