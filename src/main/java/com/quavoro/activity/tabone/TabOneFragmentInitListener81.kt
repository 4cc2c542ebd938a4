/*
 * Applies the global skin from the app config to the fragment: without a skin, the tab adapter is
 * reset and the header shows the default background; otherwise the header image is loaded through
 * Glide and the tab adapter receives the skin's tab config.
 */
package com.quavoro.activity.tabone

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.quavoro.baselibrary.db.config.AppConfigV2Model
import com.quavoro.baselibrary.extension.buildImageUrl
import com.quavoro.baselibrary.extension.loadImage
import com.quavoro.baselibrary.glide.Options

internal class TabOneFragmentInitListener81(
    private val fragment: TabOneFragment
) : suspend (AppConfigV2Model?) -> Unit {

    override suspend fun invoke(appConfigV2Model: AppConfigV2Model?) {
        val skin = appConfigV2Model?.globalConfig?.skin
        if (skin == null) {
            TabOneFragment.tabAdapterOf(fragment).resetSkin()
            TabOneFragment.bindingOf(fragment).ivHeadBg.setImageResource(com.quavoro.student.baselibrary.R.drawable.default_head_bg)
            return
        }
        // A blank image URL still reaches applySkin below; only the header falls back to the
        // default background.
        if (skin.imageUrl.isBlank()) {
            TabOneFragment.bindingOf(fragment).ivHeadBg.setImageResource(com.quavoro.student.baselibrary.R.drawable.default_head_bg)
        } else {
            val ivHeadBg = TabOneFragment.bindingOf(fragment).ivHeadBg
            val imageUrl = skin.imageUrl
            // Missing layout params count as 0 for that side of the requested size.
            val width = ivHeadBg.layoutParams?.width ?: 0
            val resizedUrl = buildImageUrl(imageUrl, width, ivHeadBg.layoutParams?.height ?: 0, 90)
            val options = Options<Drawable>()
            options.placeholder(com.quavoro.student.baselibrary.R.drawable.default_head_bg)
            var asDrawable = Glide.with(ivHeadBg).asDrawable()
            // The transition is added only when the options ask for a cross-fade.
            if (options.isCrossFade()) {
                asDrawable = asDrawable.transition(Options.defaultTransition())
            }
            loadImage(asDrawable, resizedUrl, options, ivHeadBg)
        }
        TabOneFragment.tabAdapterOf(fragment).applySkin(skin.tabConfig)
    }
}
