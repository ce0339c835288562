/*
 * Declares loading of navigation entries and of a badge count as an int.
 */
package com.fentedor.mediclientcbd.mvp.model;

import com.fentedor.mediclientcbd.bean.Navigation;

import java.util.List;

public interface MainModel {

    public List<Navigation> loadNavigationData();
    public int loadBadgeNum();
}
