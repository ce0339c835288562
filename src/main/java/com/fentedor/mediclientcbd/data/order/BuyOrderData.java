/*
 * Carries one purchasable item: id, provider, title, description, tag and category text, two
 * prices, stock and sold counts, an int type and order flow, a router string, two flags, share
 * fields and a list of goods URLs. Every accessor passes its field through unchanged without
 * validation. Prices and the sold count are text, while stock, type and order flow are ints, so
 * callers convert as needed.
 */
package com.fentedor.mediclientcbd.data.order;

import java.util.List;

public class BuyOrderData {
    private String id;          //物品的id
    private String serviceProvider;
    private String title;       //物品标题
    private String description; //物品描述
    private String tagTypeName; //标签类型
    private String category;    //选中备选项
    /**
     * price and lhpPrice are Strings, so any arithmetic needs the caller to parse them, and a
     * malformed value only fails at that point.
     */
    private String price;       //物品价格
    private String lhpPrice;
    private int inventory;      //库存
    /**
     * totalsold is text while inventory is an int; comparing stock with sales needs a conversion
     * first, for example parsing "12" to 12.
     */
    private String totalsold;   //已售
    private int type;           //类型
    private String router;
    private int orderFlow;
    private boolean allowLhp;
    /**
     * The explicit false matches Java's default for a boolean field, so leaving it out would not
     * change the starting value.
     */
    private boolean hasShowBtn = false; // 状态

    //分享
    private String shareUrl;
    private String shareTitle;
    private String shareIcon;
    private String shareContent;

    /**
     * goodsUrls is null until setGoodsUrls runs, so code iterating it has to handle null.
     */
    private List<String> goodsUrls;


    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getGoodsUrls() {
        return goodsUrls;
    }

    public String getId() {
        return id;
    }

    public int getInventory() {
        return inventory;
    }

    public String getLhpPrice() {
        return lhpPrice;
    }

    public int getOrderFlow() {
        return orderFlow;
    }

    public String getPrice() {
        return price;
    }

    public String getRouter() {
        return router;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTagTypeName() {
        return tagTypeName;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalsold() {
        return totalsold;
    }

    public int getType() {
        return type;
    }

    public boolean isAllowLhp() {
        return allowLhp;
    }

    public boolean isHasShowBtn() {
        return hasShowBtn;
    }

    /**
     * allowLhp is a separate flag from lhpPrice; setting one does not touch the other.
     */
    public void setAllowLhp(boolean allowLhp) {
        this.allowLhp = allowLhp;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show up through getGoodsUrls, and changes made through the getter reach the caller's list.
     */
    public void setGoodsUrls(List<String> goodsUrls) {
        this.goodsUrls = goodsUrls;
    }

    public void setHasShowBtn(boolean hasShowBtn) {
        this.hasShowBtn = hasShowBtn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setLhpPrice(String lhpPrice) {
        this.lhpPrice = lhpPrice;
    }

    public void setOrderFlow(int orderFlow) {
        this.orderFlow = orderFlow;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTagTypeName(String tagTypeName) {
        this.tagTypeName = tagTypeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalsold(String totalsold) {
        this.totalsold = totalsold;
    }

    public void setType(int type) {
        this.type = type;
    }
}
