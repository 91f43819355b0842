/*
 * Serializable contact record made only of getters and setters, with no field computed here.
 * pinyin, letters, spell and the three match_* parts must all be filled in by the caller before
 * the record is sorted, indexed or highlighted. Every boolean starts false except enable, which
 * starts true.
 */
package com.example.wsq.library.bean;

import java.io.Serializable;

/**
 * 联系人：拼音、首字母用于排序和索引，match_* 为搜索时的高亮分段
 */
public class ContactBean implements Serializable {
    private String id;
    private String name;
    private String avatar;
    private String company_name;
    private String position;
    private String role_id;
    private String role_name;
    private String pinyin;
    private String letters;
    private String spell;
    /**
     * The three match parts are independent strings and nothing here checks that they join back
     * into name. A caller that sets only match_center leaves the other two null on a new object,
     * so readers must allow for null parts.
     */
    private String match_start;
    private String match_center;
    private String match_end;
    private boolean leader;
    private boolean mainGroup;
    /**
     * Starts true, so a newly built contact counts as enabled until a caller clears it.
     */
    private boolean enable = true;
    private boolean select;
    private boolean search;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * role_id and role_name can be set but have no getters here, so their values cannot be read
     * back through this class.
     */
    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public String getMatch_start() {
        return match_start;
    }

    public void setMatch_start(String match_start) {
        this.match_start = match_start;
    }

    public String getMatch_center() {
        return match_center;
    }

    public void setMatch_center(String match_center) {
        this.match_center = match_center;
    }

    public String getMatch_end() {
        return match_end;
    }

    public void setMatch_end(String match_end) {
        this.match_end = match_end;
    }

    public boolean isLeader() {
        return leader;
    }

    public void setLeader(boolean leader) {
        this.leader = leader;
    }

    public boolean isMainGroup() {
        return mainGroup;
    }

    public void setMainGroup(boolean mainGroup) {
        this.mainGroup = mainGroup;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }
}
