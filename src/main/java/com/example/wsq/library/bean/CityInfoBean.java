/*
 * Serializable holder for one region record, made only of plain getters and setters with no
 * validation or derived values. level can be written but has no getter here, and select is a plain
 * flag that starts false. Because the class is Serializable, instances can be put in a Bundle or
 * Intent, and any change to a field's type changes that serialized form.
 */
package com.example.wsq.library.bean;

import java.io.Serializable;

/**
 * 省市区数据
 */
public class CityInfoBean implements Serializable {
    private int id;
    private String name;
    private int parent_id;
    private String adcode;
    private String letter;
    private int level;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
