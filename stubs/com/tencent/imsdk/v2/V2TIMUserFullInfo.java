// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    public java.lang.String getUserID() { return null; }
    public java.lang.String getFaceUrl() { return null; }
    public java.lang.String getNickName() { return null; }
    public void getGender() {}
    public void getBirthday() {}
    public void getLevel() {}
    public void getRole() {}
    public void getSelfSignature() {}
    public void getAllowType() {}
    public void getCustomInfo() {}
    public void setNickname(java.lang.String s) {}
    public void setFaceUrl(java.lang.String s) {}
    public void setSelfSignature(java.lang.String s) {}
    public void setGender(int i) {}
    public void setRole(int i) {}
    public void setLevel(int i) {}
    public void setBirthday(long l) {}
    public void setAllowType(int i) {}
    public void setCustomInfo(java.util.HashMap hashMap) {}
}
