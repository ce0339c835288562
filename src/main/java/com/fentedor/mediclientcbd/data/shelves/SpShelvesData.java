package com.fentedor.mediclientcbd.data.shelves;

import java.util.List;

public class SpShelvesData {

    private List<ShelvesData> goods;
    private List<ShelvesData> services;

    public List<ShelvesData> getGoods() {
        return goods;
    }

    public List<ShelvesData> getServices() {
        return services;
    }

}
