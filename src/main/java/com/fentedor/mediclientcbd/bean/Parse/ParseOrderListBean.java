package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.OrderData;
import java.util.ArrayList;

public class ParseOrderListBean {

    private ArrayList<OrderData> orderList;
    private boolean preCount;

    public ArrayList<OrderData> getOrderList() {
        return orderList;
    }

    public boolean isPreCount() {
        return preCount;
    }

}
