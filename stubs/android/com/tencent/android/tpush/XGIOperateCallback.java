// Stand-in for XGIOperateCallback of Tencent XG push (com.tencent.android.tpush, SDK 3.x; on no
// public registry). The push service itself is not rebuilt here, see XGPushManager.
package com.tencent.android.tpush;

/**
 * Answer of a push operation such as registerPush.
 */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
