package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.OrderDetailBean;
import java.util.List;

public class ParseChatOrderBean {

    private List<DoctorData> doctorList;
    private List<OrderDetailBean> orderList;

    public List<DoctorData> getDoctorList() {
        return doctorList;
    }

    public List<OrderDetailBean> getOrderList() {
        return orderList;
    }

}
