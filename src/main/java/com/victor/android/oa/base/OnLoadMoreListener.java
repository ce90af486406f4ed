/*
 * Callback with one method, onLoadMore, taking no arguments.
 */
package com.victor.android.oa.base;

public interface OnLoadMoreListener {
    void onLoadMore();
}
