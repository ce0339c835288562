package com.fentedor.mediclientcbd.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedor.mediclientcbd.data.ContactsData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DAO for table "CONTACTS_DATA".
 */
public class ContactsDataDao extends AbstractDao<ContactsData, Long> {

    public static final String TABLENAME = "CONTACTS_DATA";

    /**
     * Properties of entity ContactsData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "userId");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "nickname");
        public final static Property Portrait = new Property(3, String.class, "portrait", false, "portrait");
        public final static Property RoleName = new Property(4, String.class, "roleName", false, "roleName");
        public final static Property RoleColor = new Property(5, String.class, "roleColor", false, "roleColor");
        public final static Property Realname = new Property(6, String.class, "realname", false, "realname");
        public final static Property Gender = new Property(7, String.class, "gender", false, "gender");
        public final static Property Address = new Property(8, String.class, "address", false, "address");
        public final static Property Telephone = new Property(9, String.class, "telephone", false, "telephone");
        public final static Property ProvinceId = new Property(10, String.class, "provinceId", false, "provinceId");
        public final static Property ProvinceName = new Property(11, String.class, "provinceName", false, "provinceName");
        public final static Property CityId = new Property(12, String.class, "cityId", false, "cityId");
        public final static Property CityName = new Property(13, String.class, "cityName", false, "cityName");
        public final static Property DistrictId = new Property(14, String.class, "districtId", false, "districtId");
        public final static Property DistrictName = new Property(15, String.class, "districtName", false, "districtName");
        public final static Property Tags = new Property(16, String.class, "tags", false, "tags");
        public final static Property TagList = new Property(17, String.class, "tagList", false, "tagList");
    }

    public ContactsDataDao(DaoConfig config) {
        super(config);
    }

    public ContactsDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACTS_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"userId\" TEXT," + // 1: userId
                "\"nickname\" TEXT," + // 2: nickname
                "\"portrait\" TEXT," + // 3: portrait
                "\"roleName\" TEXT," + // 4: roleName
                "\"roleColor\" TEXT," + // 5: roleColor
                "\"realname\" TEXT," + // 6: realname
                "\"gender\" TEXT," + // 7: gender
                "\"address\" TEXT," + // 8: address
                "\"telephone\" TEXT," + // 9: telephone
                "\"provinceId\" TEXT," + // 10: provinceId
                "\"provinceName\" TEXT," + // 11: provinceName
                "\"cityId\" TEXT," + // 12: cityId
                "\"cityName\" TEXT," + // 13: cityName
                "\"districtId\" TEXT," + // 14: districtId
                "\"districtName\" TEXT," + // 15: districtName
                "\"tags\" TEXT," + // 16: tags
                "\"tagList\" TEXT);"); // 17: tagList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACTS_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactsData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(4, portrait);
        }
        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(5, roleName);
        }
        String roleColor = entity.getRoleColor();
        if (roleColor != null) {
            stmt.bindString(6, roleColor);
        }
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(7, realname);
        }
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(8, gender);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(10, telephone);
        }
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(11, provinceId);
        }
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(12, provinceName);
        }
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(13, cityId);
        }
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(14, cityName);
        }
        String districtId = entity.getDistrictId();
        if (districtId != null) {
            stmt.bindString(15, districtId);
        }
        String districtName = entity.getDistrictName();
        if (districtName != null) {
            stmt.bindString(16, districtName);
        }
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(17, tags);
        }
        List<String> tagList = entity.getTagList();
        if (tagList != null) {
            stmt.bindString(18, joinList(tagList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactsData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(4, portrait);
        }
        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(5, roleName);
        }
        String roleColor = entity.getRoleColor();
        if (roleColor != null) {
            stmt.bindString(6, roleColor);
        }
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(7, realname);
        }
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(8, gender);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(10, telephone);
        }
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(11, provinceId);
        }
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(12, provinceName);
        }
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(13, cityId);
        }
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(14, cityName);
        }
        String districtId = entity.getDistrictId();
        if (districtId != null) {
            stmt.bindString(15, districtId);
        }
        String districtName = entity.getDistrictName();
        if (districtName != null) {
            stmt.bindString(16, districtName);
        }
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(17, tags);
        }
        List<String> tagList = entity.getTagList();
        if (tagList != null) {
            stmt.bindString(18, joinList(tagList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ContactsData readEntity(Cursor cursor, int offset) {
        ContactsData entity = new ContactsData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // portrait
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // roleName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // roleColor
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // realname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gender
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // address
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // telephone
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // provinceId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // provinceName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cityId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // cityName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // districtId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // districtName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tags
            cursor.isNull(offset + 17) ? null : splitList(cursor.getString(offset + 17)) // tagList
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactsData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPortrait(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoleName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoleColor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRealname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGender(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTelephone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProvinceId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProvinceName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCityId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCityName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDistrictId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDistrictName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTags(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTagList(cursor.isNull(offset + 17) ? null : splitList(cursor.getString(offset + 17)));
    }

    @Override
    protected final Long updateKeyAfterInsert(ContactsData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContactsData entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ContactsData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** A string list is stored as its items joined with commas. */
    private static String joinList(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    private static List<String> splitList(String value) {
        return value.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(value.split(",")));
    }
}
