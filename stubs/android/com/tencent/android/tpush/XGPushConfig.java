// Stand-in for XGPushConfig of Tencent XG push (com.tencent.android.tpush, SDK 3.x; on no public
// registry). The push service is not rebuilt: there is no push server here, so this is a plain
// stand-in.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    private XGPushConfig() {
    }

    /**
     * The real SDK switches its debug logging; the stand-in has nothing to log.
     */
    public static void enableDebug(Context context, boolean debug) {
    }
}
