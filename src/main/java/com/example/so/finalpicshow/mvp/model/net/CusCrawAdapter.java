/*
 * Exposes a CusWeb site through the IGenericAdapter interface by handing each parse request to a
 * CusCrawHelperImpl built from that site.
 */
package com.example.so.finalpicshow.mvp.model.net;

import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;

import java.util.ArrayList;

public class CusCrawAdapter implements IGenericAdapter {

    private CusCrawHelperImpl helper;
    private CusWeb web;
    public CusCrawAdapter(CusWeb web)
    {
        this.web = web;
        // The helper gets both the web id and the whole CusWeb, and this one helper serves every
        // later call on the adapter.
        helper = new CusCrawHelperImpl(web.getId(),web);
    }

    @Override
    public ArrayList<PicDescription> parseHomePage(String url_s) {
        return helper.getRes(url_s);
    }

    @Override
    public ArrayList<ReferImageUrl> parseAbum(String albumUrl) {
        return helper.parseAbum(albumUrl);
    }

    @Override
    public ArrayList<ReferImageUrl> downAbum(String albumUrl) {
        return null;
    }

    public void parseMoreAbum(String albumUrl)
    {
        helper.parseMoreAbum(albumUrl);
    }

    public ArrayList<ReferImageUrl> parseAll(String albumUrl)
    {
        return helper.parseAll(albumUrl);
    }
}
