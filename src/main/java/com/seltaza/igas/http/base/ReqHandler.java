package com.seltaza.igas.http.base;

/**
 * What a page does around one server call, all on the main thread: onStart, then onSuccess or
 * onFail, then onDone.
 */
public interface ReqHandler<T> {
    void onStart();

    void onSuccess(T result);

    void onFail(T result);

    void onDone();
}
