/*
 * Stand-in for the Transferee library's MyDiskLruCacheFactory (com.hitomi.tilibrary), which no
 * registry serves: a Glide 3 disk cache factory that hands on to Glide's DiskLruCacheWrapper.
 */
package com.hitomi.tilibrary.loader.cache;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

public class MyDiskLruCacheFactory implements DiskCache.Factory {

    public interface CacheDirectoryGetter {
        File getCacheDirectory();
    }

    private final CacheDirectoryGetter cacheDirectoryGetter;
    private final long diskCacheSize;

    public MyDiskLruCacheFactory(CacheDirectoryGetter cacheDirectoryGetter, long diskCacheSize) {
        this.cacheDirectoryGetter = cacheDirectoryGetter;
        this.diskCacheSize = diskCacheSize;
    }

    /** Null, so Glide keeps no disk cache, when there is no directory for it. */
    @Override
    public DiskCache build() {
        File dir = cacheDirectoryGetter.getCacheDirectory();
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            return null;
        }
        return DiskLruCacheWrapper.get(dir, (int) Math.min(diskCacheSize, Integer.MAX_VALUE));
    }
}
