/*
 * Binds the recommend page header: a row of up to five icon entries, a dismissible single-image
 * banner, an auto-scrolling banner pager and a strip of live items. The host creates a HeaderVH,
 * which sets up the pager, indicator, live adapters and attach listener once in its init. The host
 * assigns it to holder and then calls updateAdsData whenever a new ad response arrives. User
 * actions leave through the nullable listener fields, which are read when a click happens, so they
 * can be set or swapped after binding. Events go to DAHelper for each entry ad bound and for each
 * pager page selected while the host fragment is resumed.
 */
package com.quavoro.job.ui.home.recommend.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.viewpager2.widget.ViewPager2
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.baselibrary.utils.WindowTypeClass
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobItemHomeHeaderBinding
import com.quavoro.job.model.HomeRecommendAdResponse
import androidx.fragment.app.Fragment
import com.quavoro.activity.home.chains.HomeClickListener
import com.quavoro.job.model.SXHEntranceCompanyList
import com.quavoro.job.ui.home.recommend.adapter.livelist.LivesFacadeAdapter
import com.quavoro.job.ui.home.recommend.adapter.livelist.MoreLiveAdapter
import com.quavoro.job.ui.home.recommend.banner.TopBannerAdapter
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.unwrapContext
import com.quavoro.ktutils.view.onClick
import com.zhpan.indicator.IndicatorView

class RecommendHeaderManager(val lifecycle: Lifecycle, val windowType: WindowTypeClass) {
    /**
     * Must be assigned before updateAdsData runs and before the header root is attached, since
     * both read it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var holder: HeaderVH
    /**
     * The click handlers look up these listeners when a click happens, not when the handler is
     * installed, so a null listener simply drops the event.
     */
    var adsListener: OnAdButtonClickListener? = null
    var bannerListener: OnBannerListener? = null
    var liveListener: OnLiveAdListener? = null

    var fragmentListener: OnFragmentListener? = null
    var adList: List<AdBean>? = null

