/*
 * Shows remote images in ImageViews through a two-level cache. A strong, access-ordered map holds
 * up to 10 bitmaps, and entries pushed out of it move into soft references. displayImage looks in
 * the strong map first, then the soft map, and otherwise shows a placeholder and starts
 * LoadImageTask, which downloads the image and puts it into the strong map. Each display request
 * postpones CacheClearTask by 10 s, so both caches empty after 10 s with no requests. The Handler
 * binds to the constructing thread's Looper, so construct the loader on a thread that has one,
 * such as the UI thread.
 */
package com.dranelia.changningApp.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.AndroidHttpClient;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.dranelia.changningApp.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class ImageLoader {

    /**
     * Shared with LoadImageTask and CacheClearTask. Every access synchronizes on the map, because
     * an access-ordered LinkedHashMap changes its order even on get.
     */
    HashMap lruCache = new LruBitmapCache(this);

    /**
     * Holds bitmaps evicted from lruCache, and the collector may clear them under memory pressure.
     */
    ConcurrentHashMap softCache = new ConcurrentHashMap(5);

    private Runnable clearTask = new CacheClearTask(this);

    private Handler handler = new Handler();

    /**
     * download image
     */
    public static Bitmap downloadBitmap(final String url) {
        // A new client is created per call and closed in the finally block.
        final HttpClient client = AndroidHttpClient.newInstance("Android");
        final HttpParams connectionParams = client.getParams();
        // 3000 ms connection timeout. The next line sets a 3000-byte socket buffer, not a read
        // timeout.
        HttpConnectionParams.setConnectionTimeout(connectionParams, 3000);
        HttpConnectionParams.setSocketBufferSize(connectionParams, 3000);
        HttpGet getRequest = null;
        Bitmap bitmap = null;
        try {
            getRequest = new HttpGet(url);
            final HttpResponse response = client.execute(getRequest);
            final int statusCode = response.getStatusLine().getStatusCode();
            // Any non-200 status returns null without reading the body.
            if (statusCode != HttpStatus.SC_OK) {
                Log.d("ImageLoader", "func [loadImage] stateCode=" + statusCode);
                return bitmap;
            }
            final HttpEntity entity = response.getEntity();
            if (entity != null) {
                InputStream inputStream = null;
                try {
                    inputStream = entity.getContent();
                    // decodeStream returns null for data it cannot decode, and that null is
                    // returned.
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    // Consuming the entity releases the connection even if decoding failed.
                    entity.consumeContent();
                }
            }
        } catch (final ClientProtocolException e) {
            // ClientProtocolException extends IOException, so it must be caught first. Aborting
            // the request releases the connection.
            if (null != getRequest) {
                getRequest.abort();
            }
            e.printStackTrace();
            return bitmap;
        } catch (final IOException e) {
            if (null != getRequest) {
                getRequest.abort();
            }
            // If closing the stream throws after a successful decode, the decoded bitmap is still
            // returned below.
            e.printStackTrace();
        } finally {
            ((AndroidHttpClient) client).close();
        }
        return bitmap;
    }

    /**
     * get image from cache
     */
    private Bitmap getFromLruCache(final String url) {
        Bitmap bitmap;
        synchronized (lruCache) {
            bitmap = (Bitmap) lruCache.get(url);
            if (bitmap != null) {
                lruCache.remove(url);
                lruCache.put(url, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * load image to the imageview
     */
    public final void displayImage(final String url, final ImageView imageView, final String style) {
        // The literal string "null" also counts as missing. The "list" style sets the image
        // content, and any other style sets the view background.
        if (url == null || url.equals("null") || url.equals("")) {
            if(style.equals("list")){
                imageView.setImageResource(R.drawable.no_img_small);
            }else{
                imageView.setBackgroundResource(R.drawable.no_img);
            }
            return;
        }
        // Removing before posting leaves only one pending clear, giving an idle timer that
        // restarts on every request.
        handler.removeCallbacks(clearTask);
        handler.postDelayed(clearTask, 10000);
        Bitmap bitmap = getFromLruCache(url);
        if (bitmap == null) {
            // A soft hit is used but not moved back into lruCache. Cleared references are dropped
            // from the map.
            final SoftReference sr = (SoftReference) softCache.get(url);
            if (sr != null) {
                bitmap = (Bitmap) sr.get();
                if (bitmap == null) {
                    softCache.remove(url);
                }
            }
        }
        if (bitmap == null) {
            if(style.equals("list")){
                imageView.setImageResource(R.drawable.no_img_small);
            }else{
                imageView.setBackgroundResource(R.drawable.no_img);
            }
            // LoadImageTask shows the result only if the view's tag equals url, so callers must
            // set that tag before calling.
            new LoadImageTask(this).execute(url, imageView, style);
        } else {
            if(style.equals("list")){
                imageView.setImageBitmap(bitmap);
            }else{
                imageView.setBackgroundDrawable(DrawableUtils.toDrawable(bitmap));
            }
        }
    }
}
