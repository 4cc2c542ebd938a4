/*
 * Acts as the Coil target for the gift image: it sizes the view by window class, shows the
 * drawable, starts it if animated, and then posts GiftPositionRunnable.
 */
package com.quavoro.course.ui.home

import android.graphics.drawable.Animatable
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.updateLayoutParams
import coil3.Image
import coil3.asDrawable
import coil3.target.Target
import com.quavoro.baselibrary.utils.WindowTypeClass
import com.quavoro.ktutils.core.dpToPx

class GiftViewTarget(private val fragment: EducationFragment) : Target {
    /**
     * Start and error leave the image view unchanged.
     */
    override fun onStart(placeholder: Image?) {

    }

    override fun onError(error: Image?) {

    }

    override fun onSuccess(result: Image) {
        val height = result.height
        val width = result.width
        // On compact windows the image spans the full width and its height follows the content.
        if (WindowTypeClass.fromActivity(fragment.requireActivity()) is WindowTypeClass.Compact) {
            fragment.binding.image.updateLayoutParams {
                this.width = MATCH_PARENT
                this.height = WRAP_CONTENT

            }
        } else {
            // Otherwise the width is capped at 600 dp and the height keeps the aspect ratio; at a
            // cap of 900 px, a 1200 by 800 image becomes 900 by 600.
            val targetWidth = fragment.dpToPx(600).let {
                if (width > it) {
                    it
                } else {
                    width
                }
            }
            val targetHeight = height.toFloat() / width * targetWidth
            fragment.binding.image.updateLayoutParams {
                this.width = targetWidth
                this.height = targetHeight.toInt()
            }
        }
        val drawable = result.asDrawable(fragment.resources)
        fragment.binding.image.setImageDrawable(drawable)
        if (drawable is Animatable) {
            drawable.start()
        }
        // Posted so that it runs after the layout pass with the new params, when the image height
        // is measured.
        fragment.binding.image.post(
            GiftPositionRunnable(
                fragment
            )
        )
    }
}
