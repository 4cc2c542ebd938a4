/*
 * Draws a badge mask or a ring over an image view's content, depending on a vip flag. After the
 * image is drawn, onDraw puts the mask_vip_avatar bitmap at the top-left when vip is set and that
 * bitmap exists; otherwise it strokes a circle with the paint from paintLazy. setVip stores the
 * flag and invalidates, so the next draw switches. Layout previews start as vip.
 */
package com.quavoro.activity.mine.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.quavoro.activity.R
import com.quavoro.ktutils.core.simpleLazy

/**
 * 头像设置
 */
class MineAvatarView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    /**
     * 图标
     */
    private val bitmapLazy = simpleLazy {
        // A failure while loading or converting the drawable yields null, which sends onDraw to
        // the circle instead.
        try {
            val background = ContextCompat.getDrawable(context, R.drawable.mask_vip_avatar)
            background?.toBitmap()
        } catch (e: Exception) {
            null
        }
    }
    private val bitmap
        get() = bitmapLazy.value
    /**
     * 背景绘制
     */
    private val paintLazy = simpleLazy {
        Paint().also { paint ->
            paint.color = ContextCompat.getColor(context, R.color.color_FAFAFB)
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
        }
    }
    private val paint
        get() = paintLazy.value
    /**
     * 是否是vip
     */
    private var vip = false

    init {
        if (isInEditMode) {
            setVip(true)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(vip && bitmap != null) {
            canvas.drawBitmap(bitmap!!, 0f, 0f, null)
            return
        }
        // The circle is centred in the view, and its radius is half the width less the start
        // padding: width 100, height 80 and paddingStart 4 give centre (50, 40) and radius 46.
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), (width / 2).toFloat() - paddingStart, paint)
    }

    fun setVip(value: Boolean) {
        vip = value
        invalidate()
    }
}
