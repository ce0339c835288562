package com.fentedor.mediclientcbd.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedor.mediclientcbd.bean.ServiceProvide;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "servicePack".
 */
public class ServiceProvideDao extends AbstractDao<ServiceProvide, Void> {

    public static final String TABLENAME = "servicePack";

    /**
     * Properties of entity ServiceProvide.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "id");
        public final static Property Seq = new Property(1, String.class, "seq", false, "seq");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property SubHead = new Property(3, String.class, "subHead", false, "subHead");
        public final static Property Desc = new Property(4, String.class, "desc", false, "desc");
        public final static Property Icon = new Property(5, String.class, "icon", false, "icon");
        public final static Property Link = new Property(6, String.class, "link", false, "link");
        public final static Property PriceText = new Property(7, String.class, "priceText", false, "priceText");
        public final static Property PurchasedNumber = new Property(8, String.class, "purchasedNumber", false, "purchasedNumber");
        public final static Property TextColor = new Property(9, String.class, "textColor", false, "textColor");
        public final static Property Chat = new Property(10, boolean.class, "chat", false, "chat");
        public final static Property Enabled = new Property(11, boolean.class, "enabled", false, "enabled");
    }

    public ServiceProvideDao(DaoConfig config) {
        super(config);
    }

    public ServiceProvideDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"servicePack\" (" + //
                "\"id\" TEXT," + // 0: id
                "\"seq\" TEXT," + // 1: seq
                "\"name\" TEXT," + // 2: name
                "\"subHead\" TEXT," + // 3: subHead
                "\"desc\" TEXT," + // 4: desc
                "\"icon\" TEXT," + // 5: icon
                "\"link\" TEXT," + // 6: link
                "\"priceText\" TEXT," + // 7: priceText
                "\"purchasedNumber\" TEXT," + // 8: purchasedNumber
                "\"textColor\" TEXT," + // 9: textColor
                "\"chat\" INTEGER NOT NULL," + // 10: chat
                "\"enabled\" INTEGER NOT NULL);"); // 11: enabled
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"servicePack\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceProvide entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String seq = entity.getSeq();
        if (seq != null) {
            stmt.bindString(2, seq);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String subHead = entity.getSubHead();
        if (subHead != null) {
            stmt.bindString(4, subHead);
        }
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(7, link);
        }
        String priceText = entity.getPriceText();
        if (priceText != null) {
            stmt.bindString(8, priceText);
        }
        String purchasedNumber = entity.getPurchasedNumber();
        if (purchasedNumber != null) {
            stmt.bindString(9, purchasedNumber);
        }
        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(10, textColor);
        }
        stmt.bindLong(11, entity.isChat() ? 1L : 0L);
        stmt.bindLong(12, entity.isEnabled() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceProvide entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String seq = entity.getSeq();
        if (seq != null) {
            stmt.bindString(2, seq);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String subHead = entity.getSubHead();
        if (subHead != null) {
            stmt.bindString(4, subHead);
        }
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(7, link);
        }
        String priceText = entity.getPriceText();
        if (priceText != null) {
            stmt.bindString(8, priceText);
        }
        String purchasedNumber = entity.getPurchasedNumber();
        if (purchasedNumber != null) {
            stmt.bindString(9, purchasedNumber);
        }
        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(10, textColor);
        }
        stmt.bindLong(11, entity.isChat() ? 1L : 0L);
        stmt.bindLong(12, entity.isEnabled() ? 1L : 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public ServiceProvide readEntity(Cursor cursor, int offset) {
        ServiceProvide entity = new ServiceProvide( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // seq
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // subHead
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // desc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // icon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // link
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // priceText
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // purchasedNumber
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // textColor
            cursor.getShort(offset + 10) != 0, // chat
            cursor.getShort(offset + 11) != 0 // enabled
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ServiceProvide entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSeq(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubHead(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLink(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPriceText(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPurchasedNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTextColor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setChat(cursor.getShort(offset + 10) != 0);
        entity.setEnabled(cursor.getShort(offset + 11) != 0);
    }

    @Override
    protected final Void updateKeyAfterInsert(ServiceProvide entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(ServiceProvide entity) {
        return null;
    }

    @Override
    public boolean hasKey(ServiceProvide entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    private Query<ServiceProvide> addServiceData_LstQuery;

    /**
     * The services of the group with that seq (AddServiceData.getLst).
     */
    public List<ServiceProvide> _queryAddServiceData_Lst(String seq) {
        synchronized (this) {
            if (addServiceData_LstQuery == null) {
                QueryBuilder<ServiceProvide> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Seq.eq(null));
                addServiceData_LstQuery = queryBuilder.build();
            }
        }
        Query<ServiceProvide> query = addServiceData_LstQuery.forCurrentThread();
        query.setParameter(0, seq);
        return query.list();
    }
}
