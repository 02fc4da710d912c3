/*
 * Stand-in for the Transferee library's ProgressImageView (com.hitomi.tilibrary), which no registry
 * serves: a frame around the ImageView that a load draws into.
 */
package com.hitomi.tilibrary.loader.glide.GlideProgressSupport;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ProgressImageView extends FrameLayout {

    private final ImageView imageView;

    public ProgressImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView);
    }

    public ImageView getImageView() {
        return imageView;
    }
}
