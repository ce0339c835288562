/*
 * Wraps an ArrayList of strings with a getter and setter, and the field stays null until it is
 * set.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import java.util.ArrayList;

public class ParseCardTypeBean {

    private ArrayList<String> idTypeList;

    public ArrayList<String> getIdTypeList() {
        return idTypeList;
    }

    public void setIdTypeList(ArrayList<String> idTypeList) {
        this.idTypeList = idTypeList;
    }

}
