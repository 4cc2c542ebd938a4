package com.quavoro.bannerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

/**
 * A banner: pages of a [BaseBannerAdapter] in a [ViewPager2] that turn by themselves every
 * [interval] ms while looping, endlessly when the adapter's infiniteLoop is on and there is more
 * than one page, with an optional indicator view drawn over the pages.
 *
 * Page callbacks registered here receive real data positions, not the positions of the extra
 * pages that make the loop endless.
 */
class BannerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Told the real current page and the page count whenever either changes. */
    interface OnDataChangeListener {
        fun onDataChanged(currentPosition: Int, pageSize: Int)
    }

    val viewPager: ViewPager2 = ViewPager2(context)

    /** Time each page stays before the next one, in ms. */
    var interval = 3000

    /** Time of the page turn animation, in ms. */
    var scrollDuration = 500

    val loopHandler = Handler(Looper.getMainLooper())

    private var looping = false

    val loopRunnable: Runnable = object : Runnable {
        override fun run() {
            val count = viewPager.adapter?.itemCount ?: 0
            if (!looping || count <= 1) return
            viewPager.currentItem = viewPager.currentItem + 1
            loopHandler.postDelayed(this, (scrollDuration + interval).toLong())
        }
    }

    val onPageChangeCallbacks = ArrayList<ViewPager2.OnPageChangeCallback>()

    var onDataChangeListener: OnDataChangeListener? = null

    /** The indicator view set by [setIndicatorView], or null. */
    var indicator: View? = null
        private set

    /** The data last handed to [refreshData], without the loop's extra pages. */
    var originalList: List<Any?> = emptyList()
        private set

    /** Assigning it is [refreshData]. */
    var list: List<Any?>?
        get() = originalList
        set(value) = refreshData(value)

    var adapter: BaseBannerAdapter<*, *>? = null
        set(value) {
            field = value
            value?.infiniteLoop = true
            viewPager.adapter = value
            if (value != null && originalList.isNotEmpty()) refreshData(originalList)
        }

    /** The real data position of the page on screen. */
    val currentItem: Int
        get() = adapter?.getRealPosition(viewPager.currentItem) ?: viewPager.currentItem

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val real = realPosition(position)
                onPageChangeCallbacks.forEach { it.onPageScrolled(real, positionOffset, positionOffsetPixels) }
            }

            override fun onPageSelected(position: Int) {
                val real = realPosition(position)
                onPageChangeCallbacks.forEach { it.onPageSelected(real) }
                onDataChangeListener?.onDataChanged(real, originalList.size)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Once a turn onto an extra end page has settled, jump without animation to the
                // real page it copies, so the loop has no end.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val count = viewPager.adapter?.itemCount ?: 0
                    if (adapter?.isInfiniteLoop == true) {
                        when (viewPager.currentItem) {
                            0 -> viewPager.setCurrentItem(count - 2, false)
                            count - 1 -> viewPager.setCurrentItem(1, false)
                        }
                    }
                }
                onPageChangeCallbacks.forEach { it.onPageScrollStateChanged(state) }
            }
        })
    }

    private fun realPosition(position: Int) = adapter?.getRealPosition(position) ?: position

    /**
     * Shows [data]: with the loop on and more than one item, the adapter's list gets a copy of the
     * last item in front and of the first at the end, and the first real page is shown.
     */
    fun refreshData(data: List<*>?) {
        val items = data.orEmpty().toList()
        originalList = items
        @Suppress("UNCHECKED_CAST")
        val bannerAdapter = adapter as BaseBannerAdapter<Any?, RecyclerView.ViewHolder>? ?: return
        bannerAdapter.items = if (bannerAdapter.infiniteLoop && items.size > 1) {
            listOf(items.last()) + items + listOf(items.first())
        } else {
            items
        }
        bannerAdapter.notifyDataSetChanged()
        viewPager.setCurrentItem(if (bannerAdapter.isInfiniteLoop) 1 else 0, false)
        onDataChangeListener?.onDataChanged(0, items.size)
        if (looping) {
            stopLoop()
            startLoop()
        }
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        onPageChangeCallbacks.add(callback)
    }

    fun unregisterOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        onPageChangeCallbacks.remove(callback)
    }

    fun startLoop() {
        if (looping) return
        looping = true
        loopHandler.postDelayed(loopRunnable, interval.toLong())
    }

    fun stopLoop() {
        looping = false
        loopHandler.removeCallbacks(loopRunnable)
    }

    /** Loops only while [lifecycle] is resumed. */
    fun setLifecycleRegistry(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> startLoop()
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> stopLoop()
                else -> {}
            }
        })
    }

    /** Puts [view] over the pages, at the bottom centre until [setIndicatorGravity] moves it. */
    fun setIndicatorView(view: View) {
        indicator?.let { removeView(it) }
        indicator = view
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    fun setIndicatorGravity(gravity: Int) {
        val view = indicator ?: return
        (view.layoutParams as LayoutParams).gravity = gravity
        view.requestLayout()
    }

    /** The indicator's distance from the sides and from the top/bottom, in px. */
    fun setIndicatorMargin(horizontal: Int, vertical: Int) =
        setIndicatorPadding(horizontal, vertical, horizontal, vertical)

    fun setIndicatorPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val view = indicator ?: return
        (view.layoutParams as MarginLayoutParams).setMargins(left, top, right, bottom)
        view.requestLayout()
    }

    fun setIndicatorVisibility(visibility: Int) {
        indicator?.visibility = visibility
    }

    /** Lets [width] px of the neighbouring pages show on each side. */
    fun setRevealWidth(width: Int) {
        val recyclerView = viewPager.getChildAt(0) as? RecyclerView ?: return
        recyclerView.setPadding(width, 0, width, 0)
        recyclerView.clipToPadding = false
    }

    /** A gap of [margin] px between pages. */
    fun setPageMargin(margin: Int) {
        viewPager.setPageTransformer(MarginPageTransformer(margin))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loopHandler.removeCallbacks(loopRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (looping) {
            loopHandler.removeCallbacks(loopRunnable)
            loopHandler.postDelayed(loopRunnable, interval.toLong())
        }
    }
}
