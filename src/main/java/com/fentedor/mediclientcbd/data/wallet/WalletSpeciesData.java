package com.fentedor.mediclientcbd.data.wallet;

public class WalletSpeciesData {

    private String icon;
    private String name;
    private String total;
    private String totalValue;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalValue() {
        return totalValue;
    }

}
