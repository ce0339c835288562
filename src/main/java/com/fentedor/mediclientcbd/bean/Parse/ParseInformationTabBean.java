/*
 * Holds a list of InformationTabBean entries in the capitalised field EssayCategory, which stays
 * null until setEssayCategory is called.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.InformationTabBean;

import java.util.List;

public class ParseInformationTabBean {

    private List<InformationTabBean> EssayCategory;

    public List<InformationTabBean> getEssayCategory() {
        return EssayCategory;
    }

    public void setEssayCategory(List<InformationTabBean> essayCategory) {
        EssayCategory = essayCategory;
    }

}
