/*
 * Bean describing one user entry: id, name, portrait, role and parent role, hospital and its
 * level, a specialty text, an integer star value and a follow flag. It carries no logic, and each
 * field has a plain getter and setter, with the boolean exposed as isFollow.
 */
package com.fentedor.mediclientcbd.data;

public class FansData {
    private String id;
    private String name;
    private String portrait;
    /**
     * Kept as text, so any ordering or comparison of levels is left to the caller.
     */
    private String hospitalLevel;
    private boolean follow;//是否关注
    private String role;//角色
    private String roleParent;//角色父级
    private String hospital;
    private String specialtyText;
    /**
     * An int that reads 0 until set; nothing here bounds its range.
     */
    private int star;
    public String getHospital() {
        return hospital;
    }

    public String getHospitalLevel() {
        return hospitalLevel;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRole() {
        return role;
    }

    public String getRoleParent() {
        return roleParent;
    }

    public String getSpecialtyText() {
        return specialtyText;
    }

    public int getStar() {
        return star;
    }

    /**
     * The follow flag defaults to false, so an entry reads as not followed until setFollow(true)
     * is called.
     */
    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setHospitalLevel(String hospitalLevel) {
        this.hospitalLevel = hospitalLevel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleParent(String roleParent) {
        this.roleParent = roleParent;
    }

    public void setSpecialtyText(String specialtyText) {
        this.specialtyText = specialtyText;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
