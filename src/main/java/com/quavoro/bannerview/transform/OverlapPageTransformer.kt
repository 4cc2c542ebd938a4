/*
 * Stacks ViewPager2 pages by lowering their elevation the farther they are from the current page,
 * and fades them by that distance; two constants control scaling and sideways shift.
 */
package com.quavoro.bannerview.transform

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.max

class OverlapPageTransformer : ViewPager2.PageTransformer {
    private val space = 0

    override fun transformPage(page: View, position: Float) {
        page.elevation = 0F - abs(position)
        //设置卡片的缩放
        max(1 - abs(position * 0.5f), 0.5f)
        val off = abs(position * OFFSET)
        // With OFFSET at 0, off is 0 and the scale stays 1, so translationX also works out to 0.
        val ScaleXY = max(1 - off, MIN_SCALE)
        page.scaleX = ScaleXY
        page.scaleY = ScaleXY
        page.translationX = (space / 2 * page.context.resources.displayMetrics.density) * position + (1 - ScaleXY) * (if(position > 0)-page.width else page.width)

        //设置卡片的透明度
        if (position < -1.0f || position > 1.0f) {
            // Beyond one page away, alpha falls with the square of the position: position 2 gives
            // 0.125. Within one page it runs from 1 at the centre to 0.5.
            page.alpha = 0.5f / abs(position * position)
        } else {
            page.alpha = 0.5f + (1 - abs(position)) * 0.5f
        }
    }

    companion object {
        private const val OFFSET = 0.00f
        private const val MIN_SCALE = 0f
    }
}
