package com.zallalio.live.ui.bean;

import java.io.Serializable;

/**
 * A courseware file shown in a live room or meeting.
 */
public class MaterialBean implements Serializable {
    private String materialIcon;
    private String materialName;
    private String materialSource;
    private String materialSuffix;
    private String materialType;
    private String materialUrl;
    private String materialSize;

    public String getMaterialIcon() {
        return materialIcon;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialSource() {
        return materialSource;
    }

    public String getMaterialSuffix() {
        return materialSuffix;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialSize(String materialSize) {
        this.materialSize = materialSize;
    }

    public void setMaterialSource(String materialSource) {
        this.materialSource = materialSource;
    }

    public void setMaterialSuffix(String materialSuffix) {
        this.materialSuffix = materialSuffix;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getMaterialSize() {
        return materialSize;
    }

    public void setMaterialIcon(String materialIcon) {
        this.materialIcon = materialIcon;
    }
}
