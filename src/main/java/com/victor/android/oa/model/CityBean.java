package com.victor.android.oa.model;

/**
 * One row of the address book list (CityAdapter): a person, or a letter divider when type is the divider type.
 * pys is the pinyin initial the list is grouped by.
 */
public class CityBean {

    private String uid;

    private String sid;

    private String name;

    private String pys;

    private int type;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPys() {
        return pys;
    }

    public void setPys(String pys) {
        this.pys = pys;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
