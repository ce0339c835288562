package com.fentedor.mediclientcbd.data.event;

import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;

/**
 * RxBus event carrying one medicine to add to the purchase list.
 */
public class AddCardEvent {

    private SelectMedicineJsonBean.DataBean dataBeans;

    public AddCardEvent(SelectMedicineJsonBean.DataBean dataBeans) {
        this.dataBeans = dataBeans;
    }

    public SelectMedicineJsonBean.DataBean getDataBeans() {
        return dataBeans;
    }
}
