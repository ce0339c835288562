package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.AreaData;
import java.util.List;

public class ParseAreaBean {

    private List<AreaData> list;

    public List<AreaData> getList() {
        return list;
    }

}
