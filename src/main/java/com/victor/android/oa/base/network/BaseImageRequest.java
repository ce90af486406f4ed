package com.victor.android.oa.base.network;

import com.victor.android.oa.base.LoadingDialogInterface;

import cz.msebera.android.httpclient.HttpEntity;

/**
 * A multipart request (form fields plus image files): getEntity is posted to getUrl and the answer
 * text is turned into T by parseResponse. execute and cancel work as in BaseRequest.
 */
public abstract class BaseImageRequest<T> {

    final DataCallback<T> callback;
    private ApiClient.Call<T> call;

    public BaseImageRequest(DataCallback<T> callback) {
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

    protected abstract String getUrl();

    protected abstract HttpEntity getEntity();

    protected abstract T parseResponse(String data);
}
