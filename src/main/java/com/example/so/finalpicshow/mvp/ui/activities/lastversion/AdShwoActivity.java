/*
 * The more screen relies on ThemedActivity.onCreate to inflate the layout and bind the @BindView
 * fields, so listeners can be set only after the super call. Each row opens a screen, except the
 * video row, which builds, loads and shows a rewarded video on every tap.
 */
package com.example.so.finalpicshow.mvp.ui.activities.lastversion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.base.unit.MyActivity;

import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.ui.activities.ThemedActivity;
import com.example.so.finalpicshow.mvp.ui.activities.UploadActivity;
import com.zenlara.sdk.platform.ai.IListener;
import com.zenlara.sdk.platform.aui.RewardVideo;

/**
 * The "more" screen: a rewarded video, and the rows that lead to sharing configs and to the
 * accounts notebook.
 */
public class AdShwoActivity extends ThemedActivity {
    @BindView(R.id.gotask_video)
    LinearLayout gotask_video;
    @BindView(R.id.upload_peizhi)
    LinearLayout upload_peizhi;
    @BindView(R.id.gotask_accout)
    LinearLayout gotask_accout;
    @BindView(R.id.gotask_pay)
    LinearLayout gotask_pay;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @Override
    protected int getResID() {
        return R.layout.activity_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound fields are still null before this call, so setting a listener earlier would
        // fail.
        super.onCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("更多");
        toolbar.setNavigationIcon(R.mipmap.scale_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        upload_peizhi.setOnClickListener(v -> startActivity(new Intent(this, UploadActivity.class)));
        gotask_accout.setOnClickListener(v -> startActivity(new Intent(this, AccountAndCodeActivity.class)));
        gotask_video.setOnClickListener(v -> loadVideo());
    }

    /** A rewarded video: shown once it has loaded; the user is told when none came. */
    private void loadVideo() {
        // A one-element array lets the anonymous listener reach the RewardVideo it is passed to. A
        // plain local could not be used inside its own initializer.
        final RewardVideo[] video = new RewardVideo[1];
        video[0] = new RewardVideo(this, MyActivity.AD_APP_ID, MyActivity.VIDEO_POS_ID, new IListener() {
            @Override
            public void onLoadAdSuccess() {
                // Shows the ad only after loading has succeeded; showing it before then would have
                // nothing to display.
                video[0].show(null);
            }

            @Override
            public void onLoadAdFail(int errorCode, String errorMsg) {
                // Failure to load only shows a toast. The error code and message are not used.
                Toast.makeText(AdShwoActivity.this, "暂时没有视频广告", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onOpen() {
            }
        });
        // Each tap creates and loads a new RewardVideo, and the listener above takes over from
        // here.
        video[0].load();
    }
}
