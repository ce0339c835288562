/*
 * Mutable holder for one chat room's settings: a name and type string, three boolean flags, an id
 * string and three route strings. There is no logic; each value is set and read back unchanged.
 */
package com.fentedor.mediclientcbd.bean.chat;

public class ChatRoomBean {
    private String groupName;

    private String groupType;

    /**
     * The three boolean flags start false. Their accessors follow the bean "is" pattern (isPatient
     * with setPatient), so the property names lose the "is" prefix.
     */
    private boolean isPatient;

    private boolean isGroup;

    private boolean isCloseable;

    /**
     * Kept as a string with no format check; the room's other fields do not depend on it.
     */
    private String wyyId;

    private String groupMediaRouter;

    private String groupDocCardRouter;

    private String referralRouter;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public boolean isPatient() {
        return isPatient;
    }

    public void setPatient(boolean patient) {
        isPatient = patient;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public boolean isCloseable() {
        return isCloseable;
    }

    public void setCloseable(boolean closeable) {
        isCloseable = closeable;
    }

    public String getWyyId() {
        return wyyId;
    }

    public void setWyyId(String wyyId) {
        this.wyyId = wyyId;
    }

    public String getGroupMediaRouter() {
        return groupMediaRouter;
    }

    public void setGroupMediaRouter(String groupMediaRouter) {
        this.groupMediaRouter = groupMediaRouter;
    }

    public String getGroupDocCardRouter() {
        return groupDocCardRouter;
    }

    public void setGroupDocCardRouter(String groupDocCardRouter) {
        this.groupDocCardRouter = groupDocCardRouter;
    }

    public String getReferralRouter() {
        return referralRouter;
    }

    public void setReferralRouter(String referralRouter) {
        this.referralRouter = referralRouter;
    }

}
