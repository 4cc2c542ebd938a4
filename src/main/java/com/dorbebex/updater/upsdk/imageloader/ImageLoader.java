/*
 * Loads a bitmap into an ImageView through three tiers. It checks the in-memory LRU cache first,
 * then a decoded file in the app cache directory, and otherwise submits an ImageLoadTask to the
 * thread pool. The memory key includes the target size, so one URL shown at two sizes gives two
 * entries, while the disk file is keyed by URL alone. A single loader is shared process-wide and
 * built on the application context. showBitmap sets the image directly on the main thread and
 * otherwise posts it through mainHandler.
 */
package com.dorbebex.updater.upsdk.imageloader;

import app.dispatch.DispatchRunnable;
import app.dispatch.ImageLoadTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dorbebex.updater.upsdk.R;
import com.dorbebex.updater.upsdk.cache.CacheManager;
import com.dorbebex.updater.upsdk.cache.DiskCache;
import com.dorbebex.updater.upsdk.cache.MemoryCache;
import com.dorbebex.updater.upsdk.util.ThreadPoolManager;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * 图片加载器
 */
public class ImageLoader {
    /**
     * Double-checked singleton; volatile lets threads that skip the lock see a fully built loader.
     */
    public static volatile ImageLoader instance;
    public static volatile OkHttpClient httpClient;
    public final Context context;
    public final CacheManager cacheManager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * get instance
     */
    public static ImageLoader getInstance(Context context) {
        if (context.getApplicationContext() == null) {
            throw new RuntimeException("context cannot be null");
        } else if (instance != null) {
            return instance;
        } else {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    // The singleton keeps the application context rather than the context the
                    // caller passed in.
                    instance = new ImageLoader(context.getApplicationContext());
                }
            }
            return instance;
        }
    }

    public ImageLoader(Context context) {
        this.context = context;
        this.cacheManager = new CacheManager(context);
    }


    /**
     * 加载图片
     */
    public final void loadImage(ImageView imageView1, String url) {
        // A view that has not been laid out reports 0, so half the display size is used instead.
        // For example, on a 1080x2340 display an unmeasured view gets 540x1170.
        int width = imageView1.getWidth() > 0 ? imageView1.getWidth() : context.getResources().getDisplayMetrics().widthPixels / 2;
        int height = imageView1.getHeight() > 0 ? imageView1.getHeight() : context.getResources().getDisplayMetrics().heightPixels / 2;
        // The key combines the URL with this size, so a bitmap decoded for one size is not reused
        // for another.
        String cacheKey = CacheKeys.buildCacheKey(url, width, height);
        CacheManager manager = cacheManager;
        String key = cacheKey;
        MemoryCache memoryCache = manager.memoryCache;
        Bitmap bitmap = memoryCache.lruCache.get(key);
        if (bitmap == null) {
            Bitmap decoded = null;
            DiskCache diskCache = manager.diskCache;
            String cacheFilePath = CacheKeys.getCacheFilePath(diskCache.appContext, url);
            File cacheFile = new File(cacheFilePath);
            // A missing or empty file counts as a miss.
            if (cacheFile.exists() && cacheFile.length() > 0) {

                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass fills in only outWidth and outHeight, without allocating
                    // pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(cacheFilePath, options);
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = 1;
                    if (!(width == 0 || height == 0)) {
                        int i2 = options.outWidth;
                        if (i2 > width || options.outHeight > height) {
                            // Takes the smaller of the two rounded ratios so that neither side
                            // drops far below the target. For example, a 2000x1000 image for
                            // 500x500 gives min(4, 2) = 2 and decodes at 1000x500. Images no
                            // larger than the target keep 1.
                            options.inSampleSize = Math.min(Math.round(((float) i2) / ((float) width)), Math.round(((float) options.outHeight) / ((float) height)));
                        }
                    }
                    decoded = BitmapFactory.decodeFile(cacheFilePath, options);
                } catch (Throwable th) {
                    // A failed decode leaves decoded null, so the load falls through to the
                    // background task.
                    diskCache.getClass().getSimpleName().concat(":");
                    th.toString();
                }

            }
            bitmap = decoded;
            if (bitmap != null) {
                // Only successful decodes are put into the memory cache.
                memoryCache.lruCache.put(key, bitmap);
            }
        }

        if (bitmap != null) {
            // On both paths the view is tagged with the URL before display or task submission, so
            // the tag holds the latest request.
            imageView1.setTag(R.id.image_loader_tag, url);
            showBitmap(imageView1, bitmap);
        } else {
            imageView1.setTag(R.id.image_loader_tag, url);
            // ImageLoadTask receives the loader, URL, target size and view, and runs on the thread
            // pool.
            ThreadPoolManager.execute(new ImageLoadTask(this, url, width, height, imageView1));
        }
    }

    public final void showBitmap(final ImageView imageView, final Bitmap bitmap) {
        // On the main thread the bitmap is set at once; from any other thread it is posted to
        // mainHandler inside a DispatchRunnable.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            try {
                imageView.setImageBitmap(bitmap);
            } catch (Throwable th) {
                "ImageLoader".concat(":");
                th.toString();
            }
        } else {
            mainHandler.post(new DispatchRunnable(0, imageView, bitmap));
        }
    }
}
