package com.sm.chamber.app.model;

import com.example.wsq.library.bean.SearchRecordInf;

import java.util.List;

public interface SearchModel {
    /**
     * 保存记录
     * @param type 记录类型
     * @param keywords 关键字
     */
    void onSaveRecord(int type, String keywords);

    /**
     * 查询记录
     */
    List<SearchRecordInf> onSearchRecords(int type);

    void onClearRecords(int type);
}
