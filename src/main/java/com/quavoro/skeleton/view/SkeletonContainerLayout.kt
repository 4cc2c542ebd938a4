/*
 * Draws a skeleton placeholder over a layout. The children are measured and laid out normally,
 * then every ShapeView among them is painted as a rounded rectangle into a bitmap that is built
 * once and reused. Each frame copies that bitmap, lets the shimmer drawable paint over the copy,
 * and draws the copy above the children. The layout comes from the styled attribute at
 * construction or from setChildLayoutId, which also clears the bitmap so it is rebuilt.
 * setLayoutMargin moves the top_item view down, and the shapes use the same offset when the bitmap
 * is next built.
 */
package com.quavoro.skeleton.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.quavoro.shape.widget.ShapeView
import com.quavoro.skeleton.R

/**
 * 第一个内容的中的需要显示的第一项ShapeView的tag必须定义为 top_item
 */
internal class SkeletonContainerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? =null,
    type: String ="default"
)
    : ShimmerFrameLayout(context, attrs){
    private var childLayoutId=-1
    private val baseTopMargin: Int
    private var layoutMargin = 0

    init {
        setShimmer(
            Shimmer.ColorHighlightBuilder()
                .setBaseAlpha(0f)
                .setFixedWidth(300)
                .setAutoStart(false)
                .build()
        )
        setLayerType(LAYER_TYPE_HARDWARE,paint)
        // childLayoutId is still -1 here, so only the "default" type reads a layout from
        // skeletonViewAttrs; the "recyclerView" type waits for setChildLayoutId.
        if (childLayoutId<=0&&type=="default"){
            val ta=context.obtainStyledAttributes(attrs, R.styleable.skeletonViewAttrs)
            childLayoutId=ta.getResourceId(0, 0)
            ta.recycle()
            if (childLayoutId>0){
                LayoutInflater.from(context).inflate(childLayoutId,this,true)
            }
        }
        // This is kept as a base so that setLayoutMargin sets base plus distance instead of adding
        // again: with a base of 16, two calls to setLayoutMargin(8) both give 24.
        baseTopMargin = findTopItem(children)?.let {
            when (it.layoutParams) {
                is MarginLayoutParams -> (it.layoutParams as MarginLayoutParams).topMargin
                else -> 0
            }
        } ?: 0
    }

    /**
     * Depth-first search for a ShapeView tagged top_item, in any case. The first ViewGroup met
     * ends the search with its subtree's result, even null, so later siblings are not looked at.
     */
    private fun findTopItem(views: Sequence<View>): View?{
        views.forEach {
            when(it){
                is ShapeView-> {
                    if ((it.tag?.toString() ?: "").equals("top_item", true)) {
                        return it
                    }
                }
                is ViewGroup ->{
                    return findTopItem(it.children)
                }
            }
        }
        return null
    }

    private val paint2=Paint()
    private var cachedBitmap:Bitmap?=null
    private var bitmapCanvas:Canvas?=null

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        /**
         * 只测量、绘制一次，返回后需要遮挡图片的背景色设为 透明，否则图片会被正常显示出来
         */
        if (cachedBitmap==null){
            cachedBitmap=Bitmap.createBitmap(canvas.width,canvas.height,Bitmap.Config.ARGB_8888)
            bitmapCanvas=Canvas(cachedBitmap!!)
            drawShapes(children,bitmapCanvas!!)
        }

        // Shimmer is painted on a mutable copy so the cached shapes stay unchanged for the next
        // frame; the copy is recycled once it has been drawn.
        val bitmap=cachedBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        bitmapCanvas?.setBitmap(bitmap)
        bitmapCanvas?.run {
            if (shimmerEnabled) shimmerDrawable.draw(this)
            canvas.drawBitmap(bitmap,0f,0f,null)
            bitmap.recycle()
        }
    }

    /**
     * Only ShapeViews leave a mark, drawn from their x, y and measured size. Views tagged
     * background are skipped, and the rest are pushed down by layoutMargin: x 10, y 20, size 100
     * by 40 and margin 8 give the rect from 10,28 to 110,68.
     */
    private fun drawShapes(views: Sequence<View>, canvas: Canvas){
        views.forEach {
            when(it){
                is ShapeView-> {
                    val tag=it.tag?.toString()?:""
                    val radius=it.helper.cornerRadius
                    RectF().apply {
                        top+=it.y
                        bottom+=it.measuredHeight+it.y
                        left+=it.x
                        right+=it.measuredWidth+it.x
                        if (!tag.equals("background", true)) {
                            top += layoutMargin.toFloat()
                            bottom+=layoutMargin.toFloat()
                            canvas.drawRoundRect(this, radius, radius, paint2)
                        }
                    }
                }
                is ViewGroup ->{
                    drawShapes(it.children,canvas)
                }
            }
        }
    }

    fun setChildLayoutId(id: Int) {
        childLayoutId=id
        LayoutInflater.from(context).inflate(id,this,true)
        // Makes dispatchDraw rebuild the shape bitmap from the newly inflated views, which are
        // added after any existing children.
        cachedBitmap=null
        if (isAttachedToWindow){
            val drawable=shimmerDrawable
            if (!drawable.isShimmerStarted()) {
                if (!drawable.isShimmerStarted() && drawable.callback != null) {
                    drawable.valueAnimator?.start()
                }
            } else {
                // Already running: hide the shimmer, then show and start it again
                if (shimmerEnabled) {
                    if (drawable.isShimmerStarted()) {
                        drawable.valueAnimator?.cancel()
                    }
                    shimmerEnabled = false
                    invalidate()
                }
                if (!shimmerEnabled) {
                    shimmerEnabled = true
                    if (!drawable.isShimmerStarted() && drawable.callback != null) {
                        drawable.valueAnimator?.start()
                    }
                }
            }
        }
    }

    fun setLayoutMargin(distance: Int){
        layoutMargin=distance
        findTopItem(children)?.apply {
            layoutParams=layoutParams.also {
                (it as MarginLayoutParams).topMargin=baseTopMargin+distance
            }
        }
    }
}
