/*
 * Serves as a custom pager navigator whose title views sit in one scrolling row, with a separate
 * menu area shown beside it. setAdapter must run first: it gives the shared NavigatorHelper its
 * count and registers an observer that reselects index 0 on data changes. When the indicator
 * attaches, the layout is inflated and the titles are added. After that, page callbacks and tab
 * scrolling decide whether the menu area shows and how far it slides in.
 */
package com.quavoro.question.ui.home.widget

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaViewPagerLayoutBinding
import net.lucode.hackware.magicindicator.NavigatorHelper
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

class HomeNavigator(context: Context) : FrameLayout(context), IPagerNavigator,
    NavigatorHelper.OnNavigatorScrollListener {

    companion object {
        private val defaultIndex = 0
    }

    private var adapter: CommonNavigatorAdapter? = null
    /**
     * This helper is the one place that holds the tab count, current index and scroll state.
     * Attachment, layout and the page callbacks all read it.
     */
    private val mNavigatorHelper by lazy { NavigatorHelper() }
    private lateinit var viewBinding: QaViewPagerLayoutBinding
    private var menuButtonClickListener: (() -> Unit)? = null

    /**
     * Fires from setAdapter's notifyDataSetChanged. It can run before the binding exists, which is
     * why onPageSelected checks isInitialized.
     */
    private val mObserver = object : DataSetObserver() {
        override fun onChanged() {
            onPageSelected(defaultIndex)
        }

        override fun onInvalidated() {}
    }

    override fun onAttachToMagicIndicator() {
        // Re-attaching rebuilds the whole view tree, so title views are never added twice.
        removeAllViews()
        viewBinding = QaViewPagerLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(viewBinding.root)

        // The adapter is dereferenced with !! and the count comes from setAdapter, so attachment
        // must come after setAdapter. defaultIndex is 0, so i < defaultIndex never holds and every
        // title goes into tabContainer.
        for (i in 0 until mNavigatorHelper.mTotalCount) {
            val v = adapter!!.getTitleView(i, context)
            val container = if (i < defaultIndex) {
                viewBinding.bottomContainer
            } else {
                viewBinding.tabContainer
            }
            // Titles without their own params get wrap-content width and full row height.
            if ((v as View).layoutParams == null) {
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                container.addView(v as View, lp)
            } else {
                container.addView(v as View)
            }
        }
        viewBinding.bottomContainer.onClick{
            menuButtonClickListener?.invoke()
        }
        val mNavigatorScrollListener = View.OnScrollChangeListener { _, scrollX, _, _, _ ->
            updateMoreButtonPosition(scrollX)
        }
        viewBinding.tabScroll.setOnScrollChangeListener(mNavigatorScrollListener)
    }

    // Shows the more button while a later tab is selected, or slides it in once
    // the tab row is scrolled to within the button's width of its end
    private fun updateMoreButtonPosition(scrollX: Int) {
        val scrollWidth = viewBinding.tabScroll.measuredWidth
        val tabWidth = viewBinding.tabContainer.measuredWidth
        val moreWidth = viewBinding.bottomContainer.measuredWidth
        // Example: the row is 300 px wide and the tabs 500 px, scrolled to 150, so remaining is
        // 50. If the menu area is 80 px wide, it shows and is shifted 50 px. At full scroll (200),
        // remaining is 0 and the shift is 0.
        val remaining = tabWidth - (scrollWidth + scrollX)
        if (mNavigatorHelper.mCurrentIndex >= 2) {
            viewBinding.bottomContainer.visibility = View.VISIBLE
            viewBinding.bottomContainer.translationX = 0f
        } else if (remaining < moreWidth) {
            viewBinding.bottomContainer.visibility = View.VISIBLE
            viewBinding.bottomContainer.translationX = remaining.toFloat()
        } else {
            viewBinding.bottomContainer.visibility = View.GONE
            viewBinding.bottomContainer.translationX = 0f
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Scroll state is only recorded once an adapter exists.
        adapter ?: let {
            return
        }
        mNavigatorHelper.mScrollState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        mNavigatorHelper.onPageScrolled(positionOffset, position)

    }

    override fun onPageSelected(position: Int) {
        // Index 2 and above always show the menu area; lower indices hide it, whatever the tab
        // scroll position is.
        val dataSetChanged = position >= 2
        if (::viewBinding.isInitialized) {
            viewBinding.bottomContainer.visibility = if (dataSetChanged) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        adapter ?: let {
            return
        }
        mNavigatorHelper.onPageSelected(position)
    }

    fun setAdapter(adapter: CommonNavigatorAdapter) {
        // Setting the same adapter again does nothing. A different adapter first loses the
        // observer, so the old one no longer reselects pages.
        this.adapter?.let {
            if (it === adapter) {
                return
            }
            it.unregisterDataSetObserver(mObserver)
        }
        this.adapter = adapter
        adapter.registerDataSetObserver(mObserver)
        mNavigatorHelper.setTotalCount(adapter.getCount())
        adapter.notifyDataSetChanged()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Each layout pass runs onPageSelected with the current index again. This resets menu
        // visibility from the index alone and overrides any state set by scrolling.
        adapter?.let {
            onPageSelected(mNavigatorHelper.mCurrentIndex)
        }
    }

    fun setOnMenuButtonClickListener(listener: () -> Unit) {
        menuButtonClickListener = listener
    }
}