    /**
     * Fills slots by list position: index 0 goes to entryOne and index 4 to entryFive, and ads
     * after the fifth get no slot. A null response hides the indicator layout, and one with no
     * banner hides the banner.
     */
    fun updateAdsData(homeRecommendAdResponse: HomeRecommendAdResponse?) {
        val vh = holder
        val adList = homeRecommendAdResponse?.row1
        with(vh.binding) {
            if (!adList.isNullOrEmpty()) {
                indicatorLayout.visibility = View.VISIBLE
                // Every ad in the list is logged below, even those past the fifth that get no
                // slot: with seven ads, indices 5 and 6 fall to else and are still logged as
                // positions 6 and 7.
                adList.forEachIndexed { i, bean ->
                    var recommendAd: View?
                    when (i) {
                        0 -> {
                            recommendAd = entryOne
                            // The image URL is sized from the view's layout params, and 0 is
                            // passed for a dimension when there are no params.
                            bean.also { item ->
                                iconOne.load(
                                    buildOssUrl(
                                        iconOne.layoutParams?.width ?: 0,
                                        iconOne.layoutParams?.height ?: 0,
                                        item.img
                                    )
                                )
                                iconOne.contentDescription = item.title
                                titleOne.text = item.title
                            }
                        }
                        1 -> {
                            recommendAd = entryTwo
                            bean.also { item ->
                                iconTwo.load(
                                    buildOssUrl(
                                        iconTwo.layoutParams?.width ?: 0,
                                        iconTwo.layoutParams?.height ?: 0,
                                        item.img
                                    )
                                )
                                iconTwo.contentDescription = item.title
                                titleTwo.text = item.title
                            }
                        }
                        2 -> {
                            recommendAd = entryThree
                            bean.also { item ->
                                iconThree.load(
                                    buildOssUrl(
                                        iconThree.layoutParams?.width ?: 0,
                                        iconThree.layoutParams?.height ?: 0,
                                        item.img
                                    )
                                )
                                iconThree.contentDescription = item.title
                                titleThree.text = item.title
                            }
                        }
                        3 -> {
                            recommendAd = entryFour
                            bean.also { item ->
                                iconFour.load(
                                    buildOssUrl(
                                        iconFour.layoutParams?.width ?: 0,
                                        iconFour.layoutParams?.height ?: 0,
                                        item.img
                                    )
                                )
                                iconFour.contentDescription = item.title
                                titleFour.text = item.title
                            }
                        }
                        4 -> {
                            recommendAd = entryFive
                            bean.also { item ->
                                iconFive.load(
                                    buildOssUrl(
                                        iconFive.layoutParams?.width ?: 0,
                                        iconFive.layoutParams?.height ?: 0,
                                        item.img
                                    )
                                )
                                iconFive.contentDescription = item.title
                                titleFive.text = item.title
                            }
                        }
                        else -> recommendAd = null
                    }
                    // Only filled slots are made visible here; slots past the list's size are
                    // hidden after the loop, so a response shorter than the previous one clears
                    // stale entries.
                    recommendAd?.visibility = View.VISIBLE
                    // The handler captures this call's bean and index, so a click reports the ad
                    // bound by the most recent update.
                    recommendAd?.onClick {
                        adsListener?.onAdClicked(bean, i)
                    }
                    // The position is sent 1-based, so i = 2 is sent as "3"; the event fires on
                    // every updateAdsData call, not once per ad.
                    DAHelper.addEvent(
                        "sxssy",
                        "ads",
                        "ads_1000053",
                        bean.campaignUuid,
                        null,
                        null,
                        null,
                        bean.abTestId,
                        bean.abTestGroupId,
                        (i + 1).toString(),
                        null
                    )

                }
                // Hide the entries that have no ad
                if (adList.size < 5) {
                    // Walks from the last slot down to the first unfilled one: with two ads it
                    // hides slots 4, 3 and 2 and leaves 0 and 1 visible.
                    for (index in 4 downTo adList.size) {
                        when (index) {
                            0 -> entryOne.visibility = View.GONE
                            1 -> entryTwo.visibility = View.GONE
                            2 -> entryThree.visibility = View.GONE
                            3 -> entryFour.visibility = View.GONE
                            4 -> entryFive.visibility = View.GONE
                        }
                    }
                }
            } else {
                // With no entry ads only the indicator layout is hidden; the entry views keep
                // whatever visibility they had before.
                indicatorLayout.visibility = View.GONE
            }
            val bannerList = homeRecommendAdResponse?.row2
            if (bannerList != null && bannerList.isNotEmpty()) {
                // Only the first banner in row2 is used; any others are ignored.
                val bannerData = bannerList[0]
                // The live section takes precedence: while it is visible the banner stays hidden.
                if (hrFace.rootLayout.visibility == View.VISIBLE) {
                    bannerContainer.visibility = View.GONE
                } else {
                    bannerContainer.visibility = View.VISIBLE
                    avatarOne.load(
                        buildOssUrl(
                            avatarOne.layoutParams?.width ?: 0,
                            avatarOne.layoutParams?.height ?: 0,
                            bannerData.img
                        )
                    )
                    avatarOne.onClick {
                        bannerListener?.onBannerClicked(bannerData)
                    }
                    // Closing hides the container at once and then notifies the listener. The
                    // banner stays hidden until a later update carries banner data while the live
                    // section is not visible.
                    bannerButton.onClick {
                        vh.binding.bannerContainer.visibility = View.GONE
                        bannerListener?.onBannerClosed(bannerData)
                    }
                }
            } else {
                bannerContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Everything is wired once, here in init; updateAdsData only rebinds data into the views this
     * holder owns.
     */
    inner class HeaderVH(windowType: WindowTypeClass, lifecycle: Lifecycle, val binding: JobItemHomeHeaderBinding) {
        val bannerAdapter: TopBannerAdapter =
            TopBannerAdapter(TopBannerAdapter.Differ())

        init {
            binding.bannerPager.apply {
                setLifecycleRegistry(lifecycle)
                // Compact windows keep the pager's default full-width pages; wider windows reveal
                // part of the neighbouring pages on both sides.
                if (windowType !is WindowTypeClass.Compact) {
                    val pagerContext = context
                    // The view's context may be a wrapper around the Activity, so it is unwrapped
                    // to find it; otherwise it is null and the fallback below is used.
                    val activity = when (pagerContext) {
                        is Activity -> pagerContext
                        is ContextWrapper -> unwrapContext(pagerContext) as? Activity
                        else -> null
                    }
                    val screenWidth = if (activity != null) {
                        // API 30 and above read the current window bounds, and older releases fall
                        // back to the display's real size.
                        val bounds = if (Build.VERSION.SDK_INT >= 30) {
                            activity.windowManager.currentWindowMetrics.bounds
                        } else {
                            val point = Point()
                            activity.windowManager.defaultDisplay.getRealSize(point)
                            Rect(0, 0, point.x, point.y)
                        }
                        bounds.width()
                    } else {
                        // Without an Activity, the system WindowManager's display size is used,
                        // and the width becomes 0 if that service is unavailable.
                        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                        if (windowManager == null) {
                            0
                        } else {
                            val point = Point()
                            windowManager.defaultDisplay.getRealSize(point)
                            point.x
                        }
                    }
                    val margin = windowType.margin
                    // 中间展示宽的一半，暴露两边
                    val marginTwoEd = screenWidth / 2f - margin - margin
                    // For example, screenWidth 1080 and margin 24 give 540 - 48 = 492, halved to a
                    // reveal width of 246 px.
                    val teamMargin = (marginTwoEd / 2).toInt()
                    setRevealWidth(teamMargin)
                    setPageMargin(margin)
                }
                // Keeps one page on each side of the current one laid out, so the revealed
                // neighbours are already drawn.
                viewPager.offscreenPageLimit = 1
                scrollDuration = 800
                interval = 3000
                adapter = bannerAdapter

                // Normal and checked dots share the same 6 dp width, so only colour marks the
                // current page: semi-transparent white (alpha 0x73) against opaque white.
                setIndicatorView(
                    IndicatorView(context).apply {
                        setSliderGap(12f)
                        setIndicatorStyle(0)
                        setSlideMode(3)
                        setNormalSliderWidth(dpToPxFloat(6, this))
                        setCheckedSliderWidth(dpToPxFloat(6, this))
                        setNormalSliderColor(0x73FFFFFF.toInt())
                        setCheckedSliderColor(Color.WHITE)
                    }
                )
                setIndicatorGravity(Gravity.END or Gravity.BOTTOM)
                // Both indicator margins are converted from dp against this pager.
                setIndicatorMargin(dpToPx(25, this), dpToPx(8, this))
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // The position indexes originalList, and an entry that is out of range or
                        // not an AdBean ends the callback without logging.
                        val res = originalList.getOrNull(position) as? AdBean ?: return
                        // The loop runs whenever the root is attached, which can include times the
                        // fragment is not resumed; this check logs only the turns seen while it is
                        // resumed.
                        if (fragmentListener?.fragment?.isResumed == true) {
                            DAHelper.addEvent(
                                "sxssy",
                                "ads",
                                "ads_1000023",
                                res.campaignUuid,
                                null,
                                (position + 1).toString()
                            )
                        }
                    }
                })
            }
            // Clicks arrive as a position in the adapter's items, and a position out of range is
            // dropped by getOrNull.
            bannerAdapter.listener = { position ->
                bannerAdapter.items.getOrNull(position)?.let { t ->
                    bannerListener?.onBannerClicked(
                        t
                    )
                }
            }

            // The live items come first and the more entry after them, joined into one
            // RecyclerView by ConcatAdapter.
            binding.hrFace.recyclerView.adapter =
                ConcatAdapter(
                    LivesFacadeAdapter {
                        liveListener?.onLiveItemClicked(it)
                    },
                    MoreLiveAdapter(HomeClickListener(this@RecommendHeaderManager, 3)))


            // A right-up drag on the host layout opens the live preview through liveListener.
            binding.hrFace.hostLayout.setOnDraggedRightUpListener {
                liveListener?.onLivePreviewClicked()
            }

            // Auto-scrolling runs only while the header is attached, so detaching it stops the
            // loop and reattaching restarts it.
            binding.rootLayout.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Reads the manager's holder rather than this instance's binding, so holder
                    // must already point at this HeaderVH when the root attaches.
                    holder.binding.bannerPager.startLoop()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    holder.binding.bannerPager.stopLoop()
                }
            })
        }

    }

    interface OnAdButtonClickListener {
        /**
         * The empty default bodies let an implementer override only the callbacks it needs.
         */
        fun onAdClicked(bean: AdBean, index: Int) {}
    }
    interface OnLiveAdListener {
        /** The "more" entry after the live faces. */
        fun openLiveAd() {}
        fun onLiveItemClicked(item: SXHEntranceCompanyList.Item) {}
        fun onLivePreviewClicked() {}
    }
    interface OnBannerListener {
        fun onBannerClicked(bean: AdBean) {}
        /**
         * Called after the close button has already hidden the banner container.
         */
        fun onBannerClosed(bean: AdBean) {}
    }
    interface OnBigCowAdListener
    /** The page that hosts the header: banner turns are logged only while it is resumed. */
    interface OnFragmentListener {
        val fragment: Fragment?
    }
}
