/*
 * Holds one line of an order confirmation: id, icon, title, content, summary text, unit price and
 * a second price as Strings, a quantity, an order flow value and two flags. Accessors store and
 * return fields unchanged, so num is 0 and both flags are false until set.
 */
package com.fentedor.mediclientcbd.data.order;

/**
 * 确认订单-参数的data
 */
public class ConfirmOrderData {
    private String id;      //药品id
    private String icon;    //药品图片
    private String title;   //药品名称
    private String content; //商品规格
    private String describe;//概要
    /**
     * Both prices are text, so computing a total such as price times num requires parsing, for
     * example "12.5" with num 2 giving 25.0 in the caller.
     */
    private String price;   //药品单价
    private String lhpPrice;
    private int num;        //购买数量/会诊药品没有
    /**
     * The is-prefixed field gives the getter isGoods and a setter named setGoods, which assigns it
     * without this because its parameter is named goods.
     */
    private boolean isGoods;     //是否为药品
    private boolean allowLhp;
    private int orderFlow;

    public String getContent() {
        return content;
    }

    public String getDescribe() {
        return describe;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getLhpPrice() {
        return lhpPrice;
    }

    public int getNum() {
        return num;
    }

    public int getOrderFlow() {
        return orderFlow;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllowLhp() {
        return allowLhp;
    }

    public boolean isGoods() {
        return isGoods;
    }

    public void setAllowLhp(boolean allowLhp) {
        this.allowLhp = allowLhp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setGoods(boolean goods) {
        isGoods = goods;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLhpPrice(String lhpPrice) {
        this.lhpPrice = lhpPrice;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderFlow(int orderFlow) {
        this.orderFlow = orderFlow;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
