/*
 * Routes every recommend-page event through one function object whose fixed actionId picks which
 * branch handles the untyped parameter. Each branch casts that parameter to the type its event
 * delivers, then updates the fragment's view model, header manager, adapters or bound views, and
 * some branches also call DAHelper.addEvent. Several branches end in viewModel.reload() or
 * viewModel.loadMore(), so view model state is set before the reload is asked for. The fragment
 * owns all shared state; this class keeps only the fragment reference and the branch number.
 */
package com.quavoro.job.ui.home.recommend

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import callbacks.IndexedRunnable
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.paging.LoadMoreAdapter
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.HomeRecommendAdResponse
import com.quavoro.job.model.SXHEntranceCompanyList
import com.quavoro.job.ui.common.vh.AdInternVH
import com.quavoro.job.ui.common.vh.AdLinkVH
import com.quavoro.job.ui.home.recommend.adapter.ContentAdapter
import com.quavoro.job.ui.home.recommend.adapter.livelist.LivesFacadeAdapter
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.ktutils.view.onClick

/**
 * Represents an action in the recommendation fragment.
 *
 * The `actionId` parameter specifies the type of action:
 * - 0 -> Selected ids changed (updates the view model and reloads)
 * - 1 -> Ad response resolved (binds the floating ad and the header ads)
 * - 2 -> Banner items resolved (binds banner)
 * - 3 -> Hire face data (binds company list)
 * - 4 -> Job list resolved (submits data, adds/removes the empty adapter)
 * - 5 -> Refresh state changed (updates swipe refresh)
 * - 6 -> Tips shown (animates tips in)
 * - 7 -> Filter map changed (updates filter indicators and reloads)
 * - 8 -> Bind holder event (triggers load-more if near end)
 * - 9 -> Recommend tab click (switches to recommend tab)
 * - 10 -> Latest tab click (switches to latest tab)
 * - 11 -> Intern filter click (shows/hides intern filter popup)
 * - 12 -> Area filter click (shows/hides area filter popup)
 * - 13 -> Load more requested (triggers pagination)
 * - else -> Ad item exposed (tracks the exposure)
 */
