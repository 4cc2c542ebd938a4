/*
 * Inflates and fills the header above the oversea list: an ad banner pager, a new-user block, a
 * horizontal article list and two image entries. The binding is created during construction,
 * because root reads it. Two attach-state listeners start the banner loop on the first attach and
 * stop it on the first detach. Callers feed the header through setBanner with a RequestState of
 * ads and through setArticles with a JobArticleResponse. They register pageChangeCallback on the
 * pager so that each shown ad's position and campaign_uuid reach bannerListener. Taps route
 * through Router.
 */
package com.quavoro.job.ui.home.oversea.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.JobArticleResponse
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.impl.Router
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
     * LazyThreadSafetyMode.NONE does no locking, so every read must come from the same thread.
     */
    private val viewBindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        JobOverseaHeaderLayoutBinding.inflate(layoutInflater).apply {
            root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Each listener removes itself, so the loop starts only on the first attach
                    // and stops only on the first detach; a later reattach does not restart it.
                    root.removeOnAttachStateChangeListener(this)
                    bannerPager.startLoop()
                }

                override fun onViewDetachedFromWindow(v: View) {

                }
            })
            root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    root.removeOnAttachStateChangeListener(this)
                    bannerPager.stopLoop()
                }
            })
        }
    }

    val viewBinding: JobOverseaHeaderLayoutBinding by viewBindingLazy

    /**
     * Reading viewBinding here triggers the lazy inflation as soon as the manager is constructed.
     */
    val root: LinearLayout = viewBinding.rootLayout

    val binding: JobOverseaHeaderLayoutBinding get() = viewBinding

    val articleAdapter = ArticleAdapter()

    private val bannerAdapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        AdBannerAdapter().apply {
            // A null ad, or an ad without a link, does nothing.
            onItemClick = { ad -> ad?.link?.let { Router.with(context).url(it).forward() } }
        }
    }
    val bannerAdapter get() = bannerAdapterLazy.value

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Pages outside the list (while it changes) report nothing.
            val adUuid = bannerAdapterLazy.value.items.getOrNull(position)?.campaign_uuid ?: return
            // For example, position 3 with only two items gives null above, so the listener is not
            // called.
            bannerListener.invoke(position, adUuid)
        }
    }

    /** The banner shows while it has ads; an empty list or an error hides it. */
    fun setBanner(isShow: Boolean, state: RequestState<List<AdResponse.AdBean>>?) {
        // A null state or any other state leaves the banner as it is.
        if (state is RequestState.Success) {
            val list = state.data
            // When isShow is false or the list is empty, the container is hidden, but the pager
            // data is still refreshed below.
            viewBinding.bannerContainer.visibility = if (isShow && list.isNotEmpty()) View.VISIBLE else View.GONE
            // Compared by equality, so a repeated identical emission does not reset the banner.
            if (viewBinding.bannerPager.originalList != list) {
                viewBinding.bannerPager.refreshData(list)
            }
        } else if (state is RequestState.Error) {
            viewBinding.bannerContainer.visibility = View.GONE
        }
    }

    /** The new-user block, the article list and the left/right entries; null leaves the header as it was. */
    fun setArticles(isShow: Boolean, info: JobArticleResponse?) {
        info ?: return
        val bean = info.newUserModule
        // With isShow false the block stays hidden, but its texts, image and click are still set
        // and the event is still added.
        val hasModule = isShow && bean != null
        viewBinding.titleText.isVisible = hasModule
        viewBinding.contentLayout.isVisible = hasModule
        if (bean != null) {
            DAHelper.addEvent("sxssy_lxs", "Homepage", "sy_1000019")
            viewBinding.titleText.text = bean.title
            viewBinding.firstLabel.text = bean.subTitle
            viewBinding.subtitleText.text = bean.description
            loadImage(viewBinding.firstImage, bean.logo)
            viewBinding.actionText.text = bean.num
            viewBinding.contentLayout.onClick { openLink(bean.link) }
        }
        // Swapped and redrawn only when the article list differs.
        if (articleAdapter.articles != info.article) {
            articleAdapter.articles = info.article
            articleAdapter.notifyDataSetChanged()
        }
        val noArticles = info.article.isEmpty()
        viewBinding.secondLabel.isGone = noArticles
        viewBinding.scrollHost.isGone = noArticles
        viewBinding.secondLabel.onClick { openLink(info.hotArticleListUrl) }
        // The left entry shows in thirdImage, the right one in secondImage.
        loadImage(viewBinding.thirdImage, info.left.img)
        viewBinding.thirdImage.onClick { openLink(info.left.linkUrl) }
        loadImage(viewBinding.secondImage, info.right.img)
        viewBinding.secondImage.onClick { openLink(info.right.linkUrl) }
    }

    private fun loadImage(image: android.widget.ImageView, url: String) {
        // Missing layout params size the OSS URL with 0 for either side; crossfade is off, so each
        // image appears at once.
        val width = image.layoutParams?.width ?: 0
        val height = image.layoutParams?.height ?: 0
        image.context.imageLoader.enqueue(
            ImageRequest.Builder(image.context)
                .data(buildOssUrl(width, height, url))
                .target(image)
                .crossfade(false)
                .build()
        )
    }

    private fun openLink(url: String) {
        // Empty URLs, which setArticles may pass for any link, are ignored rather than routed.
        if (url.isNotEmpty()) Router.with(context).url(url).forward()
    }
}
