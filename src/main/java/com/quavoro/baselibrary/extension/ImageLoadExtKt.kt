/*
 * Provides image helpers built on Coil. The imageHosts list decides which URLs buildOssUrl
 * rewrites, and loadImg sizes that rewrite from the view's layout params before loading with a
 * rounded placeholder. The loadBitmap function downloads and decodes an image, blocking the thread
 * it runs on, while loadSync suspends on Coil's singleton loader. The loadAvatar function picks
 * its placeholder from a sex code.
 */
package com.quavoro.baselibrary.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.load
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import coil3.toBitmap
import coil3.transform.RoundedCornersTransformation
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.widget.PlaceholderDrawable
import com.quavoro.ktutils.core.dpToPxFloat
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL

/**
 * These are matched as case-insensitive substrings anywhere in the URL, not as exact hosts.
 */
@JvmField
val imageHosts = arrayOf(
    "sxsimg.oss-cn-hangzhou.aliyuncs.com",
    "sxsimg.xiaoyuanzhao.com",
    "sxsimg.quavoro.com",
    "htvimg.xiaoyuanzhao.com",
)

/**
 * Downloads and decodes the image at this URL on the calling thread; returns null on failure.
 */
fun String.loadBitmap(): Bitmap? {
    var bitmap: Bitmap? = null
    var stream: InputStream? = null
    try {
        // This opens a network connection on the calling thread, so on Android it must not run on
        // the main thread.
        stream = URL(this).openStream()
        bitmap = BitmapFactory.decodeStream(stream)
    } catch (e: MalformedURLException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            stream?.close()
        } catch (e: Throwable) {
            // Failures while closing are ignored
        }
    }
    return bitmap
}

fun loadImg(view: ImageView, url: String, radius: Int) {
    // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are not greater than 0, so buildOssUrl adds no
    // resize step for them.
    val width = view.layoutParams?.width ?: 0
    val height = view.layoutParams?.height ?: 0
    view.load(buildOssUrl(width, height, url)) {
        // The same rounded drawable serves as both placeholder and error image.
        val drawable = PlaceholderDrawable(radius.dpToPxFloat(view))
        placeholder(drawable)
        error(drawable)
        transformations(RoundedCornersTransformation(radius.dpToPxFloat(view)))
    }
}

/**
 * Appends OSS image processing parameters (resize, quality, webp) to URLs of known image hosts.
 */
fun buildOssUrl(width: Int, height: Int, url: String?): String? {
    if (url == null) return null
    // A URL containing none of the hosts is returned unchanged, with no processing parameters.
    val host = imageHosts.firstOrNull { url.contains(it, ignoreCase = true) } ?: return url
    val processParams = buildList {
        when {
            width > 0 && height > 0 -> add("resize,m_lfit,w_$width,h_$height")
            width > 0 -> add("resize,m_lfit,w_$width")
            height > 0 -> add("resize,m_lfit,h_$height")
        }
        add("quality,q_90")
        add("format,webp")
    }
    val params = processParams.joinToString("/")
    return "$url${if ('?' in url) '&' else '?'}x-oss-process=image/$params"
}

suspend fun loadSync(context: Context, data: Any?): Bitmap? {
    val request = ImageRequest.Builder(context).data(data).build()
    // This suspends until the request completes. The result is null when it yields no image,
    // because no error image is set.
    val result = SingletonImageLoader.get(context).execute(request)
    return result.image?.toBitmap()
}

/**
 * Loads an avatar ([data]: a URL, File or Uri) with the placeholder of [sex]: 1 male, 2 female,
 * anything else the default one.
 */
fun ImageView.loadAvatar(data: Any?, sex: Int = 0) {
    val placeholder = when (sex) {
        1 -> R.drawable.base_avatar_male
        2 -> R.drawable.base_avatar_female
        else -> R.drawable.base_avatar_default
    }
    load(data) {
        placeholder(placeholder)
        error(placeholder)
    }
}
