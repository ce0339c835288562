/*
 * Models a titled group of medicines: a title, a selectCount that starts at 0, and a list of
 * DataBean items. DataBean mixes fields that describe a product and its prices with fields for a
 * prescription being built (usage, dosage, daily count, days, amount, subtotal) and flags for
 * selection, comparison and ordering. Both classes implement Serializable, so a group and its
 * items can be written as one object graph; the List instances stored must also be serializable
 * for that to work. Nothing here computes or checks values; each field is only stored and
 * returned.
 */
package com.fentedor.mediclientcbd.ui.medicine.bean;

import java.io.Serializable;
import java.util.List;

public class SelectMedicineJsonBean implements Serializable {

    private String title;
    /**
     * Changes only through setSelectCount; this class never recounts it from the isSelect flags in
     * data.
     */
    private int selectCount = 0;
    /**
     * Null until set; getData returns this list itself, so edits made through it change the group.
     */
    private List<DataBean> data;

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing group and can be created and
     * serialized on its own.
     */
    public static class DataBean implements Serializable {

        private String category;
        private String description;
        private String icon;
        private String id;
        private String manufacturer;
        private String memberId;
        /**
         * An int, while price, purchasePrice and settlementPrice are floats, so it holds whole
         * values only.
         */
        private int recommendedPrice;
        private String serviceProvider;
        private String shelveType;
        private String specification;
        private String status;
        private String title;
        private List<String> goodsUrls;

        //自定义字段
        private float purchasePrice;//单价
        private String medicineUsage;//用药方式
        private String medicineDosage;//用药剂量
        private String medicineDailyDosage;//每日几次
        /**
         * Every new DataBean starts at "3" until setMedicineDays replaces it; the setter accepts
         * null too.
         */
        private String medicineDays = "3";//几天
        /**
         * An int count, unlike the String medicineAmount in EditMedicineBean.
         */
        private int medicineAmount;//数量
        /**
         * Stored as given; nothing here derives it from purchasePrice and medicineAmount.
         */
        private String subtotal;//小计
        /**
         * Read and written through isIsSelect and setIsSelect, the same names DistributorBean
         * uses.
         */
        private boolean isSelect;//是否选择当前业务

        private int totalsold;
        /**
         * Text, while medicinePackage below is an int count; the two are set apart and not checked
         * against each other.
         */
        private String medicineUnit;//e.单位：g
        private int medicinePackage;//e.包装数：4个/袋
        private String warningDate;
        private String publicId;
        private String validPeriod;
        private String link;
        /**
         * Read back as a float, but setPrice accepts only an int.
         */
        private float price;//商品显示价格
        private int myIncome;
        private float settlementPrice;//渠道商结算价
        private String router;
        private String type;
        private String servicePackage;
        private String dailyDosage;
        private String usage;
        private String unit;
        private String approvalNumber;
        private String dosageForm;
        private String batchNumber;
        private String approach;
        private String platformType;
        private int inventory;
        private List<String> contentUrls;
        /**
         * Separate from id; nothing in this class links the two.
         */
        private String mid;
        private String titleDisplay;

        private boolean allowLhp;
        private boolean ownGoods;
        private boolean isSendBroadcast;//是否已发送过该广播

        /**
         * The two flags are independent and both start false; setting one does not touch the
         * other.
         */
        private boolean isAddContrast;//是否已加入对比
        private boolean isAddCard;//是否已加入下单

        /**
         * These accessors drop the field's "is": isAddCard and setAddCard, unlike isIsSelect for
         * isSelect.
         */
        public boolean isAddCard() {
            return isAddCard;
        }

        public void setAddCard(boolean addCard) {
            isAddCard = addCard;
        }

        public boolean isAddContrast() {
            return isAddContrast;
        }

        public void setAddContrast(boolean addContrast) {
            isAddContrast = addContrast;
        }

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        /**
         * Same doubled "Is" naming as in DistributorBean, so code that handles either bean calls
         * the same method names.
         */
        public boolean isIsSendBroadcast() {
            return isSendBroadcast;
        }

        public void setIsSendBroadcast(boolean sendBroadcast) {
            isSendBroadcast = sendBroadcast;
        }

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        /**
         * Returns the stored list itself, or null if never set.
         */
        public List<String> getGoodsUrls() {
            return goodsUrls;
        }

        public void setGoodsUrls(List<String> goodsUrls) {
            this.goodsUrls = goodsUrls;
        }

        public String getTitleDisplay() {
            return titleDisplay;
        }

        public void setTitleDisplay(String titleDisplay) {
            this.titleDisplay = titleDisplay;
        }

        public String getApproach() {
            return approach;
        }

        public void setApproach(String approach) {
            this.approach = approach;
        }

