/*
 * Volley image cache backed by an LRU map from URL to bitmap, with both capacity and entry sizes
 * counted in kilobytes.
 */
package de.prinorel.android.presentation.utils.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Memory cache for Volley's ImageLoader, sized to an eighth of the VM's memory.
 */
public class LruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public LruBitmapCache() {
        // Example: a maxMemory of 256 MiB is 262,144 KB, and an eighth of it is 32,768 KB.
        super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Example: a 1000 x 500 ARGB_8888 bitmap has 4000 row bytes, so 4000 * 500 / 1024 = 1953
        // KB.
        return value.getRowBytes() * value.getHeight() / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
