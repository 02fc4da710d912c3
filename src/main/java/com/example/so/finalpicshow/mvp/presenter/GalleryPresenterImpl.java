/*
 * Loads gallery folder lists from GalleryModelImpl and passes them to the view's updateView with a
 * source code: 2 for the list from getPicDir(), 1 for the list from getPicDirFromDB(). getPicDir()
 * goes through ObservableUtil.create with a source and an action, while getPicDirFromDB() builds
 * its own observable wrapped in a ProgressSubscriber. Both sources emit one list and never call
 * onCompleted.
 */
package com.example.so.finalpicshow.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.example.so.finalpicshow.mvp.bean.GalleryBean;
import com.example.so.finalpicshow.mvp.contract.GalleryContract;
import com.example.so.finalpicshow.mvp.model.GalleryModelImpl;
import com.example.so.finalpicshow.utils.ObservableUtil;
import com.example.so.finalpicshow.utils.progress.ProgressSubscriber;
import com.example.so.finalpicshow.utils.progress.SubscriberOnNextListenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GalleryPresenterImpl implements GalleryContract.Presenter {


    private GalleryContract.View mView;
    private GalleryContract.Model mModel;

    /**
     * Each presenter creates its own GalleryModelImpl.
     */
    public GalleryPresenterImpl(GalleryContract.View mView) {
        this.mView = mView;
        mModel = new GalleryModelImpl();
    }

    @Override
    public void getPicDir() {
        // The source reads the folder list once and emits it; the action passes that list to the
        // view with code 2.
        ObservableUtil.create(new Observable.OnSubscribe<List<GalleryBean>>() {
            @Override
            public void call(Subscriber<? super List<GalleryBean>> subscriber) {
                List<GalleryBean> galleryBeanList = mModel.getPicDir();
                subscriber.onNext(galleryBeanList);
            }
        }, new Action1<List<GalleryBean>>() {
            @Override
            public void call(List<GalleryBean> galleryBeen) {
                Log.i("aeeeggddd", "call: ");
                mView.updateView(2, galleryBeen);
            }
        });
    }

    @Override
    public void getPicDirFromDB() {
        // subscribeOn the main thread means the database read, the emission and the view update
        // all run on the main thread.
        Observable.create(new Observable.OnSubscribe<List<GalleryBean>>() {
            @Override
            public void call(Subscriber<? super List<GalleryBean>> subscriber) {
               subscriber.onNext(mModel.getPicDirFromDB());
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<List<GalleryBean>>(new SubscriberOnNextListenter() {
                    @Override
                    public <T> void next(T t) {
                        // The emitted value is cast to a GalleryBean list without a check.
                        mView.updateView(1, (List<GalleryBean>) t);
                    }
                },(Context) mView) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("errrr", "onError: "+e.getMessage());
                        // On an error the view still gets code 1, with a null list, so updateView
                        // must accept null.
                        mView.updateView(1, null);

                    }
                });
    }


}
