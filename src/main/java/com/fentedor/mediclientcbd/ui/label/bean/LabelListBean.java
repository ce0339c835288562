/*
 * Holds the label-list reply in plain fields: a code and an error message around a DataBean, which
 * groups labels into three sections, each with a title and a list of label entries. The sections
 * are custom, disease and select. Each section declares its own nested entry class with the same
 * core fields, so an entry of one section cannot be passed where another section's type is
 * expected. Only the select entry adds a delete-click flag, and that entry type is the one
 * SubmitLabelBean sends back. All fields keep Java defaults (null, 0, false) until set or filled
 * from JSON.
 */
package com.fentedor.mediclientcbd.ui.label.bean;

import java.util.List;

/**
 * Wrapper with a numeric code, an error message and the payload. LabelListModel parses its
 * responses straight into DataBean rather than this class, so code and errorMsg are not read
 * there.
 */
public class LabelListBean {

    /**
     * Zero until set; nothing in this class gives meaning to particular values.
     */
    private int code;
    /**
     * Null if never set or missing from the reply, so callers must check before reading the
     * sections.
     */
    private DataBean data;
    private String errorMsg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Payload with three independent sections. Any of them can be null if the reply leaves it out,
     * and the getters return them as stored without defaults.
     */
    public static class DataBean {

        private MemberLabelCustomBean memberLabelCustom;
        private MemberLabelDiseaseBean memberLabelDisease;
        private MemberLabelSelectBean memberLabelSelect;

        public MemberLabelCustomBean getMemberLabelCustom() {
            return memberLabelCustom;
        }

        public MemberLabelDiseaseBean getMemberLabelDisease() {
            return memberLabelDisease;
        }

        public MemberLabelSelectBean getMemberLabelSelect() {
            return memberLabelSelect;
        }

        public void setMemberLabelCustom(MemberLabelCustomBean memberLabelCustom) {
            this.memberLabelCustom = memberLabelCustom;
        }

        public void setMemberLabelDisease(MemberLabelDiseaseBean memberLabelDisease) {
            this.memberLabelDisease = memberLabelDisease;
        }

        public void setMemberLabelSelect(MemberLabelSelectBean memberLabelSelect) {
            this.memberLabelSelect = memberLabelSelect;
        }

        public static class MemberLabelCustomBean {

            private String labelTitle;
            /**
             * The getter returns this stored reference and the setter keeps the list passed in, so
             * changes made through either alter this section's list; it is null if never set.
             */
            private List<PersonalLabelListBean> personalLabelList;

            public String getLabelTitle() {
                return labelTitle;
            }

            public List<PersonalLabelListBean> getPersonalLabelList() {
                return personalLabelList;
            }

            public void setLabelTitle(String labelTitle) {
                this.labelTitle = labelTitle;
            }

            public void setPersonalLabelList(List<PersonalLabelListBean> personalLabelList) {
                this.personalLabelList = personalLabelList;
            }

            /**
             * Entry of the custom section; its type differs from the same-named classes in the
             * other two sections.
             */
            public static class PersonalLabelListBean {

                private String displayColor;
                private String labelName;
                private String labelType;
                /**
                 * False for a new entry and changed only through setSelect.
                 */
                private boolean isSelect;

                /**
                 * The only constructor takes a name and a type, leaving displayColor null and
                 * isSelect false.
                 */
                public PersonalLabelListBean(String labelName, String labelType) {
                    this.labelName = labelName;
                    this.labelType = labelType;
                }

                public String getDisplayColor() {
                    return displayColor;
                }

                public String getLabelName() {
                    return labelName;
                }

                public String getLabelType() {
                    return labelType;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                public void setDisplayColor(String displayColor) {
                    this.displayColor = displayColor;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }

                public void setLabelType(String labelType) {
                    this.labelType = labelType;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }
            }
        }

        /**
         * Disease section, shaped exactly like the custom section but with its own nested entry
         * type.
         */
        public static class MemberLabelDiseaseBean {

            private String labelTitle;
            private List<PersonalLabelListBean> personalLabelList;

            public String getLabelTitle() {
                return labelTitle;
            }

            public List<PersonalLabelListBean> getPersonalLabelList() {
                return personalLabelList;
            }

            public void setLabelTitle(String labelTitle) {
                this.labelTitle = labelTitle;
            }

            public void setPersonalLabelList(List<PersonalLabelListBean> personalLabelList) {
                this.personalLabelList = personalLabelList;
            }

            /**
             * Disease entry with the same fields and constructor as the custom entry, yet not
             * assignable to it.
             */
            public static class PersonalLabelListBean {

                private String displayColor;
                private String labelName;
                private String labelType;
                private boolean isSelect;

                public PersonalLabelListBean(String labelName, String labelType) {
                    this.labelName = labelName;
                    this.labelType = labelType;
                }

                public String getDisplayColor() {
                    return displayColor;
                }

                public String getLabelName() {
                    return labelName;
                }

                public String getLabelType() {
                    return labelType;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                public void setDisplayColor(String displayColor) {
                    this.displayColor = displayColor;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }

                public void setLabelType(String labelType) {
                    this.labelType = labelType;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }
            }
        }

        /**
         * Select section; its entry type is the one the contract and the model use when
         * submitting.
         */
        public static class MemberLabelSelectBean {

            private String labelTitle;
            private List<PersonalLabelListBean> personalLabelList;

            public String getLabelTitle() {
                return labelTitle;
            }

            public List<PersonalLabelListBean> getPersonalLabelList() {
                return personalLabelList;
            }

            public void setLabelTitle(String labelTitle) {
                this.labelTitle = labelTitle;
            }

            public void setPersonalLabelList(List<PersonalLabelListBean> personalLabelList) {
                this.personalLabelList = personalLabelList;
            }

            /**
             * Select entry, with one extra flag beyond the other two entry types.
             */
            public static class PersonalLabelListBean {

                private String displayColor;
                private String labelName;
                private String labelType;
                private boolean isSelect;
                /**
                 * Extra state kept only on select entries; false until setClickDelete is called.
                 */
                private boolean isClickDelete;

                /**
                 * Same two-argument constructor as the other entries, so both flags start false.
                 */
                public PersonalLabelListBean(String labelName, String labelType) {
                    this.labelName = labelName;
                    this.labelType = labelType;
                }

                public boolean isClickDelete() {
                    return isClickDelete;
                }

                public void setClickDelete(boolean clickDelete) {
                    isClickDelete = clickDelete;
                }

                public String getDisplayColor() {
                    return displayColor;
                }

                public String getLabelName() {
                    return labelName;
                }

                public String getLabelType() {
                    return labelType;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                public void setDisplayColor(String displayColor) {
                    this.displayColor = displayColor;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }

                public void setLabelType(String labelType) {
                    this.labelType = labelType;
                }

                /**
                 * Changes the flag on this object in place, so every list holding the entry sees
                 * the new value.
                 */
                public void setSelect(boolean select) {
                    isSelect = select;
                }

            }
        }
    }
}
