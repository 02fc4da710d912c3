/*
 * Supplies a disk cache factory whose directory is resolved lazily from the app's external cache
 * directory. The parent factory receives a directory getter plus a size limit. The getter yields
 * null when no external cache directory exists, the named subfolder when a name is given, and the
 * root cache directory otherwise.
 */
package com.hitomi.tilibrary.loader.cache;

import android.content.Context;

import java.io.File;

/**
 * A utility class for creating disk cache directories inside the applications external cache directory.
 */
public class MyExternalCacheDiskCacheFactory extends MyDiskLruCacheFactory {
    public MyExternalCacheDiskCacheFactory(Context context) {
        // 262144000 equals 250 × 1024 × 1024, used as the default size limit.
        this(context, "image_manager_disk_cache", 262144000L);
    }

    public MyExternalCacheDiskCacheFactory(Context context, int diskCacheSize) {
        this(context, "image_manager_disk_cache", diskCacheSize);
    }

    public MyExternalCacheDiskCacheFactory(final Context context, final String diskCacheName, long diskCacheSize) {
        super(new MyDiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                // Android returns null here when shared storage is unavailable, and that null is
                // passed straight back to the caller.
                File cacheDirectory = context.getExternalCacheDir();
                if (cacheDirectory == null) {
                    return null;
                }

                // A null name puts the cache directly in the external cache root rather than in a
                // subfolder.
                if (diskCacheName != null) {
                    return new File(cacheDirectory, diskCacheName);
                }

                return cacheDirectory;
            }
        }, diskCacheSize);
    }
}
