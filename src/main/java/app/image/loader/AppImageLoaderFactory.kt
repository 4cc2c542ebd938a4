/*
 * Builds Coil's process-wide image loader. Network images are fetched through a Cronet-backed
 * client built on the shared HttpManager engine. Animated images use the platform decoder from
 * Android P up and the GIF decoder below it, and SVG decoding is added on every version.
 */
package app.image.loader

import android.content.Context
import android.os.Build
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.asImage
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.network.NetworkFetcher
import coil3.request.allowRgb565
import coil3.request.crossfade
import coil3.svg.SvgDecoder
import com.quavoro.baselibrary.widget.PlaceholderDrawable
import com.quavoro.httplibrary.HttpManager
import meldalio.CronetClient

/**
 * Coil ImageLoader 工厂
 * 使用 Cronet 处理网络请求，支持 GIF 与 SVG 解码
 */
class AppImageLoaderFactory : SingletonImageLoader.Factory {

    override fun newImageLoader(context: Context): ImageLoader {
        // One placeholder instance serves as both the loading and the error image.
        val placeholderDrawable = PlaceholderDrawable(0f)

        // Crossfade is off and RGB_565 decoding is allowed, trading color depth for memory on
        // images without alpha.
        return ImageLoader.Builder(context)
            .crossfade(false)
            .allowRgb565(true)
            .placeholder(placeholderDrawable.asImage())
            .error(placeholderDrawable.asImage())
            .components {
                // 使用 Cronet 引擎
                val client = CronetClient.Builder(HttpManager.cronetEngine)
                    .apply {
                        // Every wrapper the lambda below creates reuses this one client, so these
                        // timeouts apply to all image requests.
                        connectTimeout(5000L)
                        readTimeout(4000L)
                    }
                    .build()
                add(
                    NetworkFetcher.Factory(
                        networkClient = { CronetNetworkClient(client) }
                    )
                )
                // Android P is the lowest version that has the platform animated decoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(AnimatedImageDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }

                add(SvgDecoder.Factory())
            }
            .build()
    }
}
