/*
 * Receives each result ProgressSubscriber gets, after its dialog closes.
 */
package com.example.so.finalpicshow.utils.progress;

public interface SubscriberOnNextListenter {

    <T> void next(T t);
}
