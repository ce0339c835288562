/*
 * Serializable data holder for a member's services, split into two groups, matchingSupplies and
 * medicalService. Each group is a list of ServiceBean sections, and each section carries a title,
 * an extTitle and its own list of ShelvesData items. The class only stores and returns these lists
 * with no defaults, so a group that was never set reads as null.
 */
package com.fentedor.mediclientcbd.ui.homepage.model;

import com.fentedor.mediclientcbd.data.shelves.ShelvesData;

import java.io.Serializable;
import java.util.List;

public class MyServiceBean implements Serializable {

    private List<ServiceBean> matchingSupplies;
    private List<ServiceBean> medicalService;

    public List<ServiceBean> getMatchingSupplies() {
        return matchingSupplies;
    }

    public void setMatchingSupplies(List<ServiceBean> matchingSupplies) {
        this.matchingSupplies = matchingSupplies;
    }

    public List<ServiceBean> getMedicalService() {
        return medicalService;
    }

    public void setMedicalService(List<ServiceBean> medicalService) {
        this.medicalService = medicalService;
    }

    /**
     * ServiceBean is a non-static inner class, so each instance is tied to an enclosing
     * MyServiceBean and cannot be created without one.
     */
    public class ServiceBean implements Serializable{

        private String title;
        private String extTitle;
        private List<ShelvesData> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getExtTitle() {
            return extTitle;
        }

        public void setExtTitle(String extTitle) {
            this.extTitle = extTitle;
        }

        public List<ShelvesData> getData() {
            return data;
        }

        public void setData(List<ShelvesData> data) {
            this.data = data;
        }
    }
}
