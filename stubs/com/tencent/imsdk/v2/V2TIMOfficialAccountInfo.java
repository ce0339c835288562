// Stand-in for the Tencent IM SDK (not served): an official account.
package com.tencent.imsdk.v2;

public class V2TIMOfficialAccountInfo {
    String officialAccountID;
    String officialAccountName;
    String faceUrl;

    public String getOfficialAccountID() {
        return officialAccountID;
    }

    public String getOfficialAccountName() {
        return officialAccountName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
