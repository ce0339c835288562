/*
 * Carries one row of an order list as plain fields: order id and route, one goods entry's tag,
 * title, icon, spec, id and count, price and state as text, two button flags, a user's name, id
 * and portrait, and tokentype. Getters return fields as stored and setters overwrite them with no
 * checks; strings start as null, goodsNum and tokentype as 0, and the flags as false.
 */
package com.fentedor.mediclientcbd.data.order;

/**
 * 类描述:订单列表数据
 */

public class OrderListData {

    private String id;

    private String buyRouter;

    /**
     * 标签(备注)
     */
    private String goodsTag;

    /**
     * 标题
     */
    private String goodsTitle;

    /**
     * 图片
     */
    private String goodsIcon;

    /**
     * 规格
     */
    private String saleInfo;

    /**
     * 商品id
     */
    private String goodsId;

    /**
     * 是否是商品
     */
    private boolean isGoods;

    /**
     * 价格
     */
    private String totalPrice;

    /**
     * 订单状态
     */
    private String orderState;

    /**
     * 商品数量
     */
    private int goodsNum;

    /**
     * 是否有售后按钮(true 有)
     */
    private boolean hasRefundButton;

    /**
     * 是否有联系客服按钮(true 有)
     */
    private boolean hasServiceButton;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 用户头像
     */
    private String userPortrait;

    /**
     * 币种类型
     */
    private int tokentype;

    public String getId() {
        return id;
    }

    public String getBuyRouter() {
        return buyRouter;
    }

    public String getGoodsIcon() {
        return goodsIcon;
    }

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * Returns 0 when unset; the setter takes any int, so negative counts are stored as given.
     */
    public int getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getSaleInfo() {
        return saleInfo;
    }

    public int getTokentype() {
        return tokentype;
    }

    /**
     * Price is text; any numeric use needs parsing by the caller.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    /**
     * The accessor pair is isGoods and setGoods, so bean-style tools see a boolean property named
     * goods although the field is isGoods.
     */
    public boolean isGoods() {
        return isGoods;
    }

    /**
     * Both button flags default to false, so an unset row shows neither refund nor service button.
     */
    public boolean isHasRefundButton() {
        return hasRefundButton;
    }

    public boolean isHasServiceButton() {
        return hasServiceButton;
    }

    public void setBuyRouter(String buyRouter) {
        this.buyRouter = buyRouter;
    }

    /**
     * Assigns without this because the parameter name differs from the field name.
     */
    public void setGoods(boolean goods) {
        isGoods = goods;
    }

    public void setGoodsIcon(String goodsIcon) {
        this.goodsIcon = goodsIcon;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setHasRefundButton(boolean hasRefundButton) {
        this.hasRefundButton = hasRefundButton;
    }

    public void setHasServiceButton(boolean hasServiceButton) {
        this.hasServiceButton = hasServiceButton;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setSaleInfo(String saleInfo) {
        this.saleInfo = saleInfo;
    }

    public void setTokentype(int tokentype) {
        this.tokentype = tokentype;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }
}
