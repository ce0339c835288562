/*
 * Converts a ShelvesData listing into a BuyOrderData header plus an ordered list of
 * BuyOrderItemData sections, and hands both to the view through showCategoryList. getShelveData
 * copies the summary fields, then appends sections in a fixed order: medicine info for type 4
 * only, up to three text sections, one media section and one detail-image section, each added only
 * when its source data is non-empty. Small factory helpers build each section, tagging it with a
 * type string ("text", "image", "richText" or "media") and a name looked up from a string
 * resource. No state is kept between calls.
 */
package com.fentedor.mediclientcbd.ui.shelves.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.order.BuyOrderData;
import com.fentedor.mediclientcbd.data.order.BuyOrderItemData;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.form.base.ExtraMediaBean;
import com.fentedor.mediclientcbd.ui.shelves.contract.ReleasePreviewContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ReleasePreviewPresenter extends BasePresenter<ReleasePreviewContract.view> implements ReleasePreviewContract.presenter, ReleasePreviewContract.callback {
    public ReleasePreviewPresenter(Context context) {
        super(context);
    }

    @Override
    public void getShelveData(ShelvesData data) {
        if (data != null) {
            BuyOrderData buyOrderData = new BuyOrderData();
            buyOrderData.setType(data.getType());
            buyOrderData.setTitle(data.getTitle());
            buyOrderData.setDescription(data.getDescription());
            buyOrderData.setPrice(data.getPrice());
            buyOrderData.setLhpPrice(data.getLhpPrice());
            buyOrderData.setAllowLhp(data.isAllowLhp());
            // Inventory arrives as text and is parsed only when non-empty, so it must then hold a
            // decimal integer; otherwise Integer.parseInt throws NumberFormatException out of this
            // method.
            if (!StringUtil.isEmpty(data.getInventory())) {
                buyOrderData.setInventory(Integer.parseInt(data.getInventory()));
            }
            buyOrderData.setGoodsUrls(data.getGoodsUrls());
            // The sold count is fixed to "0" whatever the listing holds.
            buyOrderData.setTotalsold("0");
            List<BuyOrderItemData> list = new ArrayList<>();
            // Only type 4 adds a section here, so the medicine block, when present, is always the
            // first entry in the list.
            switch (data.getType()) {
                case 1:
                    break;
                case 2:
                    break;
                case 4:
                    addMedicineInfo(data, list);
                    break;
                default:
                    break;
            }
            StringUtil.isEmpty(data.getCategory());
            // Each of these three text sections is added only when its value is non-empty, in this
            // order; for example, a listing with only service steps yields one "text" section
            // named from service_step.
            if (!StringUtil.isEmpty(data.getTargetUser())) {
                list.add(addTextItem(R.string.release_service_target_user_hint, data.getTargetUser()));
            }
            if (!StringUtil.isEmpty(data.getCustomersWorth())) {
                list.add(addTextItem(R.string.customers_worth, data.getCustomersWorth()));
            }
            if (!StringUtil.isEmpty(data.getServiceStep())) {
                list.add(addTextItem(R.string.service_step, data.getServiceStep()));
            }

            // One media section is added if any single source has content; for example, a
            // non-empty video list alone is enough, and the section still carries all five fields
            // as given, empty or null ones included.
            if (!TextUtils.isEmpty(data.getDescriptionExt())
                    || (data.getDescSoundList() != null && !data.getDescSoundList().isEmpty())
                    || (data.getVideoList() != null && !data.getVideoList().isEmpty())
                    || (data.getImgList() != null && !data.getImgList().isEmpty())
                    || (data.getSoundList() != null && !data.getSoundList().isEmpty())) {
                list.add(addMediaItem(data));
            }
            // The image section title depends on type: 2 gives service_details, 4 gives
            // medicine_detail, and 1 or any other value keeps goods_details.
            if (data.getContentUrls() != null && data.getContentUrls().size() > 0) {
                int text = R.string.goods_details;
                switch (data.getType()) {
                    case 1:
                        break;
                    case 2:
                        text = R.string.service_details;
                        break;
                    case 4:
                        text = R.string.medicine_detail;
                        break;
                    default:
                        break;
                }
                list.add(addImageItem(text, data.getContentUrls()));
            }
            // The provider line is an HTML fragment: a type-dependent prefix, the name inside a
            // coloured font tag, then a suffix. Type 2 with provider "X" gives "本服务由 <font
            // color='#BE3468'>X</font> 提供"; an unlisted type has no prefix. An empty provider
            // leaves the field unset.
            if (!TextUtils.isEmpty(data.getServiceProvider())) {
                StringBuilder builder = new StringBuilder();
                switch (data.getType()) {
                    case 1:
                        builder.append("本商品由 ");
                        break;
                    case 2:
                        builder.append("本服务由 ");
                        break;
                    case 4:
                        builder.append("本服药物由 ");
                        break;
                    default:
                        break;
                }
                builder.append("<font color='#BE3468'>").append(data.getServiceProvider()).append("</font>").append(" 提供");
                buyOrderData.setServiceProvider(builder.toString());
            }
            // The list may be empty here if the listing had none of the optional parts.
            getView().showCategoryList(buyOrderData, list);
        }
    }

    /**
     * Builds one richText section titled medicine_detail holding three InfoBean entries in fixed
     * order: description, usage and dosage, then the other product details.
     */
    private void addMedicineInfo(ShelvesData data, List<BuyOrderItemData> list) {
        List<BuyOrderItemData.InfoBean> infoList = new ArrayList<>();
        BuyOrderItemData.InfoBean descriptionInfo = new BuyOrderItemData.InfoBean();
        descriptionInfo.setIcon("https://img.cdn.example/image/goods_info_miaoshu.png");
        descriptionInfo.setTitle("药物描述");
        // Only the description falls back to "" when empty; the two entries below join getter
        // values by string concatenation, so a null value shows up as the text "null" in the HTML.
        descriptionInfo.setContent(TextUtils.isEmpty(data.getDescription()) ? "" : data.getDescription());
        infoList.add(descriptionInfo);

        BuyOrderItemData.InfoBean dosageInfo = new BuyOrderItemData.InfoBean();
        dosageInfo.setIcon("https://img.cdn.example/image/goods_info_yongfayongliang.png");
        dosageInfo.setTitle("用法用量");
        dosageInfo.setContent("<b>【用法】</b>" + data.getUsage() + "<br/>"
                + "<b>【每日用量】</b>" + data.getDailyDosage());
        infoList.add(dosageInfo);

        BuyOrderItemData.InfoBean otherInfo = new BuyOrderItemData.InfoBean();
        otherInfo.setIcon("https://img.cdn.example/image/goods_info_shuoming.png");
        otherInfo.setTitle("其他说明");
        otherInfo.setContent("<b>【生产厂家】</b>" + data.getManufacturer() + "<br/>"
                + "<b>【规格】</b>" + data.getSpecification() + "<br/>"
                + "<b>【剂型】</b>" + data.getDosageForm() + "<br/>"
                + "<b>【包装】</b>" + data.getMedicinePackage() + "<br/>"
                + "<b>【有效期】</b>" + data.getValidPeriod() + "<br/>"
                + "<b>【预警日期】</b>" + data.getWarningDate() + "<br/>"
                + "<b>【批准文号】</b>" + data.getApprovalNumber() + "<br/>"
                + "<b>【批号】</b>" + data.getBatchNumber());
        infoList.add(otherInfo);

        list.add(addRichTextItem(R.string.medicine_detail, infoList));
    }

    /**
     * Text section: a resource-named heading with plain content.
     */
    private BuyOrderItemData addTextItem(int resId, String content) {
        BuyOrderItemData data = new BuyOrderItemData();
        data.setType("text");
        data.setName(CommonUtil.getString(resId));
        data.setContent(content);
        return data;
    }

    /**
     * Image section: the URL list is stored as passed in.
     */
    private BuyOrderItemData addImageItem(int resId, List<String> urls) {
        BuyOrderItemData data = new BuyOrderItemData();
        data.setType("image");
        data.setName(CommonUtil.getString(resId));
        data.setUrlList(urls);
        return data;
    }

    /**
     * Rich-text section whose entries carry icon, title and HTML content.
     */
    private BuyOrderItemData addRichTextItem(int resId, List<BuyOrderItemData.InfoBean> infoList) {
        BuyOrderItemData data = new BuyOrderItemData();
        data.setType("richText");
        data.setName(CommonUtil.getString(resId));
        data.setInfoList(infoList);
        return data;
    }

    /**
     * Unlike the other helpers, no name is set; the five media fields are wrapped in one
     * ExtraMediaBean attached through setExt.
     */
    private BuyOrderItemData addMediaItem(ShelvesData data) {
        BuyOrderItemData itemData = new BuyOrderItemData();
        itemData.setType("media");
        ExtraMediaBean extraMediaBean = new ExtraMediaBean();
        extraMediaBean.setDescription(data.getDescriptionExt());
        extraMediaBean.setDescSoundList(data.getDescSoundList());
        extraMediaBean.setVideoList(data.getVideoList());
        extraMediaBean.setImgList(data.getImgList());
        extraMediaBean.setSoundList(data.getSoundList());
        itemData.setExt(extraMediaBean);
        return itemData;
    }

}
