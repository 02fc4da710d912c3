/*
 * Exposes the selector strings of the CusWeb rule found for one site number: article, URL,
 * thumbnail and title rules. The rule is looked up once in the constructor, and each getter
 * returns the matching CusWeb field unchanged.
 */
package com.example.so.finalpicshow.mvp.model.net.newparse;

import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.model.WebManager;

public class RuleManager {
    private CusWeb web;

    public RuleManager(int fromwhere) {
        this.web = WebManager.getWebFromType(""+fromwhere);
    }

    public String getElementsRule() {
        return web.getElearticle();
    }

    public String getUrlRule() {
        return web.getEleurl();
    }

    public String getImageUrlRule() {
        return web.getElethumbnail();
    }

    public String getTitleRule() {
        return web.getEletitle();
    }
}
