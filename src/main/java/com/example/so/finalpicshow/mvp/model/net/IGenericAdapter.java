/*
 * The contract CusGet calls for every site type: album listings from a home page, and image lists
 * from an album.
 */
package com.example.so.finalpicshow.mvp.model.net;

import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;

import java.util.ArrayList;

public interface IGenericAdapter {
    ArrayList<PicDescription> parseHomePage(String url);
    ArrayList<ReferImageUrl> parseAbum(String url);//直接获取完整图片数据
    ArrayList<ReferImageUrl> downAbum(String url);//直接获取完整图片数据

}
