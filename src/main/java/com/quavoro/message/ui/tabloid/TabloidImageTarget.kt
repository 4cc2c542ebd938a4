/*
 * A Coil target that draws a tabloid poster into the item's firstImage. Type 1 shows the poster
 * plain. Other types show it blurred, using a RenderEffect on Android 12 and later and
 * ImageToolkit before that. The start and error callbacks do nothing, leaving the view as it was.
 */
package com.quavoro.message.ui.tabloid

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import coil3.Image
import coil3.asDrawable
import coil3.target.Target
import coil3.toBitmap
import com.google.android.renderscript.ImageToolkit
import com.quavoro.export_tv.model.TabloidDetailModel
import com.quavoro.message.databinding.MsgItemTabloidBinding

class TabloidImageTarget(
    private val model: TabloidDetailModel,
    private val binding: MsgItemTabloidBinding,
) : Target {
    override fun onError(error: Image?) {}
    override fun onStart(placeholder: Image?) {}

    override fun onSuccess(result: Image) {
        if (model.actLiveType == 1) {
            // The view is reused across items, so any blur left by an earlier non-type-1 bind is
            // cleared first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) binding.firstImage.setRenderEffect(null)
            binding.firstImage.setImageDrawable(result.asDrawable(binding.firstImage.resources))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.firstImage.setImageDrawable(result.asDrawable(binding.firstImage.resources))
            binding.firstImage.setRenderEffect(
                RenderEffect.createBlurEffect(
                    25f, 25f, Shader.TileMode.REPEAT
                )
            )
        } else {
            // Without RenderEffect the poster is blurred in software
            binding.firstImage.setImageBitmap(ImageToolkit.blur(result.toBitmap(), 12))
        }
    }

}
