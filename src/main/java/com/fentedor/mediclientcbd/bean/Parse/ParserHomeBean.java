/*
 * Holds a config version string, a new-version flag and a list of PatientHomeBean entries, each
 * with a getter and setter and no checks.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.PatientHomeBean;

import java.util.List;

public class ParserHomeBean {

    private String configVersion;
    /**
     * This flag is stored apart from configVersion, and nothing here compares the two. Its value
     * is only what the setter was given, and it is false by default.
     */
    private boolean haveNewVersion;
    private List<PatientHomeBean> patientHomePageConfigData;

    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public boolean isHaveNewVersion() {
        return haveNewVersion;
    }

    public void setHaveNewVersion(boolean haveNewVersion) {
        this.haveNewVersion = haveNewVersion;
    }

    public List<PatientHomeBean> getPatientHomePageConfigData() {
        return patientHomePageConfigData;
    }

    public void setPatientHomePageConfigData(List<PatientHomeBean> patientHomePageConfigData) {
        this.patientHomePageConfigData = patientHomePageConfigData;
    }

}
