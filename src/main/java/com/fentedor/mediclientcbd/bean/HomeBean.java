/*
 * Groups home-page data: a configuration version string, a new-version flag and eight sections
 * that all share the PatientHomeBean type. Each member is a plain field with a getter and setter
 * and no logic, so any section that was never set comes back as null.
 */
package com.fentedor.mediclientcbd.bean;

public class HomeBean {

    private String configVersion;
    /**
     * Primitive flag that defaults to false, so unlike the other fields it is never null.
     */
    private boolean haveNewVersion;

    /**
     * The eight section fields below are independent; setting one never fills another, so a reader
     * gets null for each one left unset.
     */
    private PatientHomeBean myHealth;
    private PatientHomeBean signDocService;
    private PatientHomeBean specialService;
    private PatientHomeBean hospital;
   private PatientHomeBean gpService;
    private PatientHomeBean disease;
    private PatientHomeBean servicePackage;
    private PatientHomeBean tools;

public PatientHomeBean getDisease() {
        return disease;
    }

    public void setDisease(PatientHomeBean disease) {
        this.disease = disease;
    }
public PatientHomeBean getGpService() {
        return gpService;
    }

    public void setGpService(PatientHomeBean gpService) {
        this.gpService = gpService;
    }
public PatientHomeBean getMyHealth() {
        return myHealth;
    }

    public void setMyHealth(PatientHomeBean myHealth) {
        this.myHealth = myHealth;
    }
public PatientHomeBean getSignDocService() {
        return signDocService;
    }

    public void setSignDocService(PatientHomeBean signDocService) {
        this.signDocService = signDocService;
    }
public PatientHomeBean getSpecialService() {
        return specialService;
    }

    public void setSpecialService(PatientHomeBean specialService) {
        this.specialService = specialService;
    }
public PatientHomeBean getHospital() {
        return hospital;
    }

    public void setHospital(PatientHomeBean hospital) {
        this.hospital = hospital;
    }
public PatientHomeBean getTools() {
        return tools;
    }

    public void setTools(PatientHomeBean tools) {
        this.tools = tools;
    }

    /**
     * Only stored here; the class never compares it with another version or derives haveNewVersion
     * from it.
     */
    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    /**
     * Read through isHaveNewVersion here, while HomeCacheBean exposes the same kind of flag as
     * getHaveNewVersion.
     */
    public boolean isHaveNewVersion() {
        return haveNewVersion;
    }

    public void setHaveNewVersion(boolean haveNewVersion) {
        this.haveNewVersion = haveNewVersion;
    }

    public PatientHomeBean getServicePackage() {
        return servicePackage;
    }

    public void setServicePackage(PatientHomeBean servicePackage) {
        this.servicePackage = servicePackage;
    }
}
