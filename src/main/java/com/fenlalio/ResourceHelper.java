/*
 * Looks up resource ids by name and type at runtime through Resources.getIdentifier, so code can
 * reach layouts, strings and other resources without a compiled R class. Each typed getter passes
 * a fixed type string to one shared private lookup. The getString2, getDrawable2, getColor2 and
 * getInteger2 variants then load the value for that id.
 */
package com.fenlalio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourceHelper {

    /**
     * Both caches are filled on first use and reused on every later call, whatever Context is
     * passed afterwards.
     */
    private static String cachedPackageName;
    private static Resources cachedResources;

    private static int getResourceId(Context context, String name, String type) {
        // getIdentifier returns 0 when no resource matches the name and type; for example,
        // getLayoutId(ctx, "missing") yields 0.
        if (cachedResources == null) {
            cachedResources = context.getResources();
        }
        return cachedResources.getIdentifier(name, type, getPackageName(context));
    }

    private static String getPackageName(Context context) {
        if (cachedPackageName == null) {
            cachedPackageName = context.getPackageName();
        }
        return cachedPackageName;
    }

    /**
     * A 0 id from a failed lookup makes getString throw Resources.NotFoundException.
     */
    public static String getString2(Context context, String resourceName) {
        return context.getResources().getString(getStringId(context, resourceName));
    }

    public static int getStringId(Context context, String resourceName) {
        return getResourceId(context, resourceName, "string");
    }


    /**
     * The value is loaded through the passed context's Resources, not the cached instance; only
     * the id lookup uses the cache.
     */
    public static Drawable getDrawable2(Context context, String resourceName) {
        return context.getResources().getDrawable(getDrawableId(context, resourceName));
    }

    public static int getDrawableId(Context context, String resourceName) {
        return getResourceId(context, resourceName, "drawable");
    }

    public static int getViewId(Context context, String resourceName) {
        return getResourceId(context, resourceName, "id");
    }

    public static int getLayoutId(Context context, String resourceName) {
        return getResourceId(context, resourceName, "layout");
    }


    public static int getStyleId(Context context, String resourceName) {
        return getResourceId(context, resourceName, "style");
    }

    public static int getDimenId(Context context, String resourceName) {
        return getResourceId(context, resourceName, "dimen");
    }

    public static int getColor2(Context context, String resourceName) {
        return context.getResources().getColor(getColorId(context, resourceName));
    }

    public static int getColorId(Context context, String resourceName) {
        return getResourceId(context, resourceName, "color");
    }


    public static int getIntegerId(Context context, String resourceName) {
        return getResourceId(context, resourceName, "integer");
    }

    public static int getInteger2(Context context, String resourceName) {
        return context.getResources().getInteger(getIntegerId(context, resourceName));
    }

}
