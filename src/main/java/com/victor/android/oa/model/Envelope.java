/*
 * Generic wrapper for a server response, made of a Status block, a typed data payload and an
 * optional Page block. The isSuccess variants treat codes 200 and 300 alike as success, and
 * isEmpty checks a separate empty-result code, so an empty result is not a success.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

public class Envelope<T> {

    public Status status;
    public T data;
    public Page page;

    /**
     * Reads status.code directly, so status must be non-null before this is called; code 300
     * passes just like 200.
     */
    public boolean isSuccess() {
        return status.code == Status.CODE_SUCCESS || status.code == Status.CODE_QUERY_SUCCESS;
    }

    /**
     * With hasData true it also demands a payload, e.g. code 200 with data null gives false.
     */
    public boolean isSuccess(boolean hasData) {
        if (!hasData) {
            return isSuccess();
        }
        return (status.code == Status.CODE_SUCCESS || status.code == Status.CODE_QUERY_SUCCESS) && data != null;
    }

    /**
     * Falls back to a fixed message when the response carried no status block, so this never
     * dereferences null.
     */
    public String getMesage() {
        if (status == null) {
            return "未知错误";
        }
        return status.message;
    }

    public boolean isEmpty() {
        return status.code == Status.CODE_RESULT_EMPTY;
    }

    public static class Status {
        public int code;
        @SerializedName(value = "msg")
        public String message;
        public String alert;
        @SerializedName(value = "server_time")
        public long serverTime;

        public static final int CODE_SUCCESS = 200;
        public static final int CODE_QUERY_SUCCESS = 300;
        public static final int CODE_QUERY_ERROR = 301;
        public static final int CODE_ERROR = 201;
        public static final int CODE_RESULT_EMPTY = 10001;

        /**
         * 考勤错误
         */
        public static final int CODE_CLOCK_ERROR = 448;

        public static final int CODE_REFUND_ERROR = 419;
    }

    public class Page {
        @SerializedName(value = "count")
        public int count;
        @SerializedName(value = "pagination")
        public int pagination;
        /**
         * Filled from the JSON key "end", not from a key named after the field.
         */
        @SerializedName(value = "end")
        public boolean hasMore;
    }
}
