/*
 * Chooses the background behind an image view. It uses the vip drawable when vip is set, the
 * default top drawable when skinUrl is null or empty, and otherwise the resized skin image loaded
 * through Glide into this view. Setting skinUrl or calling setVip reruns updateBackground, and vip
 * takes precedence over any skinUrl.
 */
package com.quavoro.activity.mine.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.quavoro.activity.R
import com.quavoro.baselibrary.extension.loadInto
import com.quavoro.baselibrary.extension.toResizedUrl
import com.quavoro.baselibrary.glide.Options

class MineBgView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    /**
     * 是否是vip
     */
    private var vip = false
    /**
     * 皮肤图片
     */
    var skinUrl: String? = null
    set(value) {
        field = value
        updateBackground()
    }

    /**
     * Runs updateBackground once at construction, so the default background shows before skinUrl
     * is set; previews get the vip look.
     */
    init {
        setVip(if(isInEditMode) {
            true
        } else {
            vip
        })
    }

    fun updateBackground() {
        if(vip) {
            setBackgroundResource(R.drawable.drawable_vip_top_bg)
        } else {
            if(skinUrl.isNullOrEmpty()) {
                setBackgroundResource(R.drawable.drawable_top_bg)
            } else {
                // Sizes come from the declared layout params, or 0 without params, so MATCH_PARENT
                // arrives as -1.
                val w = layoutParams?.width ?: 0
                val h = layoutParams?.height ?: 0
                val url = skinUrl.toResizedUrl(w, h, 90)
                val options = Options<Drawable>()
                val builder = Glide.with(this).asDrawable().let {
                    if(options.useTransition) it.transition(Options.defaultTransition()) else it
                }
                builder.loadInto(url, options, this)
            }
        }
    }

    fun setVip(value: Boolean) {
        vip = value
        updateBackground()
    }
}
