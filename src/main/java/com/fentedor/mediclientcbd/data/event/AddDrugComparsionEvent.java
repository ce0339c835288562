package com.fentedor.mediclientcbd.data.event;

import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;

import java.util.ArrayList;

/**
 * RxBus event carrying the medicines chosen for a comparison.
 */
public class AddDrugComparsionEvent {

    private ArrayList<SelectMedicineJsonBean.DataBean> dataBeans;

    public AddDrugComparsionEvent(ArrayList<SelectMedicineJsonBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public ArrayList<SelectMedicineJsonBean.DataBean> getDataBeans() {
        return dataBeans;
    }
}
