package com.victor.android.oa.base.network;

/**
 * Answer of a request, delivered on the main thread. onSuccess gets the parsed answer (callers
 * check the envelope's status code themselves); onError gets the HTTP status (0 when no answer
 * came) and a message, for a transport failure or an answer that could not be parsed.
 */
public interface DataCallback<T> {

    void onSuccess(T data);

    void onError(int statusCode, String errorMsg);
}
