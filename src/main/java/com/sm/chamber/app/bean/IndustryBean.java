/*
 * Serializable industry node forming a two-level tree: each top-level entry holds its
 * sub-industries in childs, and select marks the user's pick.
 */
package com.sm.chamber.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 行业，顶级行业在 childs 里带下级行业
 */
public class IndustryBean implements Serializable {
    private String id;
    private String parent_id;
    private String trade_name;
    private boolean select;
    /**
     * Starts as an empty list and has no setter. Callers add children through getChilds, which
     * returns this live list rather than a copy.
     */
    private List<IndustryBean> childs = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getTrade_name() {
        return trade_name;
    }

    public void setTrade_name(String trade_name) {
        this.trade_name = trade_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<IndustryBean> getChilds() {
        return childs;
    }
}
