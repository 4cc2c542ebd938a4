/*
 * Applies the skin from each app config update to the screen. With a skin, the background image
 * and badge are shown, the icon is loaded at the size set in the view's layout, and the system bar
 * takes the skin color. Without a skin, both views are hidden and the system bar turns white. The
 * default background image is also restored in that case.
 */
package com.quavoro.message.ui.home

import android.graphics.Color
import android.view.View
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.quavoro.baselibrary.datafactory.AppDataFactory
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.getColor3
import com.quavoro.message.R
import kotlinx.coroutines.flow.collectLatest

private suspend fun MsgHomeFragment.initListener() {

    // collectLatest only returns when the config flow completes, so the caller stays suspended for
    // as long as the flow is active.
    AppDataFactory.getAppConfigFlow().collectLatest { it ->
        val skin = it?.globalConfig?.skin
        if (skin != null) {
            val color = skin.color
            binding.backgroundImage.visibility = View.VISIBLE
            binding.badgeView.visibility = View.VISIBLE
            val icon = skin.icon
            if (!icon.isNullOrBlank()) {
                val imageView = binding.backgroundImage
                // If layout params are missing, the width or height is 0, and that 0 is passed
                // straight to buildOssUrl.
                val width = imageView.layoutParams?.width ?: 0
                val height = imageView.layoutParams?.height ?: 0
                val imageLoader: ImageLoader = SingletonImageLoader.get(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(buildOssUrl(width, height, icon))
                    .target(imageView)
                    .placeholder(R.mipmap.msg_default_bg)
                    .error(R.mipmap.msg_default_bg)
                    .build()
                imageLoader.enqueue(request)
            } else {
                binding.backgroundImage.setImageResource(R.mipmap.msg_default_bg)
            }
            // An empty color falls back to white. So does any string that Color.parseColor
            // rejects, such as "#12", because it throws.
            try {
                if (color.isEmpty()) {
                    tintSystemBar(getColor3(R.color.white))
                } else {
                    tintSystemBar(Color.parseColor(color))
                }
            } catch (e: Exception) {
                tintSystemBar(getColor3(R.color.white))
            }
        } else {
            binding.backgroundImage.visibility = View.GONE
            binding.badgeView.visibility = View.GONE
            tintSystemBar(getColor3(R.color.white))
            binding.backgroundImage.setImageResource(R.mipmap.msg_default_bg)

        }
    }
}
