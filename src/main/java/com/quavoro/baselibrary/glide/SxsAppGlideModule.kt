/*
 * Sets up the app-wide Glide instance. applyOptions gives every request shared defaults and a
 * size-limited disk cache. registerComponents sends GlideUrl downloads through MeldaLioUrlLoader,
 * which is built on the engine from HttpManager.
 */
package com.quavoro.baselibrary.glide

import android.content.Context
import android.os.Build
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.glide.integration.MeldaLioUrlLoader
import com.quavoro.httplibrary.HttpManager
import java.io.InputStream

@GlideModule
class SxsAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 在 API 29+ 启用硬件位图优化
        val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RequestOptions()
                .set(Downsampler.ALLOW_HARDWARE_CONFIG, true)
        } else {
            RequestOptions()
        }
            .format(DecodeFormat.PREFER_ARGB_8888) // 保持透明通道支持
            .placeholder(R.drawable.special_topic_tag_load)
            .error(R.drawable.special_topic_tag_load)

        // 100M 缓存
        val diskCacheFactory = InternalCacheDiskCacheFactory(
            context,
            "sxs_glide_cache",
            100L * 1024 * 1024
        )

        // The cache lives in the app's internal cache directory under "sxs_glide_cache", capped at
        // 100 × 1024 × 1024 = 104,857,600 bytes; individual requests can still override these
        // defaults.
        builder.setDefaultRequestOptions(options)
            .setDiskCache(diskCacheFactory)
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        val cronetEngine = HttpManager.cronetEngine
        // replace removes Glide's stock GlideUrl-to-InputStream loaders before adding this
        // factory, so no request falls back to the default network stack.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            MeldaLioUrlLoader.Factory(cronetEngine)
        )

    }
}
