package com.fentedor.mediclientcbd.hybrid.param;

public class HybridParamChattingOrder {

    private String familyMemberId;
    private String memberId;

    public String getFamilyMemberId() {
        return familyMemberId;
    }

    public String getMemberId() {
        return memberId;
    }

}
