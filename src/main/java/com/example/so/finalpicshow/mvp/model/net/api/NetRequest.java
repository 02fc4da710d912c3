package com.example.so.finalpicshow.mvp.model.net.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Huaban api. Its root and the root of its image host are settings, so a run can point them
 * elsewhere; they are read when a service is made.
 */
public class NetRequest {

    public static String API_ROOT = "http://api.huaban.com/";
    public static String IMAGE_ROOT = "http://img.hb.aicdn.com/";

    public static <T> T searchAPI(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(API_ROOT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
