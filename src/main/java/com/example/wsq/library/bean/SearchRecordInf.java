/*
 * Search keyword row persisted by LitePal through its LitePalSupport base. type can be written but
 * not read through this class.
 */
package com.example.wsq.library.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 搜索记录，type 区分搜索页面
 */
public class SearchRecordInf extends LitePalSupport {
    private String keywords;
    private String type;

    /**
     * LitePal builds loaded rows back into objects through this no-argument constructor.
     */
    public SearchRecordInf() {
    }

    public SearchRecordInf(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setType(String type) {
        this.type = type;
    }
}
