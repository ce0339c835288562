package com.fentedor.mediclientcbd.model;

public class FamilyMember {

    private String birthday;
    private String gender;
    private String nickname;
    private String relationship;

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRelationship() {
        return relationship;
    }

}
