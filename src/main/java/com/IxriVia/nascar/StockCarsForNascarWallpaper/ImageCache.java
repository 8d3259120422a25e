/*
 * Loads asset images for image views through one shared instance per application context. load()
 * answers at once from a 64-entry LruCache when it can. Otherwise it queues a decode on a single
 * background thread, which stores the result in the cache and posts it to the caller's
 * ImageRequest on the main thread. The cache is thus written from the decoder thread and read from
 * callers; android.util.LruCache synchronizes its own get and put.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Decodes asset images off the main thread and keeps them in memory.
public final class ImageCache {
    private static ImageCache instance;

    private final Context context;
    /**
     * The default sizeOf counts each entry as 1, so the limit is 64 images whatever their bitmap
     * sizes.
     */
    private final LruCache<String, BitmapDrawable> cache = new LruCache<>(64);
    /**
     * A single thread decodes requests one at a time, in the order load() queued them.
     */
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageCache(final Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageCache getInstance(final Context context) {
        // one cache per application, whose assets and resources it decodes with
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ImageCache(context);
        }
        return instance;
    }

    // The cached image at once; else null, and the request gets the image on the main thread once decoded.
    public BitmapDrawable load(final String assetPath, final ImageRequest request) {
        final BitmapDrawable cached = cache.get(assetPath);
        if (cached != null) {
            return cached;
        }
        // Two loads of the same uncached path, made before the first decode ends, queue two
        // decodes; each request gets its own callback.
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = context.getAssets().open(assetPath)) {
                    // decodeStream returns null for data it cannot decode, which gives a drawable
                    // with no bitmap that is still cached and delivered.
                    final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
                    cache.put(assetPath, drawable);
                    // Posted to the main looper so that onLoaded touches the view on the UI
                    // thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.onLoaded(drawable);
                        }
                    });
                } catch (final IOException e) {
                    // A missing or unreadable asset ends here: the request is never called and the
                    // view keeps what it showed.
                    e.printStackTrace();
                }
            }
        });
        return null;
    }
}
