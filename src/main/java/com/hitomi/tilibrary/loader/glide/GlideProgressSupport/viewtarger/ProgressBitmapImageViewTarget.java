/*
 * Wraps Glide's bitmap view target so it draws into the inner image view of a progress image view.
 */
package com.hitomi.tilibrary.loader.glide.GlideProgressSupport.viewtarger;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.hitomi.tilibrary.loader.glide.GlideProgressSupport.ProgressImageView;

public class ProgressBitmapImageViewTarget extends BitmapImageViewTarget {
    public ProgressBitmapImageViewTarget(ProgressImageView progressImageView) {
        super(progressImageView.getImageView());
    }
}
