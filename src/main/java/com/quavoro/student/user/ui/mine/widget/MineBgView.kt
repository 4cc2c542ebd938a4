/*
 * Chooses this view's backdrop: the VIP drawable when VIP, the default drawable when skinUrl is
 * null or empty, and otherwise the remote skin loaded by Coil into this view. Setting skinUrl or
 * calling setVip repeats the choice at once.
 */
package com.quavoro.student.user.ui.mine.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.student.user.R

class MineBgView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    private var isVip = false

    fun updateBackground() {
        if (isVip) {
            setBackgroundResource(R.drawable.bg_mine_top_vip)
        } else {
            val skinUrlNullOrEmpty = skinUrl == null || skinUrl!!.isEmpty()
            if (skinUrlNullOrEmpty) {
                setBackgroundResource(R.drawable.bg_mine_top)
            } else {
                val imageLoader = SingletonImageLoader.get(context)
                // skinUrl has a custom setter, so it can't be smart-cast, and the elvis return
                // only satisfies the non-null parameter.
                val request = ImageRequest.Builder(context)
                    .data(buildOssUrl(layoutParams?.width ?: 0, layoutParams?.height ?: 0, skinUrl ?: return))
                    .target(this)
                    .build()
                imageLoader.enqueue(request)
            }
        }
    }

    var skinUrl: String? = null
        set(value) {
            field = value
            updateBackground()
        }

    /**
     * Runs after skinUrl is initialized to null, so the first update takes the VIP or default
     * branch.
     */
    init {
        setVip(if (isInEditMode) true else isVip)
    }

    fun setVip(vip: Boolean) {
        isVip = vip
        updateBackground()
    }
}
