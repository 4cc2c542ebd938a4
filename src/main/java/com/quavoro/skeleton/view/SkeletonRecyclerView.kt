/*
 * Shows a fixed number of placeholder rows that do not scroll. The constructor reads four styled
 * attributes (divider color, divider height, item count and row layout). It wires a
 * SkeletonAdapter, a layout manager that refuses vertical scrolling and, when the height is
 * positive, a divider decoration. Each row stacks the real row layout with a
 * SkeletonContainerLayout on top that inflates the same layout, so the shapes line up with the
 * content.
 */
package com.quavoro.skeleton.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.skeleton.R

internal class SkeletonRecyclerView @JvmOverloads constructor(
    context: Context, attrs:AttributeSet? =null
): RecyclerView(context,attrs) {
    @ColorInt
    private var dividerColor=-1
    /**
     * Lazy, so it reads dividerColor only after init has set it.
     */
    private val mPaint: Paint by lazy{ Paint().apply {
        color=dividerColor
    } }
    private val dividerHeight:Float

    init {
        val ta=context.obtainStyledAttributes(attrs, R.styleable.skeletonLayoutAttrs)
        val layoutId=ta.getResourceId(3,-1)
        val column=ta.getInt(2,-1)
        dividerColor =ta.getColor(0,-1)
        dividerHeight=ta.getDimension(1,0f)
        // A missing layout or a negative count throws; a count of 0 is accepted and gives an empty
        // list.
        if (layoutId<=0||column<0){
            throw IllegalArgumentException("参数不合法！")
        }
        ta.recycle()
        isNestedScrollingEnabled=false
        adapter=SkeletonAdapter(column, layoutId)
        layoutManager=DisableScrollLayoutManager(context)
        if (dividerHeight>0) {
            addItemDecoration(object : ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Every row, the last one included, gets a bottom gap of dividerHeight
                    // truncated to whole pixels, so 2.7 becomes 2.
                    outRect.set(
                        0,
                        0,
                        0,
                        dividerHeight.toInt()
                    )
                }

                override fun onDraw(c: Canvas, parent: RecyclerView, state: State) {
                    super.onDraw(c, parent, state)
                    // A fully transparent color draws nothing.
                    if (mPaint.color == 0) return
                    val left = parent.paddingLeft
                    val right = parent.measuredWidth - parent.paddingRight
                    val count = parent.childCount
                    // Dividers are drawn only between visible children. For a child with bottom
                    // 120, no margin and height 2, the bar spans 120 to 122 across the padded
                    // width.
                    for (index in 0 until count) {
                        if (index == (count - 1)) {
                            break
                        }
                        val child = parent.getChildAt(index)
                        val params = child.layoutParams as LayoutParams
                        val top = (child.bottom + params.bottomMargin).toFloat()
                        val bottom = top + dividerHeight
                        c.drawRect(left.toFloat(), top, right.toFloat(), bottom, mPaint)
                    }
                }
            })
        }
    }

    internal class SkeletonAdapter(private val itemCount: Int,
                                   private val layoutId:Int)
        : RecyclerView.Adapter<SkeletonAdapter.ViewHolder>(){
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

        override fun getItemCount(): Int =itemCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater=LayoutInflater.from(parent.context)
            // The plain content gives the row its size, and the skeleton added after it is drawn
            // above it.
            val contentView=inflater.inflate(layoutId,parent,false)
            val container=FrameLayout(parent.context)
            container.let {
                // Match parent width, wrap content height.
                it.layoutParams=LayoutParams(-1,-2)
                it.addView(contentView)

                val skeletonView=SkeletonContainerLayout(parent.context, type = "recyclerView")
                skeletonView.layoutParams=FrameLayout.LayoutParams(-1,-2)

                it.addView(skeletonView)
                // The new container is not attached yet, so this call only inflates the layout and
                // clears the bitmap; shimmer is not started here.
                skeletonView.setChildLayoutId(layoutId)
            }
            return ViewHolder(container)
        }

        class ViewHolder(v: View): RecyclerView.ViewHolder(v)
    }

    class DisableScrollLayoutManager(context: Context):LinearLayoutManager(context){
        override fun canScrollVertically(): Boolean =false
    }

    companion object{
        const val DEFAULT_VALUE=0
    }
}
