/*
 * Receives a download's byte progress, then its saved file or an error message.
 */
package com.example.so.finalpicshow.utils.okdownload;

public interface ReqProgressCallBack<T> {

    void onProgress(long total, long current);

    void onReqSuccess(T result);

    void onReqFailed(String errorMsg);
}
