/*
 * Bundles goods, delivery address and total price for order confirmation; the same
 * ConfirmOrderData and HarvestAddressData types also fill the goods and address fields of
 * OrderDetailsData.
 */
package com.fentedor.mediclientcbd.data.parse;

import com.fentedor.mediclientcbd.data.order.ConfirmOrderData;
import com.fentedor.mediclientcbd.data.order.HarvestAddressData;

/**
 * 类描述:订单确认基本信息
 */

public class ParseConfirmOrderData {

    /**
     * 商品信息
     */
    private ConfirmOrderData goods;

    /**
     * 地址信息
     */
    private HarvestAddressData address;

    /**
     * 订单总价
     */
    private String totalPrice;

    public HarvestAddressData getAddress() {
        return address;
    }

    public ConfirmOrderData getGoods() {
        return goods;
    }

    /**
     * The total is stored as text and is not derived from the goods here.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setAddress(HarvestAddressData address) {
        this.address = address;
    }

    public void setGoods(ConfirmOrderData goods) {
        this.goods = goods;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
