package com.fentedor.mediclientcbd.data.shelves;

import java.util.List;

/**
 * The goods shelf of the user as the shelf list request returns it.
 */
public class ShelvesListData {

    private List<ShelvesData> list;

    public List<ShelvesData> getList() {
        return list;
    }
}
