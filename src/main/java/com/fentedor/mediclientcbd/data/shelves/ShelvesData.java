package com.fentedor.mediclientcbd.data.shelves;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.fentedor.mediclientcbd.ui.form.base.FormVideo;
import java.io.Serializable;
import java.util.List;

/**
 * Goods or a service on a shelf (publish, edit, preview and list screens). As a list entry it is a
 * SectionEntity; header is the title of the group the entry starts.
 */
public class ShelvesData extends SectionEntity<ShelvesData> implements Serializable {

    private List<String> announcements;
    private String approvalNumber;
    private String batchNumber;
    private String category;
    private List<String> contentUrls;
    private String customersWorth;
    private String dailyDosage;
    private List<String> descSoundList;
    private String description;
    private String descriptionExt;
    private String dosageForm;
    private List<String> failcause;
    private String flag;
    private List<String> goodsUrls;
    private String icon;
    private String id;
    private List<String> imgList;
    private String inventory;
    private String lhpPrice;
    private int listType;
    private String manufacturer;
    private String medicinePackage;
    private String platformName;
    private int platformType;
    private String price;
    private String recommendedPrice;
    private String serviceProvider;
    private String serviceStep;
    private String settlementPrice;
    private List<String> soundList;
    private String specification;
    private int status;
    private String targetUser;
    private String title;
    private String totalsold;
    private int type;
    private String usage;
    private String validPeriod;
    private List<FormVideo> videoList;
    private String warningDate;
    private boolean allowLhp;
    private boolean ownGoods;
    private boolean select;
    private String unit;
    private int categoryId;
    private String purchasePrice;
    /** "0" (or empty) when no stock reminder is set. */
    private String inventoryReminderNumber = "";
    private boolean sendBroadcast;

    public ShelvesData() {
        super(false, null);
    }

    public List<String> getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(List<String> announcements) {
        this.announcements = announcements;
    }

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<String> getContentUrls() {
        return contentUrls;
    }

    public void setContentUrls(List<String> contentUrls) {
        this.contentUrls = contentUrls;
    }

    public String getCustomersWorth() {
        return customersWorth;
    }

    public void setCustomersWorth(String customersWorth) {
        this.customersWorth = customersWorth;
    }

    public String getDailyDosage() {
        return dailyDosage;
    }

    public void setDailyDosage(String dailyDosage) {
        this.dailyDosage = dailyDosage;
    }

    public List<String> getDescSoundList() {
        return descSoundList;
    }

    public void setDescSoundList(List<String> descSoundList) {
        this.descSoundList = descSoundList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionExt() {
        return descriptionExt;
    }

    public void setDescriptionExt(String descriptionExt) {
        this.descriptionExt = descriptionExt;
    }

    public String getDosageForm() {
        return dosageForm;
    }

    public void setDosageForm(String dosageForm) {
        this.dosageForm = dosageForm;
    }

    public List<String> getFailcause() {
        return failcause;
    }

    public String getFlag() {
        return flag;
    }

    public List<String> getGoodsUrls() {
        return goodsUrls;
    }

    public void setGoodsUrls(List<String> goodsUrls) {
        this.goodsUrls = goodsUrls;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getLhpPrice() {
        return lhpPrice;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getMedicinePackage() {
        return medicinePackage;
    }

    public void setMedicinePackage(String medicinePackage) {
        this.medicinePackage = medicinePackage;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getPlatformType() {
        return platformType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRecommendedPrice() {
        return recommendedPrice;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public String getServiceStep() {
        return serviceStep;
    }

    public void setServiceStep(String serviceStep) {
        this.serviceStep = serviceStep;
    }

    public String getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(String settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public List<String> getSoundList() {
        return soundList;
    }

    public void setSoundList(List<String> soundList) {
        this.soundList = soundList;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getStatus() {
        return status;
    }

    public String getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(String targetUser) {
        this.targetUser = targetUser;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalsold() {
        return totalsold;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public List<FormVideo> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<FormVideo> videoList) {
        this.videoList = videoList;
    }

    public String getWarningDate() {
        return warningDate;
    }

    public void setWarningDate(String warningDate) {
        this.warningDate = warningDate;
    }

    public boolean isAllowLhp() {
        return allowLhp;
    }

    public boolean isOwnGoods() {
        return ownGoods;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getInventoryReminderNumber() {
        return inventoryReminderNumber;
    }

    public void setInventoryReminderNumber(String inventoryReminderNumber) {
        this.inventoryReminderNumber = inventoryReminderNumber;
    }

    public boolean isSendBroadcast() {
        return sendBroadcast;
    }

    public void setSendBroadcast(boolean sendBroadcast) {
        this.sendBroadcast = sendBroadcast;
    }

}
