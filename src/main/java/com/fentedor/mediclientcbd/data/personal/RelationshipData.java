package com.fentedor.mediclientcbd.data.personal;

public class RelationshipData {

    private String relationship;

    public String getRelationship() {
        return relationship;
    }

}
