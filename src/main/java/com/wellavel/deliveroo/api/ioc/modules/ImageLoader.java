/*
 * Builds a request through chained setters and then fills an ImageView. A bitmap is set at once. A
 * URL is fetched on a shared two-thread pool and the result is applied back on the main looper. A
 * static weak map remembers the last source asked for on each view, and a finished download is
 * applied only if it still matches, so the latest into call for a view wins.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Puts an image into an ImageView: a bitmap at once, a URL downloaded on a background thread with
 * the placeholder shown meanwhile. A view reused for another URL before the download ends keeps the
 * newer one.
 */
public final class ImageLoader {
    /**
     * At most two downloads run at once; further requests queue, and the pool's threads stay alive
     * for the life of the process.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    /**
     * Posts results to the main thread, where views may be touched and where PENDING is read back.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Weak keys let views be garbage-collected without being removed here; the value is the URL
     * most recently requested for the view, or null after a bitmap load.
     */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();

    private String url;
    private Bitmap bitmap;
    private int placeholder;
    private boolean centerCrop;

    private ImageLoader() {
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader load(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public ImageLoader placeholder(int resId) {
        this.placeholder = resId;
        return this;
    }

    public ImageLoader centerCrop() {
        this.centerCrop = true;
        return this;
    }

    public void into(ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Recorded before either branch, so a bitmap load also voids an earlier download: that
        // download's URL no longer equals the stored null.
        PENDING.put(view, url);
        if (url == null) {
            view.setImageBitmap(bitmap);
            return;
        }
        // Without a placeholder the old image is cleared, so a reused view does not show its
        // previous picture while loading.
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        } else {
            view.setImageDrawable(null);
        }
        // Copied to a final local so the background task keeps this URL even if load is called
        // again on the same builder.
        final String source = url;
        EXECUTOR.execute(() -> {
            Bitmap result = download(source);
            MAIN.post(() -> {
                // Example: into(v) with URL A, then into(v) with URL B; if A finishes last,
                // PENDING holds B and A's bitmap is dropped. A null result, from a failed or
                // undecodable download, leaves the placeholder in place.
                if (result != null && source.equals(PENDING.get(view))) {
                    view.setImageBitmap(result);
                }
            });
        });
    }

    private static Bitmap download(String source) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(source).openConnection();
            // Fifteen seconds to connect and fifteen between reads; past either limit an exception
            // is thrown and the method returns null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // Every failure, a malformed URL included, becomes null and is not thrown into the
            // pool thread.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
