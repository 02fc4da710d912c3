package com.example.so.finalpicshow.mvp.presenter;

import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.contract.ManhuaChapterContract;
import com.example.so.finalpicshow.mvp.model.ManhuaChapterModelImpl;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a work's chapter list pages and a chapter's images off the main thread and hands them to
 * the view: updateView(CHAPTERS, list, 1) for the first list page, (MORE_CHAPTERS, list, page) for
 * each next one, and (CHAPTER_IMAGES, images, chapter index) for a chapter.
 */
public class ManhuaChapterPresenterImpl implements ManhuaChapterContract.Presenter {

    public static final int CHAPTERS = 0;
    public static final int MORE_CHAPTERS = 1;
    public static final int CHAPTER_IMAGES = 2;

    private final ManhuaChapterContract.View mView;
    private final ManhuaChapterModelImpl mModel;
    private int page = 1;

    public ManhuaChapterPresenterImpl(ManhuaChapterContract.View view, CusWeb web) {
        mView = view;
        mModel = new ManhuaChapterModelImpl(web);
    }

    @Override
    public void getChapterList(String url) {
        load(() -> mModel.parsePage(url), CHAPTERS, page = 1);
    }

    @Override
    public void getNextPage_ChapterList(String next_url) {
        load(() -> mModel.parsePage(next_url), MORE_CHAPTERS, ++page);
    }

    @Override
    public void openChapter(String url, int index) {
        load(() -> mModel.parsePicPage(url), CHAPTER_IMAGES, index);
    }

    private void load(Callable<List<?>> work, int index, int page) {
        Observable.fromCallable(work)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.updateView(index, list, page), Throwable::printStackTrace);
    }
}
