package com.victor.android.oa.base.network;

import com.loopj.android.http.RequestParams;
import com.victor.android.oa.base.LoadingDialogInterface;

/**
 * A form request: getParams (func, params, signKey) is sent to getUrl with getMethod, and the
 * answer text is turned into T by parseResponse. execute(screen) shows the screen's loading dialog
 * until the answer arrives; execute(null) shows none. cancel() stops the request sent last, after
 * which its callback is not called.
 */
public abstract class BaseRequest<T> {

    final DataCallback<T> callback;
    private ApiClient.Call<T> call;

    public BaseRequest(DataCallback<T> callback) {
        this.callback = callback;
    }

    public void execute(LoadingDialogInterface loadingDialog) {
        call = ApiClient.execute(this, loadingDialog);
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    protected abstract ApiClient.Method getMethod();

    protected abstract String getUrl();

    protected abstract RequestParams getParams();

    protected abstract T parseResponse(String data);
}
