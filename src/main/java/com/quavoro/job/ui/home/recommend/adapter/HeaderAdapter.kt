/*
 * Builds the single header row of the home recommendation list: a banner carousel, up to five ad
 * slots, a large ad with a close button, and a horizontal live-entrance strip. The data sits in
 * three mutable fields on HeaderAdapter, and each bind reads them and hands them to HeaderVH,
 * whose bindBanners, bindAds and bindEntranceCompany fill the views. A full bind runs all three in
 * that order, while a bind with Byte payloads runs only the matching ones. User actions leave
 * through four listener interfaces. The carousel height is set once from its measured width so
 * that it keeps a 46:20 shape.
 */
package com.quavoro.job.ui.home.recommend.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.quavoro.baselibrary.extension.imageUrlWithSize
import com.quavoro.baselibrary.extension.loadInto
import com.quavoro.baselibrary.glide.Options
import com.quavoro.baselibrary_export.AdBean
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobItemHomeHeaderBinding
import com.quavoro.job.model.HomeRecommendAdResponse
import com.quavoro.job.model.SXHEntranceCompanyList
import com.quavoro.job.ui.home.recommend.adapter.livelist.LivesFacadeAdapter
import com.quavoro.job.ui.home.recommend.adapter.livelist.MoreLiveAdapter
import com.quavoro.job.ui.home.recommend.banner.TopBannerAdapter
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.zhpan.indicator.IndicatorView

/**
 * The lifecycle is passed to every HeaderVH, which gives it to the banner view through
 * setLifecycleRegistry.
 */
