/*
 * Holds a log entry's creation time and name. Without annotations, a reflective JSON parser such
 * as Gson matches the keys create_time and record_name by field name, and Serializable lets the
 * object pass through Java serialization.
 */
package com.victor.android.oa.model;

import java.io.Serializable;

/**
 * 报课单日志数据
 */

public class RecordInfoData implements Serializable {

    private String create_time;

    private String record_name;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRecord_name() {
        return record_name;
    }

    public void setRecord_name(String record_name) {
        this.record_name = record_name;
    }
}
