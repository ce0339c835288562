package db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Records of one class in their own table: a column per plain field (text, numbers, booleans),
 * plus a row id. insert adds a record, query reads them in insertion order, delete removes those
 * matching a where clause whose values are passed as parameters.
 */
public class DbDao<T> {

    private final SQLiteDatabase db;
    private final Class<T> type;
    private final String table;
    private final List<Field> fields = new ArrayList<>();

    DbDao(SQLiteDatabase db, Class<T> type) {
        this.db = db;
        this.type = type;
        this.table = type.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table)
                .append("\" (_row_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : type.getDeclaredFields()) {
            int m = f.getModifiers();
            String column = columnType(f.getType());
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || column == null || f.isSynthetic()) continue;
            f.setAccessible(true);
            fields.add(f);
            sql.append(", \"").append(f.getName()).append("\" ").append(column);
        }
        sql.append(")");
        db.execSQL(sql.toString());
    }

    private static String columnType(Class<?> c) {
        if (c == String.class) return "TEXT";
        if (c == int.class || c == Integer.class || c == long.class || c == Long.class
                || c == short.class || c == Short.class || c == byte.class || c == Byte.class
                || c == boolean.class || c == Boolean.class) return "INTEGER";
        if (c == double.class || c == Double.class || c == float.class || c == Float.class) return "REAL";
        return null;
    }

    public long insert(T record) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields) {
                Object v = f.get(record);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Number && columnType(f.getType()).equals("REAL")) values.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return db.insert("\"" + table + "\"", null, values);
    }

    /** Removes the records matching where (e.g. "content=?"), its ? filled from args. */
    public int delete(String where, String... args) {
        return db.delete("\"" + table + "\"", where, args);
    }

    public Query query() {
        return new Query();
    }

    /** Reads the records. */
    public class Query {

        public List<T> find() {
            List<T> list = new ArrayList<>();
            try (Cursor c = db.query("\"" + table + "\"", null, null, null, null, null, "_row_id")) {
                while (c.moveToNext()) {
                    T record = type.getDeclaredConstructor().newInstance();
                    for (Field f : fields) {
                        int i = c.getColumnIndex(f.getName());
                        if (i < 0 || c.isNull(i)) continue;
                        f.set(record, read(c, i, f.getType()));
                    }
                    list.add(record);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can't read " + type.getName(), e);
            }
            return list;
        }

        public List<T> getList() {
            return find();
        }
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == double.class || t == Double.class) return c.getDouble(i);
        return c.getFloat(i);
    }
}
