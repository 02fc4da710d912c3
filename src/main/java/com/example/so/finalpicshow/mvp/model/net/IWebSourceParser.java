/*
 * Selector-based parsing contract. Each method takes the page url and an HTML string, which CusGet
 * passes empty for fetched pages and filled for webview pages.
 */
package com.example.so.finalpicshow.mvp.model.net;

import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;

import java.util.ArrayList;
import java.util.List;

public interface IWebSourceParser {
    List<PicDescription> getFirstArticle(String url, String html);
    List<PicDescription> getSecondArticle(String url, String html);

    List<ReferImageUrl> getPicArticle(String url, String html);
    ArrayList<ReferImageUrl> getPicArticle_AllPage(String url, String html);
    void getPicArticle_NextPage(String url, String html);

}
