/*
 * Shows the album images passed in "urls" in a three-column grid, then adds each page that arrives
 * on RxBus as a CusCallBack and posts it again as a CusViewPagerCallBack, so an open viewer grows
 * as the grid does. onCreate subscribes first and only then starts the load. A webview site has
 * its source fetched by WebUtil and parsed by CusGet, and each delivered page asks mWebViewPages
 * for the next one. Any other site is parsed by WebSourceParserImpl on a new thread.
 */
package com.example.so.finalpicshow.mvp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.example.so.dropview.adapter.BaseAdapter;
import com.example.so.dropview.adapter.BaseViewHolder;
import com.example.so.finalpicshow.Constant;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.listener.CusCallBack;
import com.example.so.finalpicshow.listener.CusViewPagerCallBack;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.model.WebManager;
import com.example.so.finalpicshow.mvp.model.net.CusGet;
import com.example.so.finalpicshow.mvp.model.net.impl.WebSourceParserImpl;
import com.example.so.finalpicshow.mvp.model.net.impl.WebSourceParserImpl1;
import com.example.so.finalpicshow.mvp.model.net.impl.WebUtil;
import com.example.so.finalpicshow.utils.RxBus;
import com.hitomi.tilibrary.loader.glide.GlideImageLoader;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * An album: its images in a grid, with the album's later pages added as the crawler finds them;
 * an image opens the viewer, which gets those pages too. A webview site's album comes empty from
 * its tab and is loaded here through WebUtil, a page at a time.
 */
public class MidDetailActivity extends ThemedActivity {

    /** Larger image lists go to the viewer through Constant.ListIntent. */
    private static final int INTENT_LIMIT = 1000;

    private ImagesAdapter mAdapter;
    private RecyclerView mList;
    private CusWeb web;
    /**
     * Album-wide Referer from the "Refer" extra. Images use it when the site has skiprefer or when
     * they carry no refer of their own, and it is handed on to the viewer.
     */
    private String refer;
    private String title;
    private Subscription mSubscription;
    /** A webview site's pages after the first, asked for again after each page it delivers. */
    private WebSourceParserImpl1 mWebViewPages;

    @Override
    protected int getResID() {
        return R.layout.activity_mid_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<ReferImageUrl> urls = (ArrayList<ReferImageUrl>) intent.getSerializableExtra("urls");
        title = intent.getStringExtra("title");
        refer = intent.getStringExtra("Refer");
        // WebManager takes the site type as a string, so the int "type" extra (0 when absent) is
        // joined onto "".
        web = WebManager.getWebFromType("" + intent.getIntExtra("type", 0));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);

        mList = (RecyclerView) findViewById(R.id.album_list);
        mList.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImagesAdapter();
        mList.setAdapter(mAdapter);
        mAdapter.setAll(urls);

        String albumUrl = intent.getStringExtra("url");
        mSubscription = RxBus.getInstance().toObserverable(CusCallBack.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    // The end callback brings nothing new: null, or the repeated or empty last page.
                    if (page.isEnd()) {
                        return;
                    }
                    mAdapter.addAll(page.getLists());
                    RxBus.getInstance().post(new CusViewPagerCallBack(page.getLists()));
                    // Only webview sites chain here: each page that is not the end asks for the
                    // following one, so the album loads page after page until an end callback
                    // comes.
                    if (mWebViewPages != null) {
                        mWebViewPages.getPicArticle_NextPage(albumUrl, "");
                    }
                }, Throwable::printStackTrace);
        if (web.getWebview() != null) {
            mWebViewPages = new WebSourceParserImpl1(web);
            CusGet get = new CusGet(intent.getIntExtra("type", 0), web);
            // The first page is parsed from the fetched source and posted on the bus, where the
            // subscriber above shows it and starts the chain.
            WebUtil.getInstance().getSrc(albumUrl, src -> RxBus.getInstance().post(new CusCallBack(get.getAbulm_webView(albumUrl, src))));
        } else {
            // Parsing runs off the main thread, and the subscriber above moves to the main thread
            // before it touches the adapter.
            new Thread(() -> new WebSourceParserImpl(web).getPicArticle_NextPage(albumUrl, "")).start();
        }
    }

    private void openImage(int position) {
        // The list is copied, so pages added to the grid later don't change what the viewer was
        // given. Example: 1000 images go in the Intent extras, while 1001 go through
        // Constant.ListIntent with "overSize" set.
        ArrayList<ReferImageUrl> urls = new ArrayList<>(mAdapter.getList());
        Intent intent = new Intent(this, ShowPicDetail2Activity.class);
        if (urls.size() > INTENT_LIMIT) {
            Constant.ListIntent = urls;
            intent.putExtra("overSize", true);
        } else {
            intent.putParcelableArrayListExtra("urls", urls);
        }
        intent.putExtra("genericposition", position);
        intent.putExtra("Refer", refer);
        intent.putExtra("title", title);
        // "skip" passes on whether the site has skiprefer, the same test convert uses to choose
        // the Referer.
        intent.putExtra("skip", web.getSkiprefer() != null);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 300 carries in "posit" the image to scroll the grid to. Any other result, or
        // a missing Intent, leaves the grid where it was.
        if (resultCode == 300 && data != null) {
            mList.scrollToPosition(data.getIntExtra("posit", 0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription, so pages delivered after the screen is gone no longer reach
        // its adapter.
        mSubscription.unsubscribe();
    }

    class ImagesAdapter extends BaseAdapter<ReferImageUrl> {
        @Override
        protected int getResLayout() {
            return R.layout.detail_image_layout4;
        }

        @Override
        protected void convert(BaseViewHolder holder, ReferImageUrl image, int position) {
            ImageView view = (ImageView) holder.getViewFromID(R.id.image_large);
            // Example: with skiprefer set, every image loads with refer. Without it, an image
            // whose refer is "r1" loads with "r1", and one whose refer is null loads with refer.
            String referer = web.getSkiprefer() != null || image.getRefer() == null ? refer : image.getRefer();
            GlideImageLoader.with(MidDetailActivity.this).loadGlideurlImage(new GlideUrl(image.getImgUrl(),
                    new LazyHeaders.Builder().addHeader("Referer", referer).build()), view, null);
            // The position bound here is the index the viewer receives as "genericposition".
            holder.setWholeOnClick(v -> openImage(position));
        }
    }
}
