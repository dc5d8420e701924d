package com.brileno.royalpossquare.helper;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The process-wide in-memory bitmap cache, limited to an eighth of the heap. Every instance works
 * on the same cache, so new MemoryCache().clear() empties it.
 */
public class MemoryCache {

    private static final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount();
                }
            };

    public MemoryCache() {
    }

    public void clear() {
        cache.evictAll();
    }
}
