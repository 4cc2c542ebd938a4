/*
 * Shows a like icon at the end edge with up to three round avatars stacked toward the start. The
 * icon is added once in init and stays child 0; setFollowers removes all later children and adds
 * fresh avatars, each loaded asynchronously through Coil's shared loader.
 */
package com.quavoro.community.ui.post.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.community.R
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.roundview.RoundImageView

class LikeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * 22dp in pixels, shared by the icon and every avatar so they line up.
     */
    private val avatarSize = dpToPx(22, this)

    init {
        val icon = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(avatarSize, avatarSize, Gravity.END)
            setImageResource(R.drawable.ic_me_prise)
        }
        addView(icon)
    }

    fun setFollowers(followers: List<String>?) {
        // Keep the like icon, drop the previous avatars
        removeViews(1, childCount - 1)
        // On the first call only the icon exists, so zero views are removed; a null or empty list
        // leaves just the icon.
        if (!followers.isNullOrEmpty()) {
            followers.forEachIndexed { index, url ->
                if (index < 3) {
                    RoundImageView(context).apply {
                        type = 1
                        round = dpToPxFloat(11, this@LikeView)
                        borderWidth = dpToPxFloat(1, this@LikeView)
                        borderColor = Color.WHITE
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        layoutParams = FrameLayout.LayoutParams(avatarSize, avatarSize, Gravity.END).apply {
                            // Margins step by 15dp (15, 30, 45dp), so each 22dp image overlaps its
                            // neighbour by 7dp and later avatars draw on top.
                            marginEnd = this@LikeView.dpToPx((index + 1) * 15F)
                        }
                        // The requested size is the avatar's pixel size from the layout params
                        // just set.
                        val width = layoutParams?.width ?: 0
                        val height = layoutParams?.height ?: 0
                        val loader: ImageLoader = SingletonImageLoader.get(context)
                        val request = ImageRequest.Builder(context)
                            .data(buildOssUrl(width, height, url))
                            .target(this)
                            .build()
                        loader.enqueue(request)
                    }.run {
                        addView(this)
                    }
                }
            }
        }
    }
}
