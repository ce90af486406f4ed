package com.victor.android.oa.base.tools;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * First load of a pull-to-refresh list: shows the spinner and calls the listener's onRefresh, as
 * a pull would, once the layout is attached.
 */
public class RefreshUtils {

    public static void autoRefresh(final SwipeRefreshLayout swipeRefreshLayout, final SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                listener.onRefresh();
            }
        });
    }

    public static void setupRefreshLayout(SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        autoRefresh(swipeRefreshLayout, listener);
    }
}
