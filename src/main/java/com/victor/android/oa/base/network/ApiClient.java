/*
 * Each execute call builds a Call around the request's parseResponse, shows the loading dialog
 * through start(), sends with the shared client and keeps the returned handle for cancel(). The
 * Call's handler and cancel() share the finished flag: whichever reaches finish() first closes the
 * dialog and stops any later delivery. So a callback sees at most one answer, and none after
 * cancel().
 */
package com.victor.android.oa.base.network;

import android.content.Context;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.victor.android.oa.base.LoadingDialogInterface;

import java.nio.charset.Charset;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Sends the requests with one AsyncHttpClient. The answer is parsed with the request's own
 * parseResponse and handed to its DataCallback on the main thread: a parsed answer to onSuccess,
 * an HTTP failure or an answer that does not parse to onError(status code, message). A screen
 * passed as LoadingDialogInterface shows its loading dialog while the request runs.
 */
public class ApiClient {

    public enum Method {
        GET, POST
    }

    // Each request runs in a context of its own over the client's, so requests sent at the same
    // time do not read each other's connection.
    private static final AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
                Context context) {
            // The new context takes the shared one as its parent, so this request's values are
            // written to its own context while it can still read the shared ones.
            return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest,
                    contentType, responseHandler, context);
        }
    };

    /**
     * Sends a form request with its getMethod, getUrl and getParams. The BaseImageRequest overload
     * below differs only in posting the request's entity.
     */
    static <T> Call<T> execute(final BaseRequest<T> request, LoadingDialogInterface loadingDialog) {
        Call<T> call = new Call<>(request.callback, loadingDialog, new Parser<T>() {
            @Override
            public T parse(String content) {
                return request.parseResponse(content);
            }
        });
        call.start();
        if (request.getMethod() == Method.GET) {
            // The handle is kept so that cancel() can stop this request later.
            call.handle = client.get(null, request.getUrl(), request.getParams(), call.handler);
        } else {
            call.handle = client.post(null, request.getUrl(), request.getParams(), call.handler);
        }
        return call;
    }

    static <T> Call<T> execute(final BaseImageRequest<T> request, LoadingDialogInterface loadingDialog) {
        Call<T> call = new Call<>(request.callback, loadingDialog, new Parser<T>() {
            @Override
            public T parse(String content) {
                return request.parseResponse(content);
            }
        });
        // The dialog goes up before the request is sent, and finish() takes it down when the
        // request ends or is cancelled.
        call.start();
        // The multipart entity carries its own content type (with the boundary).
        call.handle = client.post(null, request.getUrl(), request.getEntity(), null, call.handler);
        return call;
    }

    /**
     * Lets Call hold the parse step without knowing which request type it came from.
     */
    interface Parser<T> {
        T parse(String content);
    }

    /**
     * One sent request. After cancel() nothing more reaches the callback.
     */
    static class Call<T> {
        private final DataCallback<T> callback;
        private final LoadingDialogInterface loadingDialog;
        private final Parser<T> parser;
        private RequestHandle handle;
        private boolean finished;

        /**
         * The main Looper makes onSuccess, onFailure and the dialog calls in finish() run on the
         * main thread.
         */
        private final AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler(Looper.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The request was already cancelled or answered, so nothing more is delivered.
                if (finished) {
                    return;
                }
                // Finishing first closes the dialog on every path below, parse errors included.
                finish();
                // An empty body is still handed to the parser as "".
                String content = responseBody == null ? "" : new String(responseBody, Charset.forName("UTF-8"));
                T result;
                try {
                    result = parser.parse(content);
                } catch (RuntimeException e) {
                    callback.onError(statusCode, "解析错误: " + e.getMessage());
                    return;
                }
                // A null parse result becomes an error, so onSuccess never receives null.
                if (result == null) {
                    callback.onError(statusCode, "解析错误: 空的应答");
                    return;
                }
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (finished) {
                    return;
                }
                finish();
                // The message is the error's message if it has one, else error.toString(), else
                // "HTTP " plus the code; a 404 with no error gives "HTTP 404".
                String message = error == null ? null : error.getMessage();
                if (message == null) {
                    message = error == null ? "HTTP " + statusCode : error.toString();
                }
                callback.onError(statusCode, message);
            }
        };

        Call(DataCallback<T> callback, LoadingDialogInterface loadingDialog, Parser<T> parser) {
            this.callback = callback;
            this.loadingDialog = loadingDialog;
            this.parser = parser;
        }

        void start() {
            if (loadingDialog != null) {
                loadingDialog.showLoadingDialog();
            }
        }

        /**
         * Calling cancel again, or after an answer, does nothing because finished is already set.
         */
        void cancel() {
            if (finished) {
                return;
            }
            finish();
            if (handle != null) {
                handle.cancel(true);
            }
        }

        private void finish() {
            finished = true;
            if (loadingDialog != null) {
                loadingDialog.cancelLoadingDialog();
            }
        }
    }
}
