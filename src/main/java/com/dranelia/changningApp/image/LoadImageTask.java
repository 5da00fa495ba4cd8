/*
 * AsyncTask that downloads one bitmap off the UI thread, caches it in the loader's LRU map, and
 * shows it only if the view's tag still equals the requested URL.
 */
package com.dranelia.changningApp.image;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

final class LoadImageTask extends AsyncTask {

    final ImageLoader loader;

    ImageView imageView;

    String url;

    String viewType;

    LoadImageTask(final ImageLoader loader) {
        this.loader = loader;
    }

    /**
     * params must be, in order, the URL, the ImageView and the style string, as passed by
     * displayImage.
     */
    protected final Object doInBackground(final Object params[]) {
        url = (String) params[0];
        imageView = (ImageView) params[1];
        viewType= (String) params[2];
        return ImageLoader.downloadBitmap(url);
    }

    /**
     * Runs on the UI thread. A failed download leaves the placeholder in place.
     */
    protected final void onPostExecute(final Object obj) {
        final Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            if (url != null) {
                synchronized (loader.lruCache) {
                    loader.lruCache.put(url, bitmap);
                }
            }
            if(viewType.equals("list")){
                // The tag check skips views that were rebound to another URL while the download
                // ran.
                if (imageView != null && imageView.getTag().toString().equals(url)) {
                    imageView.setImageBitmap(bitmap);
                }
            }else{
                if (imageView != null && imageView.getTag().toString().equals(url)) {
                    imageView.setBackgroundDrawable(DrawableUtils.toDrawable(bitmap));
                }
            }
        }
    }
}
