/*
 * Looks up the site by the "type" extra, runs CusGet.getAbulm on the album "url" on an io thread
 * and hands the resulting links to the list on the main thread. Each row shows a link's url, and a
 * tap plays that url in OriginPlayerActivity. The subscription is kept so onDestroy can cancel it.
 */
package com.example.so.finalpicshow.mvp.ui.activities.lastversion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.so.dropview.adapter.BaseAdapter;
import com.example.so.dropview.adapter.BaseViewHolder;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.model.WebManager;
import com.example.so.finalpicshow.mvp.model.net.CusGet;
import com.example.so.finalpicshow.mvp.ui.activities.OriginPlayerActivity;
import com.example.so.finalpicshow.mvp.ui.activities.ThemedActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A video album: the links its page gives by the site's album rules; a link opens the player.
 */
public class VideoDetaiActivity extends ThemedActivity {

    private Subscription mSubscription;

    @Override
    protected int getResID() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("type", 0);
        RecyclerView links = (RecyclerView) findViewById(R.id.video_list);
        links.setLayoutManager(new LinearLayoutManager(this));
        LinkAdapter adapter = new LinkAdapter();
        links.setAdapter(adapter);
        // Errors are only printed, which leaves the list empty.
        mSubscription = new CusGet(type, WebManager.getWebFromType("" + type)).getAbulm(getIntent().getStringExtra("url"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::setAll, Throwable::printStackTrace);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling means a result that arrives after the screen closes is not delivered to its
        // adapter.
        mSubscription.unsubscribe();
    }

    class LinkAdapter extends BaseAdapter<ReferImageUrl> {
        @Override
        protected int getResLayout() {
            return R.layout.simple_string_layout;
        }

        @Override
        protected void convert(BaseViewHolder holder, ReferImageUrl link, int position) {
            holder.setText(R.id.simple_string, link.getImgUrl());
            // The link is passed as "path", the extra OriginPlayerActivity parses into the video
            // URI.
            holder.setWholeOnClick(v -> startActivity(new Intent(VideoDetaiActivity.this, OriginPlayerActivity.class)
                    .putExtra("path", link.getImgUrl())));
        }
    }
}
