/*
 * Keeps a home-page configuration version, a new-version flag and the page configuration as one
 * String, a flat form unlike the sectioned HomeBean.
 */
package com.fentedor.mediclientcbd.bean;

public class HomeCacheBean {
    private String configVersion;

    public String getPatientHomePageConfigData() {
        return patientHomePageConfigData;
    }

    public void setPatientHomePageConfigData(String patientHomePageConfigData) {
        this.patientHomePageConfigData = patientHomePageConfigData;
    }

    public boolean getHaveNewVersion() {
        return haveNewVersion;
    }

    public void setHaveNewVersion(boolean haveNewVersion) {
        this.haveNewVersion = haveNewVersion;
    }

    private boolean haveNewVersion;
    /**
     * Held as raw text; nothing in this class parses it.
     */
    private String patientHomePageConfigData;

    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    /**
     * Fills all three fields; the empty constructor below leaves both strings null and the flag
     * false.
     */
    public HomeCacheBean(String configVersion, boolean haveNewVersion, String patientHomePageConfigData) {
        this.configVersion = configVersion;
        this.haveNewVersion = haveNewVersion;
        this.patientHomePageConfigData = patientHomePageConfigData;
    }

    public HomeCacheBean() {
    }
}
