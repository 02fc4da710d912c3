package com.example.so.finalpicshow.utils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ObservableUtil {

    /** Runs the work on the io scheduler and hands its result to the action on the main thread; a failure is logged. */
    public static <T> Subscription create(Observable.OnSubscribe<T> work, Action1<T> result) {
        return Observable.create(work)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result, Throwable::printStackTrace);
    }
}
