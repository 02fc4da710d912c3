package com.example.so.finalpicshow.mvp.presenter;

import com.example.so.finalpicshow.mvp.bean.huaban.ListPinsBean;
import com.example.so.finalpicshow.mvp.bean.huaban.search.SearchBoardBean;
import com.example.so.finalpicshow.mvp.contract.HuaBanContract;
import com.example.so.finalpicshow.mvp.model.net.api.NetRequest;
import com.example.so.finalpicshow.mvp.model.net.api.huaban.HuaBanApi;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Searches Huaban boards and loads a board's pins, handing them to the view on the main thread:
 * 1 a first page of boards, 3 a later one, 2 a board's pins, 4 more pins of that board.
 */
public class HuaBanPresenterImpl implements HuaBanContract.Presenter {

    public static final int PER_PAGE = 20;
    public static final int LIMIT = 20;

    private final HuaBanContract.View mView;
    private final HuaBanApi mApi = NetRequest.searchAPI(HuaBanApi.class);
    private String mBoardId;

    public HuaBanPresenterImpl(HuaBanContract.View view) {
        mView = view;
    }

    /** keyword: the search words. */
    @Override
    public void getList(int page, String keyword) {
        deliver(mApi.getSerchList(keyword, page, PER_PAGE).map(SearchBoardBean::getBoards), page == 1 ? 1 : 3);
    }

    /** boardId: the board whose pins are shown; the next pages are of this board. */
    @Override
    public void getBoard_Pic(String boardId) {
        mBoardId = boardId;
        deliver(mApi.getBoardPic(boardId, LIMIT).map(ListPinsBean::getPins), 2);
    }

    /** lastPinId: the last pin shown, after which the next page starts. */
    @Override
    public void getBoard_Pic_more(String lastPinId) {
        deliver(mApi.getBoardPic_more(mBoardId, lastPinId, LIMIT).map(ListPinsBean::getPins)
                .filter(pins -> pins != null && !pins.isEmpty()), 4);
    }

    private void deliver(Observable<? extends List> list, int lay) {
        list.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> mView.updateView(lay, result), Throwable::printStackTrace);
    }
}
