package com.example.so.finalpicshow.utils.progress;

import android.app.ProgressDialog;
import android.content.Context;

import rx.Subscriber;

/**
 * Shows a progress dialog while the work runs and hands its result to the listener. The dialog
 * closes at the first result, since some observables never complete, or at an error.
 */
public class ProgressSubscriber<T> extends Subscriber<T> {

    private final SubscriberOnNextListenter mListener;
    private final Context mContext;
    private ProgressDialog mDialog;

    public ProgressSubscriber(SubscriberOnNextListenter listener, Context context) {
        mListener = listener;
        mContext = context;
    }

    @Override
    public void onStart() {
        // onStart runs on the subscribing thread, which must be the main thread to show a dialog.
        // The dialog can be cancelled by the user, but cancelling does not unsubscribe.
        mDialog = ProgressDialog.show(mContext, null, "加载中…", true, true);
    }

    @Override
    public void onNext(T t) {
        // The dialog closes before the listener runs, so the listener can open its own UI. Later
        // items still reach the listener.
        dismiss();
        mListener.next(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // The error reaches no listener; only its stack trace is printed.
        e.printStackTrace();
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    private void dismiss() {
        // Repeat calls do nothing once the dialog has been dismissed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
