/*
 * Holds two DoctorTeamBean lists, gplist and splist, plus a title-hidden flag and an int named
 * showTab. All of them are plain fields with getters and setters.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.DoctorTeamBean;

import java.util.List;

public class ParseDoctorTeamBean {

    /**
     * Neither list has an initialiser, so both stay null until their setters run.
     */
    private List<DoctorTeamBean> gplist;
    private List<DoctorTeamBean> splist;
    //团队名称是否需要隐藏  true 隐藏
    private boolean titleHidden;
    /**
     * The setter checks no range, and the value is 0 until it is set.
     */
    private int showTab;

    public List<DoctorTeamBean> getGplist() {
        return gplist;
    }

    public void setGplist(List<DoctorTeamBean> gplist) {
        this.gplist = gplist;
    }

    public List<DoctorTeamBean> getSplist() {
        return splist;
    }

    public void setSplist(List<DoctorTeamBean> splist) {
        this.splist = splist;
    }

    public boolean isTitleHidden() {
        return titleHidden;
    }

    public void setTitleHidden(boolean titleHidden) {
        this.titleHidden = titleHidden;
    }

    public int getShowTab() {
        return showTab;
    }

    public void setShowTab(int showTab) {
        this.showTab = showTab;
    }

}