class RecommendFragmentAction(
    private val fragment: JobRecommendFragment,
    private val actionId: Int
) : (Any?) -> Unit {

    /**
     * The cast in each branch must match what the caller passes for that actionId. Branches 0 to 7
     * use nullable casts and mostly skip work on null. Branches 8 to 13 and the else branch cast
     * to non-null types, so a null parameter throws there. Any number outside 0 to 13 falls into
     * the ad exposure branch.
     */
    override fun invoke(param1: Any?) {
        when (actionId) {
            0 -> {
                val cityIds = param1 as HashSet<String>?

                if (cityIds != null) {
                    // The selected ids are stored before reload() so that the reload sees the new
                    // set; a null set changes nothing and does not reload.
                    fragment.viewModel.setSelectedIds = cityIds
                    fragment.viewModel.reload()
                }
            }
            1 -> {
                val ads = param1 as HomeRecommendAdResponse?

                if (ads == null) {
                    fragment.headerManager.bindAds(null)
                    fragment.binding.notifyContainer.isGone = true
                } else {
                    val adList = ads.adList
                    if (!adList.isNullOrEmpty()) {
                        // Only the first ad is used for the floating slot. A null first entry
                        // hides the container, but the header still gets the whole response.
                        val firstAd = adList[0]
                        if (firstAd == null) {
                            fragment.binding.notifyContainer.isGone = true
                        } else {
                            DAHelper.addEvent(
                                "sxssy",
                                "ads",
                                "ads_1000052",
                                firstAd.campaignUuid,
                                locationName = "首页（推荐）-右下角浮窗广告"
                            )

                            fragment.binding.notifyContainer.isVisible = true

                            val imageView = fragment.binding.roundImage
                            // A missing layoutParams gives 0 for that side; these sizes are passed
                            // with the image path to buildOssUrl.
                            val currentWidth = imageView.layoutParams?.width ?: 0
                            val currentHeight = imageView.layoutParams?.height ?: 0
                            val imageLoader = imageView.context.imageLoader

                            val requestBuilder = ImageRequest.Builder(imageView.context)
                            requestBuilder.data(
                                buildOssUrl(
                                    currentWidth,
                                    currentHeight,
                                    firstAd.img
                                )
                            )
                            requestBuilder.target(imageView)
                            imageLoader.enqueue(requestBuilder.build())

                            // Both views get the same ad and differ only in the index passed to
                            // FloatAdClickAction, 0 for the round image and 1 for imageView.
                            fragment.binding.roundImage.onClick(FloatAdClickAction(fragment, firstAd, 0))

                            fragment.binding.imageView.onClick(FloatAdClickAction(fragment, firstAd, 1))
                        }
                    }

                    fragment.headerManager.bindAds(ads)
                }
            }
            2 -> {
                val banners = param1 as List<JobRecommendBannerItem>?

                val headerManager = fragment.headerManager
                // The list comparison is by equality, so delivering an equal banner list again
                // skips the whole rebind.
                if (headerManager.bannerList != banners) {
                    headerManager.bannerList = banners
                    val headerHolder = headerManager.holder
                    // A null list is treated as empty, which hides nothing in the pager but shows
                    // emptyBannerView.
                    val bannerItems = banners ?: emptyList()
                    val headerBinding = headerHolder.binding
                    val bannerViewPager = headerBinding.bannerViewPager
                    // The indicator is hidden for more than ten banners
                    bannerViewPager.setIndicatorVisibility(if (bannerItems.size > 10) View.GONE else View.VISIBLE)
                    // refreshData runs only when the pager's originalList differs, which avoids
                    // resetting the pager for an equal list.
                    if (bannerViewPager.originalList != bannerItems) {
                        bannerViewPager.refreshData(bannerItems)
                    }
                    headerBinding.emptyBannerView.visibility =
                        if (bannerItems.isEmpty()) View.VISIBLE else View.GONE
                }
            }
            3 -> {
                val hireFaceData = param1 as SXHEntranceCompanyList?

                if (hireFaceData != null) {
                    val headerHolder = fragment.headerManager.holder
                    val conf = hireFaceData.conf
                    val subtitle = conf.subtitle
                    val title = conf.title
                    // The section is shown only if title and subtitle together are non-empty and
                    // there is at least one item. For example, an empty title and subtitle with
                    // five items hides the container. The event below still fires because it
                    // checks only the items.
                    val textLength = (subtitle + title).length
                    val items = hireFaceData.items
                    val headerBinding = headerHolder.binding
                    val hrFaceBinding = headerBinding.hrFaceLayout
                    if (textLength > 0 && items.isNotEmpty()) {
                        hrFaceBinding.hrFaceContainer.visibility = View.VISIBLE
                        headerBinding.hrFacePlaceholder.visibility = View.GONE
                        hrFaceBinding.titleText.text = title
                        // The company list must hold a ConcatAdapter, or this cast throws. Only
                        // the LivesFacadeAdapter children receive the items; other children are
                        // skipped by the safe cast.
                        val adapters = (hrFaceBinding.companyList.adapter as ConcatAdapter).adapters
                        for (adapter in adapters) {
                            (adapter as? LivesFacadeAdapter)?.submitList(items, IndexedRunnable(headerHolder, 7))
                        }
                    } else {
                        hrFaceBinding.hrFaceContainer.visibility = View.GONE
                    }
                    if (items.isNotEmpty()) {
                        DAHelper.addEvent("sxssy", "Homepage", "sy_1000004")
                    }
                }
            }
            4 -> {
                val jobItems = param1 as List<Any?>?

                if (jobItems != null) {
                    // showTipsMessage is passed as the Runnable to submitList instead of being
                    // called directly after it.
                    fragment.contentAdapter.submitList(jobItems, Runnable {
                        fragment.showTipsMessage()
                    })

                    // headerHelperLazy.value is removed from the list's ConcatAdapter when jobs
                    // exist and added when the list is empty. Nothing changes if the list's
                    // adapter is not a ConcatAdapter.
                    if (jobItems.isNotEmpty()) {
                        if (fragment.binding.foldRecyclerView.rvList.adapter is ConcatAdapter) {
                            (fragment.binding.foldRecyclerView.rvList.adapter as ConcatAdapter).removeAdapter(
                                fragment.headerHelperLazy.value
                            )
                        }
                    } else {
                        if (fragment.binding.foldRecyclerView.rvList.adapter is ConcatAdapter) {
                            (fragment.binding.foldRecyclerView.rvList.adapter as ConcatAdapter).addAdapter(
                                fragment.headerHelperLazy.value
                            )
                        }
                    }
                }
            }
            5 -> {
                val isRefreshing = param1 as Boolean?

                if (isRefreshing != null) {
                    // The refresh indicator follows the flag both ways, but only the start of a
                    // refresh scrolls to the top and releases the player. The release is skipped
                    // when rvPlayHelper is null.
                    fragment.binding.refreshLayout.isRefreshing = isRefreshing
                    if (isRefreshing) {
                        fragment.binding.foldRecyclerView.rvList.scrollToPosition(0)
                        fragment.rvPlayHelper?.releasePlayer()
                    }
                }
            }
            6 -> {
                val showFirstTime = param1 as Boolean?

                if (showFirstTime == true) {
                    val tipsAnimation = fragment.tipsAnimationLazy.value
                    // Any running animation on the tips view is cleared first, so a new run starts
                    // from its initial state.
                    fragment.binding.shapeText.clearAnimation()

                    // X stays at 0; Y moves from 0 to one full height of the view itself, with
                    // TipsAnimationListener attached to this part.
                    val translateAnimation = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
                    )
                    translateAnimation.interpolator = DecelerateInterpolator(1.2f)
                    translateAnimation.setAnimationListener(
                        TipsAnimationListener(
                            tipsAnimation,
                            fragment.binding.shapeText
                        )
                    )

                    val alphaAnimation = AlphaAnimation(0f, 1f)

                    // The fade and the move run together. The 500 ms duration is set on the set,
                    // and fillAfter keeps the view in its end state.
                    val animationSet = AnimationSet(true)
                    animationSet.addAnimation(alphaAnimation)
                    animationSet.addAnimation(translateAnimation)
                    animationSet.duration = 500L
                    animationSet.fillAfter = true

                    // The view is made visible before the animation starts, so the fade runs on a
                    // shown view.
                    fragment.binding.shapeText.isVisible = true
                    fragment.binding.shapeText.startAnimation(animationSet)
                }
            }
            7 -> {
                val filterResult = param1 as Map<String, String?>?

                fragment.viewModel.setFilterMap = filterResult
                // One result from hasActiveFilter sets both the third filter text and the second
                // arrow, so the two are always activated together.
                val isFilterActive = InternFilter.hasActiveFilter(null, filterResult)
                fragment.headerFilterBinding.thirdFilterText.isActivated = isFilterActive
                fragment.headerFilterBinding.secondArrowImage.isActivated = isFilterActive
                fragment.viewModel.reload()
            }
            8 -> {
                val holder = param1 as RecyclerView.ViewHolder

                // Counts items after the bound one. With 20 items, position 17 gives 20 - 1 - 17 =
                // 2, so loading starts; position 16 gives 3 and does not. If
                // bindingAdapterPosition is NO_POSITION (-1), the result equals the list size.
                val remainingItems = fragment.contentAdapter.currentList.size - 1 - holder.bindingAdapterPosition
                if (remainingItems <= 2) {
                    fragment.loadMoreIfNeeded()
                }
            }
            9 -> {
                val view = param1 as View

                // Clicking the tab already selected does nothing, so repeated clicks neither
                // reload nor call addEvent.
                if (fragment.viewModel.currentTab != JobRecommendViewModel.CurrentTabType.RECOMMEND) {
                    fragment.ensureItemAnimator()
                    fragment.scrollToContent()
                    fragment.contentAdapter.setFilter = ContentAdapter.Filter.Recommend

                    // The selected label gets the first color and fake bold; the other label gets
                    // the second color without bold. Branch 10 sets the same values with the
                    // labels swapped.
                    fragment.headerFilterBinding.firstFilterText.setTextColor(0xFF1F1F1F.toInt())
                    fragment.headerFilterBinding.firstFilterText.paint.isFakeBoldText = true
                    fragment.headerFilterBinding.titleText.setTextColor(0xFF999999.toInt())
                    fragment.headerFilterBinding.titleText.paint.isFakeBoldText = false

                    // The tab is stored before reload(), so the reload uses the new tab.
                    fragment.viewModel.currentTab = JobRecommendViewModel.CurrentTabType.RECOMMEND
                    fragment.viewModel.reload()

                    DAHelper.addEvent("sxssy", "Homepage", "sy_1000009", locationName = "推荐")
                }
            }
            10 -> {
                val view = param1 as View

                // Mirrors branch 9 for the latest tab, using Filter.New and the other location
                // label.
                if (fragment.viewModel.currentTab != JobRecommendViewModel.CurrentTabType.LATEST) {
                    fragment.ensureItemAnimator()
                    fragment.scrollToContent()
                    fragment.contentAdapter.setFilter = ContentAdapter.Filter.New

                    fragment.headerFilterBinding.titleText.setTextColor(0xFF1F1F1F.toInt())
                    fragment.headerFilterBinding.titleText.paint.isFakeBoldText = true
                    fragment.headerFilterBinding.firstFilterText.setTextColor(0xFF999999.toInt())
                    fragment.headerFilterBinding.firstFilterText.paint.isFakeBoldText = false

                    fragment.viewModel.currentTab = JobRecommendViewModel.CurrentTabType.LATEST
                    fragment.viewModel.reload()

                    DAHelper.addEvent("sxssy", "Homepage", "sy_1000009", locationName = "最新")
                }
            }
            11 -> {
                val view = param1 as View

                // A second click while the popup is showing dismisses it. Otherwise a
                // FilterPopupClickAction with index 1 is set as the fold listener.
                if (fragment.reportLazy.value.isShowing) {
                    fragment.reportLazy.value.dismiss()
                } else {
                    fragment.binding.foldRecyclerView.setOnFoldListener(
                        FilterPopupClickAction(
                            fragment,
                            1
                        )
                    )
                }
            }
            12 -> {
                val view = param1 as View

                // Same toggle as branch 11, but it checks trackLazy and passes index 0.
                if (fragment.trackLazy.value.isShowing) {
                    fragment.trackLazy.value.dismiss()
                } else {
                    fragment.binding.foldRecyclerView.setOnFoldListener(
                        FilterPopupClickAction(
                            fragment,
                            0
                        )
                    )
                }
            }
            13 -> {
                val loadMoreAdapter = param1 as LoadMoreAdapter

                // loadMore() is skipped while the refresh indicator is active, so paging does not
                // start during a refresh. The adapter parameter is not read.
                if (!fragment.binding.refreshLayout.isRefreshing) {
                    fragment.viewModel.loadMore()
                }
            }
            else -> {
                val holder = param1 as RecyclerView.ViewHolder

                // Only AdInternVH and AdLinkVH holders lead to an event; any other holder returns
                // without calling addEvent.
                val linkId = when (holder) {
                    is AdInternVH -> holder.internId
                    is AdLinkVH -> holder.linkId
                    else -> return
                }

                // The location label depends on the tab: RECOMMEND gets the first label, and any
                // other tab gets the second.
                DAHelper.addEvent(
                    "sxssy",
                    "ads",
                    "ads_1000055",
                    linkId,
                    locationName = if (fragment.viewModel.currentTab == JobRecommendViewModel.CurrentTabType.RECOMMEND) "推荐" else "最新"
                )
            }
        }
    }
}
