/*
 * Stand-in for the Transferee library's GlideImageLoader (com.hitomi.tilibrary), which no registry
 * serves: only what the app calls, handing on to Glide 3.
 */
package com.hitomi.tilibrary.loader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

public class GlideImageLoader {

    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    /** Loads the url, with the headers it carries, into the view; placeholder shows meanwhile. */
    public void loadGlideurlImage(GlideUrl url, ImageView imageView, Drawable placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }
}