        public String getBatchNumber() {
            return batchNumber;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public String getDosageForm() {
            return dosageForm;
        }

        public void setDosageForm(String dosageForm) {
            this.dosageForm = dosageForm;
        }

        public String getApprovalNumber() {
            return approvalNumber;
        }

        public void setApprovalNumber(String approvalNumber) {
            this.approvalNumber = approvalNumber;
        }

        /**
         * Like goodsUrls, returns the stored list, or null.
         */
        public List<String> getContentUrls() {
            return contentUrls;
        }

        public void setContentUrls(List<String> contentUrls) {
            this.contentUrls = contentUrls;
        }

        public String getDailyDosage() {
            return dailyDosage;
        }

        public void setDailyDosage(String dailyDosage) {
            this.dailyDosage = dailyDosage;
        }

        public String getServicePackage() {
            return servicePackage;
        }

        public void setServicePackage(String servicePackage) {
            this.servicePackage = servicePackage;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        /**
         * Returns 0 when the field was never set.
         */
        public int getRecommendedPrice() {
            return recommendedPrice;
        }

        public void setRecommendedPrice(int recommendedPrice) {
            this.recommendedPrice = recommendedPrice;
        }

        public String getServiceProvider() {
            return serviceProvider;
        }

        public void setServiceProvider(String serviceProvider) {
            this.serviceProvider = serviceProvider;
        }

        public String getShelveType() {
            return shelveType;
        }

        public void setShelveType(String shelveType) {
            this.shelveType = shelveType;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * An int with no range check; a negative value is stored as given.
         */
        public int getTotalsold() {
            return totalsold;
        }

        public void setTotalsold(int totalsold) {
            this.totalsold = totalsold;
        }

        public String getMedicineUnit() {
            return medicineUnit;
        }

        public void setMedicineUnit(String medicineUnit) {
            this.medicineUnit = medicineUnit;
        }

        /**
         * 0 when unset; the "4 per bag" example in the field comment is only a format note.
         */
        public int getMedicinePackage() {
            return medicinePackage;
        }

        public void setMedicinePackage(int medicinePackage) {
            this.medicinePackage = medicinePackage;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        public float getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(float purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getMedicineUsage() {
            return medicineUsage;
        }

        public void setMedicineUsage(String medicineUsage) {
            this.medicineUsage = medicineUsage;
        }

        public String getMedicineDosage() {
            return medicineDosage;
        }

        public void setMedicineDosage(String medicineDosage) {
            this.medicineDosage = medicineDosage;
        }

        public String getMedicineDailyDosage() {
            return medicineDailyDosage;
        }

        public void setMedicineDailyDosage(String medicineDailyDosage) {
            this.medicineDailyDosage = medicineDailyDosage;
        }

        /**
         * Returns "3" unless replaced, even when no prescription has been edited.
         */
        public String getMedicineDays() {
            return medicineDays;
        }

        public void setMedicineDays(String medicineDays) {
            this.medicineDays = medicineDays;
        }

        public int getMedicineAmount() {
            return medicineAmount;
        }

        public void setMedicineAmount(int medicineAmount) {
            this.medicineAmount = medicineAmount;
        }

        /**
         * Whatever text was last set; it is never recalculated when the amount or price changes.
         */
        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }


        public boolean isIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean select) {
            isSelect = select;
        }

        public String getWarningDate() {
            return warningDate;
        }

        public void setWarningDate(String warningDate) {
            this.warningDate = warningDate;
        }

        public String getPublicId() {
            return publicId;
        }

        public void setPublicId(String publicId) {
            this.publicId = publicId;
        }

        public String getValidPeriod() {
            return validPeriod;
        }

        public void setValidPeriod(String validPeriod) {
            this.validPeriod = validPeriod;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public float getPrice() {
            return price;
        }

        /**
         * Takes an int and widens it to the float field, so a price set through this method never
         * has a fractional part.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        public int getMyIncome() {
            return myIncome;
        }

        /**
         * int on both sides, so whole values only.
         */
        public void setMyIncome(int myIncome) {
            this.myIncome = myIncome;
        }

        public float getSettlementPrice() {
            return settlementPrice;
        }

        /**
         * Like setPrice: the int argument is widened to the float field, so a value set here is
         * always whole.
         */
        public void setSettlementPrice(int settlementPrice) {
            this.settlementPrice = settlementPrice;
        }

        public String getRouter() {
            return router;
        }

        public void setRouter(String router) {
            this.router = router;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * No conversion from DistributorBean exists in these classes; fields with the same names,
         * such as allowLhp, ownGoods and inventory, are kept in separate copies.
         */
        public boolean isAllowLhp() {
            return allowLhp;
        }

        public void setAllowLhp(boolean allowLhp) {
            this.allowLhp = allowLhp;
        }

        public boolean isOwnGoods() {
            return ownGoods;
        }

        /**
         * Last of the plain accessors; none of them checks or changes its value.
         */
        public void setOwnGoods(boolean ownGoods) {
            this.ownGoods = ownGoods;
        }
    }

}
