package com.example.so.finalpicshow.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: what one part posts, every subscriber of that event class receives.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * The SerializedSubject lets post be called from any thread without breaking the subject's
     * rule that onNext calls come one at a time.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Subscribers get only events posted after they subscribe. ofType also matches subclasses of
     * eventType.
     */
    public <T> Observable<T> toObserverable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
