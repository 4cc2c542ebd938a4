/*
 * Draws a row of round, bordered avatar images stepped along the start edge, then a cover image at
 * the end. Image size, border colour, border width and the step between avatars come from styled
 * attributes, with defaults given in dp. Each setAvatars call puts the current child ImageViews
 * into a cache of weak references, clears the layout and rebuilds it. When rebuilding, it takes
 * detached views from that cache before creating new ones. The cache lives in the companion
 * object, so views pass between all instances of this layout.
 */
package com.quavoro.aiinterview.widge

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.quavoro.aiinterview.R
import com.quavoro.baselibrary.extension.loadImage
import com.quavoro.ktutils.getApp
import java.lang.ref.WeakReference

/**
 * ai列表头像布局
 */
class AiAvatarCascadeLayout : FrameLayout {

    //头像尺寸
    private val imageViewSize: Int
    //边框颜色
    private val borderColor: Int
    //边框宽度
    private val borderWidth: Int
    //头像之间的间隔
    private val imageMargin: Int
    private val backgroundDrawable : GradientDrawable

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val tp = context.obtainStyledAttributes(attrs, R.styleable.AiAvatarCascadeLayout)
        // Defaults convert dp to pixels with rounding: at density 3, 20dp gives 60.5, which
        // truncates to 60 pixels.
        imageViewSize = tp.getDimensionPixelOffset(R.styleable.AiAvatarCascadeLayout_imageSize, (20 * getApp().resources.displayMetrics.density + 0.5f).toInt())
        borderColor = tp.getColor(R.styleable.AiAvatarCascadeLayout_borderColor, Color.WHITE)
        borderWidth = tp.getDimensionPixelOffset(R.styleable.AiAvatarCascadeLayout_borderWidth, (1 * getApp().resources.displayMetrics.density + 0.5f).toInt())
        imageMargin = tp.getDimensionPixelOffset(R.styleable.AiAvatarCascadeLayout_imageMargin, (12 * getApp().resources.displayMetrics.density + 0.5f).toInt())

        backgroundDrawable = GradientDrawable().apply {
            // A radius of half the size makes the outline a circle. This one drawable is shared by
            // every avatar view in this layout.
            cornerRadius = imageViewSize / 2f
            setStroke(borderWidth, borderColor)
        }

        tp.recycle()
    }

    /**
     * [cover]为末尾占位的图片
     */
    fun setAvatars(list: List<Any?>?, @DrawableRes cover: Int = R.drawable.ai_avatar_default) {
        val childCount = childCount
        if (childCount > 0) {
            //将里面的图片返回缓存池
            for (i in 0 until childCount) {
                // Views are cached before removeAllViews, which leaves their parent null so that
                // findReusableImageView can return them.
                addToCache(getChildAt(i) as ImageView)
            }
        }
        removeAllViews()

        if (list.isNullOrEmpty()) return

        list.forEachIndexed { index, avatar ->
            val imageView = findReusableImageView(context)
            val layoutParams = LayoutParams(imageViewSize, imageViewSize)
            layoutParams.gravity = Gravity.START
            // Each avatar moves one more step in: with the 12dp default, index 2 starts 24dp from
            // the edge.
            layoutParams.marginStart = imageMargin * index
            imageView.layoutParams = layoutParams
            // Padding equal to the stroke width keeps the picture inside the border.
            imageView.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
            imageView.background = backgroundDrawable
            addView(imageView)
            imageView.loadImage(avatar)
        }

        val imageView = findReusableImageView(context)
        val layoutParams = LayoutParams(imageViewSize, imageViewSize)
        layoutParams.gravity = Gravity.START
        // The cover takes the last avatar's offset. Because it is added later, it is drawn on top
        // of that avatar.
        layoutParams.marginStart = imageMargin * (list.size - 1)
        imageView.layoutParams = layoutParams
        // A reused view may still carry avatar padding and a loaded image, so both are cleared.
        imageView.setPadding(0, 0,0,0)
        imageView.setImageDrawable(null)
        imageView.background = ContextCompat.getDrawable(imageView.context, cover)
        addView(imageView)
    }

    companion object {

        @JvmStatic
        private fun findReusableImageView(context: Context): ImageView {
            val iterator = imageCacheList.iterator()
            while (iterator.hasNext()) {
                val weakReference = iterator.next()
                val img = weakReference.get()
                if (img != null) {
                    // Views still attached to a layout are skipped. References whose view was
                    // collected are removed during the search.
                    if (img.parent == null) {
                        //防止缓存中有正在使用的ImageView对象
                        iterator.remove()
                        return img
                    }
                } else {
                    iterator.remove()
                }
            }
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return imageView
        }

        @JvmStatic
        private val imageCacheList = ArrayList<WeakReference<ImageView>>()
        private fun addToCache(imageView: ImageView) {
            imageCacheList.add(WeakReference(imageView))
        }
    }
}
