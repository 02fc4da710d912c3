/*
 * Floating view that, on construction, inflates the layout named floating_view into itself,
 * resolving the id by name at runtime.
 */
package com.fenlalio;

import android.content.Context;

public class EnFloatingView extends FloatingMagnetView {

    public EnFloatingView(Context context) {
        super(context, null);
        inflate(context, ResourceHelper.getLayoutId(context,"floating_view"),this);
    }

    public void setIconImage(int resource){

    }

}
