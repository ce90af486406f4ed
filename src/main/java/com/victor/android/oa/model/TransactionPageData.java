/*
 * Plain holder for one transaction tile, filled through its setters rather than from JSON, since
 * it has no @SerializedName annotations; the count and the money are both kept as display text.
 */
package com.victor.android.oa.model;

/**
 * A tile of the transaction grid (ServiceOfMeActivity).
 */
public class TransactionPageData {

    private String title;

    private String num;

    private String money;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
