package com.fentedor.mediclientcbd.data.order;

public class OrderReqData {

    private String addressId;
    private String contactName;
    private String contactPhone;
    private String goodsId;
    private String goodsNum;
    private String memo;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
