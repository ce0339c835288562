/*
 * Holds string key names in one place, with no methods or state. The values mix camelCase
 * ("enterType") and snake_case ("max_num"), and some differ from their field names, so callers
 * should always reference the constant instead of retyping the text.
 */
package com.fentedor.mediclientcbd.app.constans;

public class KeyConstants {


    /**
     * TYPE ("type") and TYPE_SUBMIT ("submitType") are separate keys, despite their field names
     * sharing a word.
     */
    public static final String TYPE = "type";

    public static final String ENTER_TYPE = "enterType";

    public static final String NUM = "num";

    public static final String TYPE_SUBMIT = "submitType";

    public static final String TITLE = "title";

    public static final String DESCRIPTION = "description";

    public static final String DATA = "data";

    public static final String SELECTED_IDS = "selectedIds";

    /**
     * ID_S holds "ids", while SELECTED_IDS holds "selectedIds", so these are two different keys.
     */
    public static final String ID_S = "ids";

    public static final String ID = "id";

    public static final String EXT = "ext";

    public static final String DATE = "date";

    public static final String MEMBER_ROLE = "memberRole";

    public static final String PARAM = "param";

    public static final String AGE = "age";

    public static final String MAX_NUM = "max_num";

    public static final String IS_DOCTOR = "is_doctor";

    public static final String STATUS = "status";

    public static final String TIME = "time";

    public static final String IS_EDIT = "isEdit";

    public static final String ISSUE_LIST = "issue_list";

    public static final String CHAT_TYPE = "chatType";

    public static final String REAL_NAME = "real_name";

    public static final String SESSION_ID = "sessionId";

    public static final String FORM_SESSION_ID = "formSessionId";

    public static final String FORM_ID = "formId";

    public static final String USER_NAME = "user_name";

    public static final String ADDRESS = "address";

    public static final String GENDER = "gender";

    public static final String FOLDER_TYPE = "folderType";

    public static final String CONTENT = "content";

    public static final String ADDRESS_ID = "address_id";

    public static final String NAME = "name";

    public static final String PERSON_BASE_INFO = "personBaseInfo";

    public static final String IS_ADD = "isAdd";

    public static final String IS_GROUPCHAT = "isGroupChat";

    public static final String IS_SINGLE_CHOICE = "is_single_choice";

    public static final String ROUTER = "router";

    public static final String IS_SELECTED = "isSelected";

    /**
     * DATA_BASE_SELECT holds "databaseSelect", which is a prefix of
     * RouterConstans.ROUTER_DATABASE_SELECT_NEW's value, so only an exact comparison separates
     * them.
     */
    public static final String DATA_BASE_SELECT = "databaseSelect";

    public static final String ISSUE_ID = "issue_id";

    public static final String IS_TRANSFER_ORDER = "isTransferOrder";

    public static final String MEDICINE_CART_LIST = "medicineCartList";
    public static final String COMPARE_MEDICINE_LIST = "compareMedicineList";

    public static final String MEDICAL_COMPARE = "medicalCompare";
}
