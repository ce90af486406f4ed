/*
 * Installs MultiDex in attachBaseContext, before onCreate runs, and stores a static reference to
 * itself in onCreate, so getInstance returns null until onCreate has run.
 */
package com.victor.android.oa;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class VictorOAApplication extends Application {

    private static VictorOAApplication victorOAApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        victorOAApplication = this;

    }

    public static VictorOAApplication getInstance() {
        return victorOAApplication;
    }
}