class HeaderAdapter(private val lifecycle: Lifecycle) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * These three fields are read only inside onBindViewHolder, so assigning them redraws nothing
     * until the caller notifies the adapter. The payload bytes decide which part gets redrawn.
     */
    var bannerList: List<AdBean>? = null
    var adResponse: HomeRecommendAdResponse? = null
    var entranceCompanyList: SXHEntranceCompanyList? = null

    /**
     * The click lambdas read these listeners when the event fires, not when the view holder is
     * built. A listener set after creation still gets events, and events are dropped while it is
     * null.
     */
    var bannerListener: OnBannerListener? = null
    var adButtonClickListener: OnAdButtonClickListener? = null
    var bigCowAdListener: OnBigCowAdListener? = null
    var liveAdListener: OnLiveAdListener? = null

    /**
     * HeaderVH wires every child adapter and callback once, in init. The bind methods then only
     * push data into views that are already set up.
     */
    inner class HeaderVH(
        lifecycle: Lifecycle,
        val binding: JobItemHomeHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val topBannerAdapter: TopBannerAdapter

        init {
            val differ = TopBannerAdapter.Differ()
            topBannerAdapter = TopBannerAdapter(differ)
            binding.bannerView.apply {
                setLifecycleRegistry(lifecycle)
                // Sizing needs a real width. If the view has not been laid out yet, or a layout is
                // pending, the work is deferred to the first layout pass. Otherwise the current
                // width is used at once.
                if (!isLaidOut || isLayoutRequested) {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself so the sizing runs on the first layout
                            // change only. Later size changes do not resize the banner.
                            view.removeOnLayoutChangeListener(this)
                            val nw: Float
                            // Wide case: on a view wider than 600dp, the page width is half the
                            // view. Example at density 1 with width 1000: nw = 500, gap = 20,
                            // value = (500 − 40) / 2 = 230.
                            if (view.width > dpToPx(600)) {
                                nw = view.width / 2f
                                val gap = dpToPx(20)
                                val gapF = gap.toFloat()
                                val value = ((nw - gapF - gapF) / 2).toInt()
                                binding.bannerView.OooO0oO(value, value)
                                binding.bannerView.setPageMargin(gap)
                            } else {
                                // Narrow case: the page width is the view width minus the
                                // background's left margin on both sides. The run block also sets
                                // that margin as the page margin. Example: width 360 and margin 16
                                // give nw = 328.
                                nw = (view.width - binding.ivBannerBg.run {
                                    val margin = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                                    binding.bannerView.setPageMargin(margin)
                                    margin
                                } * 2).toFloat()
                            }
                            // Banner height keeps a 46:20 aspect ratio
                            val h = (nw * (20f / 46f)).toInt()
                            binding.bannerView.run {
                                val lp = layoutParams
                                lp.height = h
                                layoutParams = lp
                            }
                            // The placeholder background gets the same height so it covers the
                            // carousel slot exactly when there are no banners.
                            binding.ivBannerBg.run {
                                val lp = layoutParams
                                lp.height = h
                                layoutParams = lp
                            }
                        }
                    })
                } else {
                    // Same sizing as the deferred listener, but using the width that is already
                    // known. Both branches must stay in step, or the height will differ depending
                    // on when the holder is created.
                    var nw = width.toFloat()
                    if (width > dpToPx(600)) {
                        nw /= 2
                        val gap = dpToPx(20)
                        val gapF = gap.toFloat()
                        val value = ((nw - gapF - gapF) / 2).toInt()
                        OooO0oO(value, value)
                        setPageMargin(gap)
                    } else {
                        val gap = binding.ivBannerBg.run {
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                        }
                        setPageMargin(gap)
                        nw = (width - gap * 2).toFloat()
                    }
                    val h = (nw * (20f / 46f)).toInt()
                    // Reassigning layoutParams is what makes the view apply the changed height.
                    layoutParams.run {
                        this.height = h
                        layoutParams = this
                    }
                    binding.ivBannerBg.run {
                        layoutParams.run {
                            this.height = h
                            layoutParams = this
                        }
                    }
                }
                setOffScreenPageLimit(1)
                setScrollDuration(800)
                setInterval(3000)
                setAdapter(topBannerAdapter)
                // The indicator is built in code. Unselected sliders are semi-transparent white
                // and the selected slider is solid white, each 6dp wide.
                OooO0o(IndicatorView(context).apply {
                    setSliderGap(12f)
                    setIndicatorStyle(0)
                    setSlideMode(3)
                    setNormalSliderWidth(6.dpToPxFloat(this))
                    setCheckedSliderWidth(6.dpToPxFloat(this))
                    setNormalSliderColor("#73FFFFFF".toColorInt())
                    setCheckedSliderColor(Color.WHITE)
                })
                setIndicatorGravity(Gravity.END or Gravity.BOTTOM)
                OooO0o0(
                    25.dpToPx(this),
                    8.dpToPx(this),
                )
                // onPageSelected looks the position up in the adapter's current list. A position
                // with no item is skipped instead of passing null to the listener.
                OooO0OO(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        val data = topBannerAdapter.currentList.getOrNull(position)
                        data ?: return
                        bannerListener?.onBannerSelected(data, position)
                    }
                })
                topBannerAdapter.onBannerClick =
                    { data, position -> bannerListener?.onBannerClick(data, position) }
            }
            // The live strip concatenates the item adapter and a trailing "more" adapter. Dragging
            // the scroll host right, a tap on the more item and the onLiveMoreClick callback all
            // lead to the same place.
            val liveAdapter = LivesFacadeAdapter {
                liveAdListener?.onLiveItemClick(it)
            }
            val moreAdapter =
                MoreLiveAdapter { liveAdListener?.onLiveMoreClick() }
            val adapter = ConcatAdapter(liveAdapter, moreAdapter)
            binding.liveLayout.run {
                recyclerView.adapter = adapter
                scrollHost.setOnDraggedRightUpListener {
                    liveAdListener?.onLiveMoreClick()
                }
            }
        }

        /**
         * The image URL is sized from the view's layout-param width and height, which fall back to
         * 0 when no layout params are present. A cross-fade is added only when the default Options
         * enable it.
         */
        private fun ImageView.loadImg(url: String?) {
            val sizedUrl = imageUrlWithSize(
                url,
                layoutParams?.width ?: 0,
                layoutParams?.height ?: 0,
                90
            )
            val options = Options<Drawable>()
            var builder = Glide.with(this).asDrawable()
            if (options.crossFade) {
                builder = builder.transition(Options.crossFadeTransition())
            }
            builder.loadInto(sizedUrl, options, this)
        }

        /**
         * trackExposure is true only on the payload-3 refresh. Full binds redraw the ads without
         * sending exposure events.
         */
        fun bindAds(
            response: HomeRecommendAdResponse?,
            trackExposure: Boolean,
        ) {
            val row1List = response?.row1
            if (!row1List.isNullOrEmpty()) {
                binding.adLayoutGroup.visibility = View.VISIBLE
                // Indexes 0 to 4 map to the five fixed slots. Entries at index 5 or above get a
                // null view, so they are neither shown nor clickable, but they are still tracked
                // when trackExposure is true.
                row1List.forEachIndexed { index, bean ->
                    binding.run {
                        val view = when (index) {
                            0 -> {
                                ivFirst.loadImg(bean.img)
                                ivFirst.contentDescription = bean.title
                                tvAdName1.text = bean.title
                                llFirst
                            }

                            1 -> {
                                ivSecond.loadImg(bean.img)
                                ivSecond.contentDescription = bean.title
                                tvAdName2.text = bean.title
                                llSecond
                            }

                            2 -> {
                                ivThird.loadImg(bean.img)
                                ivThird.contentDescription = bean.title
                                tvAdName3.text = bean.title
                                llThird
                            }

                            3 -> {
                                ivFourth.loadImg(bean.img)
                                ivFourth.contentDescription = bean.title
                                tvAdName4.text = bean.title
                                llFourth
                            }

                            4 -> {
                                ivFifth.loadImg(bean.img)
                                ivFifth.contentDescription = bean.title
                                tvAdName5.text = bean.title
                                llFifth
                            }

                            else -> {
                                null
                            }
                        }
                        view?.visibility = View.VISIBLE
                        view?.onClick {
                            adButtonClickListener?.onAdButtonClick(bean, index)
                        }
                        // adsPosition is 1-based, so the first slot reports "1".
                        if (trackExposure) {
                            DAHelper.track(
                                "sxssy",
                                "ads",
                                "ads_1000053",
                                bean.ga_page,
                                adCode = bean.code,
                                adName = bean.ad_name,
                                adsPosition = "${index + 1}",
                            )
                        }
                    }
                }
                // Hide the slots that have no ad
                if (row1List.size < 5) {
                    // Slots from index 4 down to the list size are hidden, so slots left visible
                    // by an earlier, longer list disappear. Example: 3 ads hide llFifth and
                    // llFourth. With 5 or more ads, this block is skipped.
                    for (i in 4 downTo row1List.size) {
                        val iv = when (i) {
                            0 -> binding.llFirst
                            1 -> binding.llSecond
                            2 -> binding.llThird
                            3 -> binding.llFourth
                            4 -> binding.llFifth
                            else -> null
                        }
                        iv?.visibility = View.GONE
                    }
                }
            } else {
                binding.adLayoutGroup.visibility = View.GONE
            }
            // The large ad is hidden first on every call. It only reappears when row2 has an item
            // and the live strip is not visible.
            binding.groupAd.visibility = View.GONE
            response?.row2?.let { list ->
                if (list.isNullOrEmpty()) return@let
                val ad = list.first()
                // This checks the live strip's visibility as left by the previous bind.
                // bindEntranceCompany runs afterwards in a full bind and hides groupAd again
                // whenever it shows the strip, so the two never appear together.
                if (binding.liveLayout.root.visibility == View.VISIBLE) {
                    binding.groupAd.visibility = View.GONE
                } else {
                    binding.groupAd.visibility = View.VISIBLE
                    binding.ivAd.loadImg(ad.img)
                    binding.ivAd.onClick {
                        bigCowAdListener?.onBigCowAdClick(ad)
                    }
                    // Closing hides the group only for this holder's views. The next bindAds call
                    // shows it again if row2 still has an item.
                    binding.ivCloseAd.onClick {
                        binding.groupAd.visibility = View.GONE
                    }
                }
            }
        }

        fun bindBanners(list: List<AdBean>) {
            binding.bannerView.run {
                // The indicator is hidden when there are more than 10 banners.
                setIndicatorVisibility(if (list.size > 10) View.GONE else View.VISIBLE)
                // List equality is structural, so an unchanged list is not pushed to the banner
                // view again through OooOO0.
                if (originalList != list) {
                    OooOO0(list)
                }
            }
            // The static background stands in only while the banner list is empty.
            binding.ivBannerBg.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }

        fun bindEntranceCompany(list: SXHEntranceCompanyList?) {
            if (list == null) {
                binding.liveLayout.root.visibility = View.GONE
                return
            }
            run {
                // The strip is shown only when the two title parts together are not empty and the
                // item list has entries. Only the second title part is displayed.
                val (t1, t2) = list.title
                if ((t1 + t2).isEmpty()) return@run
                val l = list.list
                if (l.isNullOrEmpty()) return@run
                binding.liveLayout.root.visibility = View.VISIBLE
                binding.groupAd.visibility = View.GONE
                binding.liveLayout.tvTitle.text = t2
                // This relies on the ConcatAdapter installed in init. Only the LivesFacadeAdapter
                // child receives the list, and the more adapter is left unchanged.
                binding.liveLayout.recyclerView.run {
                    (adapter as ConcatAdapter).adapters.forEach {
                        (it as? LivesFacadeAdapter)?.submitList(l)
                    }
                }
                // This return leaves bindEntranceCompany itself, because run is inline. As a
                // result, the hide below runs only when a return@run check failed.
                return
            }
            binding.liveLayout.root.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = JobItemHomeHeaderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderVH(lifecycle, binding)
    }

    /**
     * The adapter always holds exactly one row, the header. It is meant to be combined with other
     * adapters for the rest of the feed.
     */
    override fun getItemCount() = 1

    /**
     * OooO0Oo and OooO0O0 are called as a pair, on attach and on detach of the holder's window.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as HeaderVH
        holder.binding.bannerView.OooO0Oo()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as HeaderVH
        holder.binding.bannerView.OooO0O0()
    }

    /**
     * trackExposure is false here, so plain rebinds such as recycling or scrolling back never
     * report ad exposure.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HeaderVH
        holder.bindBanners(bannerList ?: emptyList())
        holder.bindAds(adResponse, false)
        holder.bindEntranceCompany(entranceCompanyList)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as HeaderVH
        // An empty payload list means a full refresh, the same as the two-argument bind.
        if (payloads.isEmpty()) {
            holder.bindBanners(bannerList ?: emptyList())
            holder.bindAds(adResponse, false)
            holder.bindEntranceCompany(entranceCompanyList)
        } else {
            // Payload 0: banners, 3: ad slots, 2: live entrance
            payloads.forEach {
                // Payloads must be Byte values. An Int 0, or any other value, matches no branch
                // and is ignored. Several payloads in one bind each run their own part in list
                // order.
                when (it) {
                    0.toByte() -> {
                        holder.bindBanners(bannerList ?: emptyList())
                    }

                    3.toByte() -> {
                        holder.bindAds(adResponse, true)
                    }

                    2.toByte() -> {
                        holder.bindEntranceCompany(entranceCompanyList)
                    }
                }
            }
        }
    }


    /**
     * onBannerSelected fires from the page-change callback, and onBannerClick fires from the
     * TopBannerAdapter click lambda.
     */
    interface OnBannerListener {
        fun onBannerClick(data: AdBean, position: Int)
        fun onBannerSelected(data: AdBean, position: Int)
    }

    interface OnAdButtonClickListener {
        fun onAdButtonClick(data: AdBean, position: Int)
    }

    /**
     * onLiveMoreClick is used both for the trailing more item and for the right-drag on the scroll
     * host.
     */
    interface OnLiveAdListener {
        fun onLiveItemClick(data: SXHEntranceCompanyList.Item)
        fun onLiveMoreClick()
    }

    interface OnBigCowAdListener {
        fun onBigCowAdShow(data: AdBean)
        fun onBigCowAdClick(data: AdBean)
    }
}
