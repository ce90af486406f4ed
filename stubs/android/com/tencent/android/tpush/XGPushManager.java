// Stand-in for XGPushManager of Tencent XG push (com.tencent.android.tpush, SDK 3.x; on no public
// registry). The push service is not rebuilt: there is no push server here, so registration
// always answers onFail.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    private XGPushManager() {
    }

    /**
     * Answers onFail at once: no push token can be had without the push server.
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        callback.onFail(null, -1, "no push service");
    }
}
