/*
 * Loads every row of the sys_region table through a DBHelper into a list of CityInfoBean objects
 * holding id, name and parent id. The constructor prepares and opens the database, and getData
 * then reads from it.
 */
package com.example.wsq.library.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.wsq.library.bean.CityInfoBean;
import com.example.wsq.library.db.DBHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CityDao {

    private DBHelper myDbHelper;

    public CityDao(Context context, String path) {
        myDbHelper = new DBHelper(context, path);
        try {
            // createDataBase runs before openDataBase. An IOException from either is only printed,
            // so the object is still built and later getData calls go ahead on the same helper.
            myDbHelper.createDataBase();
            myDbHelper.openDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询
     */
    public synchronized List<CityInfoBean> getData() {
        // Synchronized on this instance, so concurrent callers read one at a time.
        List<CityInfoBean> list = new ArrayList<>();
        SQLiteDatabase db = myDbHelper.getReadableDatabase();
        // The null selection and order arguments return all rows in table order, with no filter.
        Cursor cursor = db.query("sys_region", new String[]{"id","name","parent_id","areaCode"},
                null, null, null, null, null);
        while (cursor.moveToNext()) {
            CityInfoBean cityInfoBean=new CityInfoBean();
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int parentId = cursor.getInt(cursor.getColumnIndex("parent_id"));
            cityInfoBean.setId(id);
            cityInfoBean.setName(name);
            cityInfoBean.setParent_id(parentId);
            list.add(cityInfoBean);
        }
        cursor.close();
        return list;
    }

}
