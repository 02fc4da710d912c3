/*
 * Builds a VideoView as the whole content view, attaches a MediaController to it and starts
 * playback of the URI parsed from the "path" extra at once.
 */
package com.example.so.finalpicshow.mvp.ui.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video at "path" full screen, with the standard controls.
 */
public class OriginPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setMediaController(new MediaController(this));
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("path")));
        video.start();
    }
}
