/*
 * Holds the edited prescription values for one medicine, keyed by id, in a Serializable object.
 * Every value, amount, days and subtotal among them, is a String, so callers parse and format
 * numbers themselves.
 */
package com.fentedor.mediclientcbd.ui.medicine.bean;

import java.io.Serializable;

public class EditMedicineBean implements Serializable {

    private String id;
    /**
     * Kept as a String here, while SelectMedicineJsonBean.DataBean keeps medicineAmount as an int,
     * so moving a value between the two needs a conversion.
     */
    private String medicineAmount;
    private String medicineDailyDosage;
    private String medicineDays;
    private String medicineDosage;
    private String medicineUsage;
    /**
     * Plain text: this class applies no rounding or currency format.
     */
    private String subtotal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMedicineAmount() {
        return medicineAmount;
    }

    public void setMedicineAmount(String medicineAmount) {
        this.medicineAmount = medicineAmount;
    }

    public String getMedicineDailyDosage() {
        return medicineDailyDosage;
    }

    public void setMedicineDailyDosage(String medicineDailyDosage) {
        this.medicineDailyDosage = medicineDailyDosage;
    }

    public String getMedicineDays() {
        return medicineDays;
    }

    public void setMedicineDays(String medicineDays) {
        this.medicineDays = medicineDays;
    }

    public String getMedicineDosage() {
        return medicineDosage;
    }

    public void setMedicineDosage(String medicineDosage) {
        this.medicineDosage = medicineDosage;
    }

    public String getMedicineUsage() {
        return medicineUsage;
    }

    public void setMedicineUsage(String medicineUsage) {
        this.medicineUsage = medicineUsage;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }
}
