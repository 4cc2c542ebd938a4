/*
 * Draws a thin ring around the avatar image, or a fixed overlay bitmap instead once setVip(true)
 * is called and the drawable loads; the layout editor previews the VIP state.
 */
package com.quavoro.student.user.ui.mine.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import com.quavoro.student.user.R

class MineAvatarView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    private var isVip = false

    /**
     * Converted on the first VIP draw; a missing drawable yields null, which falls back to the
     * ring.
     */
    private val bitmap by lazy(LazyThreadSafetyMode.NONE) {
        AppCompatResources.getDrawable(context, R.drawable.bg_mine_avatar)?.toBitmap()
    }

    private val paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            this.color = 0xFFEA5600.toInt()
        }
    }

    init {
        if (isInEditMode) {
            setVip(true)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isVip || bitmap == null) {
            // Centered ring with radius width/2 minus paddingStart; width 100 and padding 4 give
            // radius 46 at (50, 50).
            canvas.drawCircle(
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                (width / 2).toFloat() - paddingStart,
                paint,
            )
        } else {
            // Drawn at the top-left at the bitmap's own size, with no scaling.
            canvas.drawBitmap(bitmap!!, 0f, 0f, null)
        }
    }

    fun setVip(vip: Boolean) {
        isVip = vip
        invalidate()
    }
}
