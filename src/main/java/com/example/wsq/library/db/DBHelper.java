/*
 * Opens a prebuilt SQLite file shipped in assets instead of building a schema. createDataBase
 * copies the asset into the app database directory once, openDataBase opens that copy read-only,
 * and getReadableDatabase returns that handle. Calls must come in that order. Before openDataBase
 * runs, getReadableDatabase falls back to the base helper, which opens or creates the file itself,
 * and the empty onCreate adds no tables.
 */
package com.example.wsq.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 使用 assets 中预置的数据库 dbName，首次使用时复制到应用数据库目录
 */
public class DBHelper extends SQLiteOpenHelper {
    private Context mContext;
    private String mDbName;
    private SQLiteDatabase mDataBase;

    public DBHelper(Context context, String dbName) {
        super(context, dbName, null, 1);
        mContext = context;
        mDbName = dbName;
    }

    /**
     * 数据库文件不存在时从 assets 复制
     */
    public void createDataBase() throws IOException {
        File file = mContext.getDatabasePath(mDbName);
        // An existing file is never overwritten, so a changed asset is not picked up until the old
        // copy is deleted.
        if (file.exists()) return;
        file.getParentFile().mkdirs();
        try (InputStream in = mContext.getAssets().open(mDbName); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[1024];
            int length;
            while ((length = in.read(buf)) != -1) {
                out.write(buf, 0, length);
            }
        }
    }

    public void openDataBase() throws IOException {
        mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(mDbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return mDataBase != null ? mDataBase : super.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
