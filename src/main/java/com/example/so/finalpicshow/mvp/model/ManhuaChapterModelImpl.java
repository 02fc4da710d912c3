/*
 * Model for a comic chapter screen that hands page parsing to a WebSourceParserImpl built from the
 * given CusWeb. parsePage returns a page's entries as PicDescription items and parsePicPage its
 * image URLs, both passing an empty second argument; getChapterList does nothing.
 */
package com.example.so.finalpicshow.mvp.model;

import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.contract.ManhuaChapterContract;
import com.example.so.finalpicshow.mvp.model.net.IWebSourceParser;
import com.example.so.finalpicshow.mvp.model.net.impl.WebSourceParserImpl;

import java.util.List;

public class ManhuaChapterModelImpl implements ManhuaChapterContract.Model {

    IWebSourceParser mIWebSourceParser;
    private CusWeb web;

    public ManhuaChapterModelImpl(CusWeb web) {
        mIWebSourceParser = new WebSourceParserImpl(web);
        this.web = web;
    }

    @Override
    public void getChapterList() {
    }

    @Override
    public List<PicDescription> parsePage(String url) {
        return mIWebSourceParser.getSecondArticle(url,"");
    }

    @Override
    public List<ReferImageUrl> parsePicPage(String url) {
        return mIWebSourceParser.getPicArticle(url,"");
    }
}
