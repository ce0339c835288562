package com.fentedor.mediclientcbd.data.wallet;

public class CalculationTaxationData {

    private String real;
    private String tallage;

    public String getReal() {
        return real;
    }

    public String getTallage() {
        return tallage;
    }

}
