/*
 * Runnable that empties both bitmap caches of an ImageLoader, the strong LRU map and the
 * soft-reference map.
 */
package com.dranelia.changningApp.image;

final class CacheClearTask implements Runnable {

    final ImageLoader loader;

    CacheClearTask(final ImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.lruCache.clear();
        loader.softCache.clear();
    }
}
