/*
 * Reads site listing and album data from JSON responses with JsonPath expressions held in the
 * CusWeb rule of one site type. Each method fetches the URL synchronously through RequestManager,
 * passing the rule's album URL and charset, then evaluates the rule's expressions on the body.
 * parseHomePage joins three separate result lists by index into PicDescription items, while
 * parseAbum and downAbum wrap each image path result in a ReferImageUrl.
 */
package com.example.so.finalpicshow.mvp.model.net.newparse;

import android.util.Log;

import com.example.so.finalpicshow.MyApplication;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.model.WebManager;
import com.example.so.finalpicshow.mvp.model.net.IGenericAdapter;
import com.example.so.finalpicshow.utils.okdownload.RequestManager;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.ReadContext;

import java.util.ArrayList;
import java.util.List;

public class JsonAdapter implements IGenericAdapter {

    private CusWeb web;

    public JsonAdapter(int from) {
        // The site number is turned into the string key WebManager looks up; the rule is fixed for
        // this adapter's lifetime.
        web = WebManager.getWebFromType(""+from);
    }

    @Override
    public ArrayList<PicDescription> parseHomePage(String url) {
        String content = RequestManager.getInstance(MyApplication.getInstance()).requestGetBySyn(url,web.getAlbumurl(),web.getCharset());
        ArrayList<PicDescription> results = new ArrayList<PicDescription>();
        // Title, URL and thumbnail are read as three independent lists, so item i is built from
        // the i-th entry of each.
        ReadContext readContext = JsonPath.parse(content);
//        1：去图片标题，href跳转地址，图片缩略图地址。
        List<String> titlelist = readContext.read(web.getEletitle());
        Log.i("aeee", "parseHomePage: "+titlelist.size());
        List<String> urllist = readContext.read(web.getEleurl());
        List<String> imagelist = readContext.read(web.getElethumbnail());
//        2：对取出来的数据进行合并。
        int smallest = findMin(titlelist.size(), urllist.size(), imagelist.size());
        for (int i = 0; i < smallest; i++) {
            PicDescription picDescription = new PicDescription();
            picDescription.setAlbum_url(urllist.get(i));
            Log.i("json", urllist.get(i));
            picDescription.setTitle(titlelist.get(i));
            picDescription.setThumbnail_image(imagelist.get(i));
            results.add(picDescription);
        }
        return results;
    }

    @Override
    public ArrayList<ReferImageUrl> parseAbum(String url) {
        String content =
                RequestManager.getInstance(MyApplication.getInstance()).requestGetBySyn(url,web.getAlbumurl(),web.getCharset());
        ReadContext readContext = JsonPath.parse(content);
        // The image expression must yield a list of strings; each entry becomes one ReferImageUrl
        // in the same order.
        ArrayList<String> imglists = readContext.read(web.getEleimgsrc());
        ArrayList<ReferImageUrl> referImageUrls = new ArrayList<>();
        for (String str : imglists) {
            ReferImageUrl imageUrl = new ReferImageUrl();
            imageUrl.setImgUrl(str);
            referImageUrls.add(imageUrl);
        }
        return referImageUrls;
    }

    @Override
    public ArrayList<ReferImageUrl> downAbum(String url) {
        String content = RequestManager.getInstance(MyApplication.getInstance()).requestGetBySyn(url,web.getAlbumurl(),web.getCharset());
        ReadContext readContext = JsonPath.parse(content);
        ArrayList<String> imglists = readContext.read(web.getEleimgsrc());

        ArrayList<ReferImageUrl> referImageUrls = new ArrayList<>();
        for (String src : imglists) {
            ReferImageUrl referImageUrl = new ReferImageUrl();
            referImageUrl.setImgUrl(src);
            referImageUrls .add(referImageUrl);
        }
        return referImageUrls;
    }

    public ArrayList<String> parseAbum1(String url) {
        return null;
    }

    /**
     * Smallest of three ints by two pairwise comparisons, e.g. (20, 20, 18) gives 18.
     */
    private int findMin(int a, int b, int c) {
        int result = a < b ? a : b;
        result = result < c ? result : c;
        return result;
    }
}
