/*
 * Retrofit interface for board pin listings and board search; each path is relative to the
 * Retrofit instance's base URL, and the Observable methods need an RxJava call adapter.
 */
package com.example.so.finalpicshow.mvp.model.net.api.huaban;

import com.example.so.finalpicshow.mvp.bean.huaban.ListPinsBean;
import com.example.so.finalpicshow.mvp.bean.huaban.search.SearchBoardBean;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface HuaBanApi {


    //${base_url}/boards/${board_id}/pins?limit=20

    @GET("boards/{boardId}/pins")
    ListPinsBean getBoardPic_str(@Path("boardId") String boardid, @Query("limit") int limit);

    /**
     * Same request as getBoardPic_str, but returned as an Observable that emits the parsed
     * ListPinsBean.
     */
    @GET("boards/{boardId}/pins")
    Observable<ListPinsBean> getBoardPic(@Path("boardId") String boardid, @Query("limit") int limit);



    //${base_url}/boards/${board_id}/pins?max=${max}&limit=20
    @GET("boards/{boardId}/pins")
    ListPinsBean getBoardPic_more_str(@Path("boardId") String boardid,@Query("max") int max,@Query("limit") int limit);


    /**
     * Adds a max query parameter for paging; unlike getBoardPic_more_str, max is sent as text
     * here.
     */
    @GET("boards/{boardId}/pins")
    Observable<ListPinsBean> getBoardPic_more(@Path("boardId") String boardid, @Query("max") String max, @Query("limit") int limit);




    //搜索
    @GET("search/boards/")
    Observable<SearchBoardBean> getSerchList(@Query("q") String q, @Query("page") int page, @Query("per_page") int per_page);



}
