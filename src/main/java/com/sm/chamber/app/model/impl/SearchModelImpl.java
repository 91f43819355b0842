/*
 * Stores search keywords per integer type through LitePal in a table of SearchRecordInf rows.
 * Saving skips a keyword that already exists for that type. Reading returns a type's rows newest
 * first, and clearing deletes all rows of that type.
 */
package com.sm.chamber.app.model.impl;

import com.example.wsq.library.bean.SearchRecordInf;
import com.sm.chamber.app.model.SearchModel;

import java.util.List;

import org.litepal.LitePal;

public class SearchModelImpl implements SearchModel {
    @Override
    public void onSaveRecord(int type, String keywords) {
        SearchRecordInf searchRecordInf = new SearchRecordInf();
        searchRecordInf.setKeywords(keywords);
        searchRecordInf.setType(type+"");
        // isExist matches on both type and keywords, so the same word can be kept once under each
        // type.
        if(!isExist(type,keywords)) {
            searchRecordInf.save();
        }
    }

    @Override
    public List<SearchRecordInf> onSearchRecords(int type) {
        // Sorting by id descending puts the most recently saved keyword first.
        List<SearchRecordInf> records = LitePal.where(" type="+type).order("id desc").find(SearchRecordInf.class);
        return records;
    }

    @Override
    public void onClearRecords(int type) {
        LitePal.deleteAll(SearchRecordInf.class,
                " type = ? "
                ,type + "");
    }

    private boolean isExist(int type, String keywords) {
        List<SearchRecordInf> records
                = LitePal.where(" type = "+ type +" and keywords = ?",keywords)
                .find(SearchRecordInf.class);
        return records.size() != 0;
    }
}
