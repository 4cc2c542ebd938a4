package com.quavoro.job.ui.home.oversea.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.baselibrary.router.handleJump
import com.quavoro.job.databinding.JobOverseaHeaderLayoutBinding
import com.quavoro.job.ui.home.intern.adapter.AdBannerAdapter
import com.quavoro.job.ui.home.widget.NestedScrollingContainer
import java.util.Collections

class OverseaHeaderManager(
    private val context: Context,
    layoutInflater: LayoutInflater,
    scrollingContainer: NestedScrollingContainer,
    private val bannerListener: (Int, String) -> Unit,
) {
    /**
     * Inflation also registers the pager with the scrolling container and starts its scroll; it
     * runs once, on first access.
     */
    private val viewBindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        JobOverseaHeaderLayoutBinding.inflate(layoutInflater).apply {
            scrollingContainer.addNestedChildView(bannerPager)
            scrollingContainer.startScroll()
            // Removes itself on first attach, so autoplay starts only on the first attach.
            root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    root.removeOnAttachStateChangeListener(this)
                    bannerPager.startAutoPlay()
                }

                override fun onViewDetachedFromWindow(v: View) {

                }
            })
            // Removes itself on first detach; after a reattach neither listener fires again, so
            // autoplay is not restarted here.
            root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    root.removeOnAttachStateChangeListener(this)
                    bannerPager.stopAutoPlay()
                }
            })
        }
    }

    val viewBinding: JobOverseaHeaderLayoutBinding by viewBindingLazy

    /**
     * Reading viewBinding here forces the lazy inflation while the manager is being constructed.
     */
    private val root: LinearLayout = viewBinding.root

    private val lazyAdapter = lazy(LazyThreadSafetyMode.NONE) {
        OverseaHeaderAdapter()
    }

    private val bannerAdapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        AdBannerAdapter {
            context.handleJump(it)
        }
    }

    private val bannerPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // position must be within dataList and that entry's campaign_uuid non-null, or this
            // throws.
            val adUuid = Collections.unmodifiableList(bannerAdapterLazy.value.dataList)[position].campaign_uuid
            bannerListener.invoke(position, adUuid!!)
        }
    }
}
