/*
 * Supplies MagicIndicator with one title view per AdBean in items, plus a rounded line indicator.
 * A bean whose img matches the URL-like pattern gets an image title loaded through Coil; any other
 * bean gets a bold scaling text title in normalColor and selectedColor. Clicks carry the tab index
 * to handlers built here, which hold this adapter. The list is replaced through setList or
 * refresh, and notifyDataSetChanged makes the navigator ask for the count and titles again. So the
 * colours and the listener need to be set before titles are built, or be followed by a notify.
 */
package com.quavoro.job.ui.home

import android.content.Context
import android.graphics.Typeface
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import coil3.size.Scale
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.job.R
import com.quavoro.job.ui.home.widget.ImageTitleView
import com.quavoro.job.ui.home.widget.ImageTitleViewLoadListener
import com.quavoro.job.ui.home.widget.ScaleTransitionPagerTitleView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.matches
import com.quavoro.ktutils.view.onClick
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

internal class TabAdapter : CommonNavigatorAdapter() {

    /**
     * No tabs until the server's media info arrives (the navigator asks for the count as soon as
     * it gets this adapter).
     */
    var items: List<AdBean> = emptyList()
    /**
     * Receives the index and item of a clicked image tab; when it is null, such clicks do nothing.
     */
    var tabSelectListener: HomeFragmentCallback? = null

    /**
     * Read only when a text title is built, so a later change takes effect after the next notify.
     */
    var normalColor = 0

    /**
     * The tabs the server's media info gives (P_50_6); the navigator builds its titles again.
     */
    fun setList(list: List<AdBean>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * A tab ad (P_60_1) takes the place of the tab of its type, so that tab shows the ad's image.
     */
    fun refresh(indicator: MagicIndicator, ad: AdBean) {
        // When no tab has the ad's type, nothing is swapped or redrawn.
        if (items.none { it.type == ad.type }) return
        // Every tab of that type is replaced. For example, types [a, b, b] with an ad of type b
        // become [a, ad, ad].
        items = items.map { if (it.type == ad.type) ad else it }
        notifyDataSetChanged()
        // Asks the indicator view to redraw after the titles are rebuilt.
        indicator.invalidate()
    }

    var selectedColor = 0

    override fun getCount() = items.size

    override fun getTitleView(index: Int, context: Context): IPagerTitleView {
        // index must be below items.size.
        val item = items[index]
        // Only an img that matches a scheme followed by "://" and non-space characters gets an
        // image title; anything else falls back to the bean's title text.
        return if (item.img.matches("[a-zA-z]+://[^\\s]*")) {
            val view = ImageTitleView(context)
            // Falls back to 0 when the new view has no layout params yet.
            val width = view.layoutParams?.width ?: 0
            val height = view.layoutParams?.height ?: 0
            val loader = SingletonImageLoader.get(view.context)
            val request = ImageRequest.Builder(view.context)
                .data(buildOssUrl(width, height, item.img))
                .target(view)
                .scale(Scale.FIT)
                .listener(ImageTitleViewLoadListener(view))
                .build()
            loader.enqueue(request)
            // The click handler keeps the index and looks the item up only when clicked.
            view.onClick(TabClickAction(this, index))
            view
        } else {
            ScaleTransitionPagerTitleView(context).apply {
                text = items[index].title
                setNormalColor(this@TabAdapter.normalColor)
                setSelectedColor(this@TabAdapter.selectedColor)
                textSize = 16f
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Sets 16dp on both sides and 6dp at the bottom, with no top padding.
                setPadding(16.dpToPx(context), 0, 16.dpToPx(context), 6.dpToPx(context))
                setOnClickListener(HomeTabClickListener(this@TabAdapter, index))
            }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        // The line is 8dp thick with 4dp rounded ends, and it is drawn 6dp from its base position.
        val indicator = LinePagerIndicator(context)
        indicator.mode = 1
        indicator.lineHeight = 8.dpToPxFloat(context)
        indicator.roundRadius = 4.dpToPxFloat(context)
        indicator.firstColor = context.getColor(R.color.blue_2643FF)
        indicator.secondColor = 0x2684FF
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(1.2f)
        indicator.yOffset = 6.dpToPxFloat(context)
        return indicator
    }
}
