/*
 * Downloads an image URL into a disk cache file, then shows it in an ImageView. run fetches the
 * URL with a shared OkHttpClient that is created lazily, and streams the body into the file
 * CacheKeys names for that url. Any exception or unsuccessful response ends the task. It then
 * looks up the bitmap in the memory LRU cache by url and size, or else decodes the cache file with
 * downsampling. The bitmap is shown only if the view's tag still equals url.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dorbebex.updater.upsdk.cache.CacheManager;
import com.dorbebex.updater.upsdk.cache.DiskCache;
import com.dorbebex.updater.upsdk.cache.MemoryCache;
import com.dorbebex.updater.upsdk.imageloader.CacheKeys;
import com.dorbebex.updater.upsdk.imageloader.ImageLoader;
import com.dorbebex.updater.upsdk.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Загружает изображение по URL в дисковый кэш, затем берёт его из кэша
 * и показывает в ImageView, если тег вида всё ещё совпадает с URL.
 */
public final class ImageLoadTask implements Runnable {
    public final ImageLoader loader;
    public final String url;
    public final int width;
    public final int height;
    public final ImageView imageView;

    public ImageLoadTask(ImageLoader loader, String url, int width, int height, ImageView imageView) {
        this.loader = loader;
        this.url = url;
        this.width = width;
        this.height = height;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        ImageLoader loader = this.loader;
        String url = this.url;
        int width = this.width;
        int height = this.height;
        ImageView imageView = this.imageView;
        try {
            "ImageLoader".concat(":");
            // Create request
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            // Lazily create the shared client
            OkHttpClient client;
            // Double-checked creation: the unlocked read skips the lock once a client exists, and
            // the re-check inside the lock keeps two racing tasks from each creating a client.
            if (ImageLoader.httpClient != null) {
                client = ImageLoader.httpClient;
            } else {
                synchronized (ImageLoader.class) {
                    if (ImageLoader.httpClient == null) {
                        ImageLoader.httpClient = new OkHttpClient();
                    }
                    client = ImageLoader.httpClient;
                }
            }

            // Execute request
            Response response = client.newCall(request).execute();
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // An error status or a response without a body ends the task, and nothing is shown.
                if (!response.isSuccessful() || response.body() == null) {
                    // The unread error body is closed, so its connection is released.
                    CommonUtils.closeQuietly(response.body());
                    "ImageLoader".concat(":");
                    return;
                }

                if (response.body() != null) {
                    is = response.body().byteStream();
                    // The file is opened only after a successful status, so a failed request never
                    // truncates an earlier cache file.
                    fos = new FileOutputStream(CacheKeys.getCacheFilePath(loader.context, url));

                    byte[] buffer = new byte[4096];
                    int len;
                    // Copies in 4 KB chunks until read returns -1 at end of stream.
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                }
            } catch (Throwable e2) {
                try {
                    e2.toString();
                    "ImageLoader".concat(":");
                } finally {
                    // On a failed copy, both streams are closed and the task returns without
                    // showing anything.
                    CommonUtils.closeQuietly(is);
                    CommonUtils.closeQuietly(fos);
                }
                return;
            }
            CommonUtils.closeQuietly(is);
            CommonUtils.closeQuietly(fos);
        } catch (Throwable e) {
            e.toString();
            "ImageLoader".concat(":");
            return;
        }

        CacheManager cacheManager = loader.cacheManager;

        MemoryCache memoryCache = cacheManager.memoryCache;
        // The key is built from url, width and height, so the target size is part of the lookup.
        Bitmap bitmap = memoryCache.lruCache.get(CacheKeys.buildCacheKey(url, width, height));
        if (bitmap == null) {
            Bitmap sourceBitmap = null;
            DiskCache diskCache = cacheManager.diskCache;
            String cacheFilePath = CacheKeys.getCacheFilePath(diskCache.appContext, url);
            File file = new File(cacheFilePath);
            // A missing or empty file leaves sourceBitmap null, so nothing is cached or shown.
            if (file.exists() && file.length() > 0) {
                try {
            // Retrieves the size of the image
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // Just decode edge, don't decode the real map
            // This first pass only fills outWidth and outHeight. The flag is then cleared so the
            // second decode produces pixels.
            BitmapFactory.decodeFile(cacheFilePath, options);
            options.inJustDecodeBounds = false;

            int sampleSize = 1; // 1 means no zooming
            // A zero width or height means there is no target size, so the image decodes at full
            // size.
            if (width != 0 && height != 0) {
                final int imageHeight = options.outHeight;
                final int imageWidth = options.outWidth;
                if (imageWidth > width || imageHeight > height) {
                    final int widthRatio = Math.round((float) imageWidth / (float) width);
                    final int heightRatio = Math.round((float) imageHeight / (float) height);
                    // The smaller rounded ratio is used. For example, 1000x600 into 200x200 gives
                    // ratios 5 and 3, so sampleSize is 3.
                    sampleSize = Math.min(widthRatio, heightRatio);
                }
            }

            options.inSampleSize = sampleSize;
            sourceBitmap = BitmapFactory.decodeFile(cacheFilePath, options);
                } catch (Throwable e) {
                    // Decode errors are swallowed. sourceBitmap stays null and nothing is shown.
                    String simpleName = diskCache.getClass().getSimpleName();
                    e.toString();
                    simpleName.concat(":");
                }
            }
            bitmap = sourceBitmap;
            if (bitmap != null) {
                // The decoded bitmap is cached so later requests for the same url and size skip
                // the disk.
                memoryCache.lruCache.put(CacheKeys.buildCacheKey(url, width, height), bitmap);
            }
        }
        // The tag check drops the result if the ImageView has been bound to a different url since
        // the task started.
        if (bitmap != null && url.equals(imageView.getTag(2131365104 /* R.id.icon_uri */))) {
            loader.showBitmap(imageView, bitmap);
            loader.cacheManager.memoryCache.lruCache.put(CacheKeys.buildCacheKey(url, width, height), bitmap);
        }
    }
}
