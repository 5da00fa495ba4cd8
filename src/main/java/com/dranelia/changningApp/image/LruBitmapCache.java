/*
 * Strong LRU bitmap cache in access order. Once it holds more than 10 entries, the least recently
 * used bitmap moves into the loader's soft-reference map.
 */
package com.dranelia.changningApp.image;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class LruBitmapCache extends LinkedHashMap {

    final ImageLoader loader;

    LruBitmapCache(final ImageLoader loader) {
        super(5, .75F, true);
        this.loader = loader;
    }
    @Override
    protected final boolean removeEldestEntry(final Map.Entry eldest) {
        // Called after each put. Inserting an 11th entry demotes the eldest, leaving 10.
        if (size() > 10) {
            // LRU Bitmap remove to SoftReference
            loader.softCache.put((String) eldest.getKey(), new SoftReference((Bitmap) eldest.getValue()));
            return true;
        } else {
            return false;
        }
    }
}
