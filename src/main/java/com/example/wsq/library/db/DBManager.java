/*
 * Keeps a local copy of the bundled nation.db and reads region and nation rows from it.
 * DBManager(String) opens that copy and returns its handle. It replaces the copy from the db/
 * assets folder when the file is missing or its stored version differs from DB_VERSION. Callers
 * must get that handle first and pass it to getData or getCountry. Both are synchronized on the
 * instance and close the cursor they open.
 */
package com.example.wsq.library.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.wsq.library.bean.CityInfoBean;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBManager {
    private Context mContext = null;
    /**
     * Public and not final, so changing it changes both the file opened and the asset path copied
     * from.
     */
    public static String DB_NAME = "nation.db";//保存的数据库文件名
    public static final int DB_VERSION = 2;

    public DBManager(Context mContext){
        this.mContext = mContext;
    }

    /**
     * This is a method, not a constructor, because it has a return type.
     */
    public SQLiteDatabase DBManager(String PACKAGE_NAME) {
        String dbfile = mContext.getDatabasePath(DB_NAME).getPath();
        try {
            // Without a create flag, opening throws when the file does not exist; the catch
            // swallows that and control falls through to the copy step.
            SQLiteDatabase localDB = SQLiteDatabase.openDatabase(dbfile, null, SQLiteDatabase.OPEN_READWRITE);
            if (localDB != null) {
                // Example: a file stamped with version 1 against DB_VERSION 2 is closed and
                // deleted, so the copy below replaces it.
                if (localDB.getVersion() != DB_VERSION) {
                    localDB.close();
                    mContext.deleteDatabase(DB_NAME);
                } else return localDB;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A file still present here, such as one that failed to open for another reason, is not
        // overwritten and is reopened below as it is.
        File dir = new File(dbfile);
        boolean copyFailed = false;
        if (!dir.exists()) {
            FileOutputStream out = null;
            InputStream in = null;
            try {
                out = new FileOutputStream(dbfile);
                in = mContext.getAssets().open("db/" + DB_NAME);
                int length = -1;
                // Streams the asset in 1024-byte chunks until read returns -1 at the end of the
                // stream.
                byte[] buf = new byte[1024];
                while ((length = in.read(buf)) != -1) {
                    out.write(buf, 0, length);
                }
            } catch (IOException e) {
                e.printStackTrace();
                copyFailed = true;
            } finally {
                closeQuietly(in);
                closeQuietly(out);
            }
            if (copyFailed) {
                // Removes a partly written file, so the call below creates an empty database
                // instead of opening a truncated one.
                mContext.deleteDatabase(DB_NAME);
            }
        }
        SQLiteDatabase myDB=SQLiteDatabase.openOrCreateDatabase(dbfile,null);
        if (!copyFailed) {
            // The version is stamped only when no copy failed. A failed copy leaves version 0,
            // which differs from DB_VERSION, so the next call deletes the file and tries the copy
            // again.
            myDB.setVersion(DB_VERSION);
        }
        return myDB;
    }

    /**
     * 查询
     */
    public synchronized List<CityInfoBean> getData(SQLiteDatabase sqLiteDatabase, int type) {
        // Type 1 reads sys_region sorted by letter and also fills parent id, level and adcode.
        // Type 2 reads sys_nation in table order with only id, name and letter.
        List<CityInfoBean> list = new ArrayList<>();
        Cursor cursor = null;
        if (type == 1) {
            cursor = sqLiteDatabase.query("sys_region", new String[]{"id","name","parent_id","adcode","level","letter"},
                    null, null, null, null, "letter");
        } else if (type == 2) {
            cursor = sqLiteDatabase.query("sys_nation", new String[]{"id","name","letter"},
                    null, null, null, null, null);
        }
        while (cursor.moveToNext()) {
            CityInfoBean cityInfoBean=new CityInfoBean();
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            // Both queries select letter, so it is read for either type.
            String c_letter = cursor.getString(cursor.getColumnIndex("letter"));
            cityInfoBean.setId(id);
            cityInfoBean.setName(name);
            cityInfoBean.setLetter(c_letter);
            // Only the sys_region query selects these columns, so they are read for type 1 alone.
            if (type == 1) {
                int parent_id = cursor.getInt(cursor.getColumnIndex("parent_id"));
                int level = cursor.getInt(cursor.getColumnIndex("level"));
                String adcode = cursor.getString(cursor.getColumnIndex("adcode"));
                cityInfoBean.setParent_id(parent_id);
                cityInfoBean.setLevel(level);
                cityInfoBean.setAdcode(adcode);
            }
            list.add(cityInfoBean);
        }
        cursor.close();
        return list;
    }

    public synchronized List<Map<String, Object>> getCountry(SQLiteDatabase sqLiteDatabase) {
        List<Map<String, Object>> list = new ArrayList<>();
        // Returns only sys_region rows whose level is 0, each as a map keyed by column name.
        Cursor cursor = sqLiteDatabase.query("sys_region", new String[]{"id","name","parent_id","adcode","level"},
                "level=?", new String[]{"0"}, null, null, null);
        while (cursor.moveToNext()) {
            Map<String, Object> map = new HashMap<>();
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int parent_id = cursor.getInt(cursor.getColumnIndex("parent_id"));
            int level = cursor.getInt(cursor.getColumnIndex("level"));
            String adcode = cursor.getString(cursor.getColumnIndex("adcode"));
            map.put("id", id);
            map.put("name", name);
            map.put("parent_id", parent_id);
            map.put("level", level);
            map.put("adcode", adcode);
            list.add(map);
        }
        cursor.close();
        return list;
    }

    private static void closeQuietly(Closeable c) {
        // Null is allowed because either stream may still be unset when opening it threw.
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
