// Stand-in for LitePal's org.litepal.LitePal: a small ORM over SQLiteDatabase. Each LitePalSupport model class is a
// table named after the class, with an "id" key and one column per String/number/boolean field; conditions are
// LitePal's ("where clause", args...).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    /** Called once from the Application. */
    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(table(modelClass), clause(conditions), args(conditions));
    }

    public static long store(LitePalSupport model, long id) {
        Class<?> c = model.getClass();
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(c)) {
                if (f.getName().equals("id")) {
                    continue;
                }
                Object v = f.get(model);
                values.put(f.getName(), v == null ? null : v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (id > 0) {
            database(c).update(table(c), values, "id = ?", new String[]{"" + id});
            return id;
        }
        return database(c).insert(table(c), null, values);
    }

    static <T> List<T> query(Class<T> c, String[] conditions, String orderBy) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = database(c).query(table(c), null, clause(conditions), args(conditions), null, null, orderBy)) {
            while (cursor.moveToNext()) {
                java.lang.reflect.Constructor<T> constructor = c.getDeclaredConstructor();
                constructor.setAccessible(true);
                T model = constructor.newInstance();
                Field baseObjId = LitePalSupport.class.getDeclaredField("baseObjId");
                baseObjId.setAccessible(true);
                baseObjId.setLong(model, cursor.getLong(cursor.getColumnIndex("id")));
                for (Field f : fields(c)) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (cursor.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    f.set(model, t == String.class ? cursor.getString(i)
                            : t == int.class || t == Integer.class ? (Object) cursor.getInt(i)
                            : t == long.class || t == Long.class ? (Object) cursor.getLong(i)
                            : t == short.class || t == Short.class ? (Object) cursor.getShort(i)
                            : t == float.class || t == Float.class ? (Object) cursor.getFloat(i)
                            : t == double.class || t == Double.class ? (Object) cursor.getDouble(i)
                            : (Object) (cursor.getInt(i) != 0));
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The stored fields: String, number and boolean fields of the model and its superclasses below LitePalSupport (a field "id" is the key). */
    private static List<Field> fields(Class<?> c) {
        // Only String, number and boolean fields are kept here, so Date fields are neither stored
        // nor read back, unlike LitePal, which maps them to columns.
        List<Field> list = new ArrayList<>();
        for (; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())
                        && (t.isPrimitive() && t != char.class && t != byte.class || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class)) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static synchronized SQLiteDatabase database(Class<?> c) {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        if (db == null) {
            // This stub always opens litepal.db and makes each model's table on first use with
            // create table if not exists, so a field added to a model whose table already exists
            // gets no column. LitePal instead takes the database name and version from litepal.xml
            // and upgrades tables when the version rises.
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (tables.add(c)) {
            StringBuilder sql = new StringBuilder("create table if not exists " + table(c) + " (id integer primary key autoincrement");
            for (Field f : fields(c)) {
                Class<?> t = f.getType();
                if (f.getName().equals("id")) {
                    continue;
                }
                sql.append(", ").append(f.getName()).append(t == String.class ? " text"
                        : t == float.class || t == double.class || t == Float.class || t == Double.class ? " real" : " integer");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }
}
