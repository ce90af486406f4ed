package com.victor.android.oa.model;

/**
 * One choice of a filter (screen) drawer: the shown name, the value (status) sent to the server, and whether it
 * is selected.
 */
public class ScreenData {

    private String name;

    private String status;

    private boolean select;

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }
}
