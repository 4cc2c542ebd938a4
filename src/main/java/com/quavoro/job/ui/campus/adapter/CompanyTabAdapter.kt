/*
 * Builds image tabs for a MagicIndicator navigator, one tab per URL in imageUrls, with a
 * CompanyPagerIndicator under the selected tab. Call setImageUrls before the navigator asks for
 * the count and the title views, since setting the list does not refresh the navigator by itself.
 * A tab click reports its index to the listener set through setOnTabClickListener.
 */
package com.quavoro.job.ui.campus.adapter

import android.content.Context
import android.widget.FrameLayout

import com.quavoro.baselibrary.extension.load
import com.quavoro.job.R
import com.quavoro.job.widget.JobImageTitleView
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.view.click

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

internal class CompanyTabAdapter : CommonNavigatorAdapter() {
    private var imageUrls = emptyList<String>()
    private var clickListener: ((Int) -> Unit)? = null
    override fun getCount() = imageUrls.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return JobImageTitleView(context).apply {
            imageView.layoutParams = (imageView.layoutParams as FrameLayout.LayoutParams).apply {
                // Converts 36 dp to pixels with rounding: at density 3, 36 * 3 + 0.5 = 108.5,
                // which becomes 108 px.
                width = (36 * KtUtilCode.getApp().resources.displayMetrics.density + 0.5f).toInt()
                height = (36 * KtUtilCode.getApp().resources.displayMetrics.density + 0.5f).toInt()
            }
            imageView.setBackgroundResource(R.drawable.bg_company_tab)
            // The 1 px padding leaves a thin edge of the bg_company_tab background visible around
            // the logo.
            imageView.setPadding(1, 1, 1, 1)
            // Indexes imageUrls directly, so index must be below getCount().
            imageView.load(imageUrls[index])
            setPadding(
                (5 * KtUtilCode.getApp().resources.displayMetrics.density + 0.5f).toInt(),
                (15 * KtUtilCode.getApp().resources.displayMetrics.density + 0.5f).toInt(),
                (5 * KtUtilCode.getApp().resources.displayMetrics.density + 0.5f).toInt(),
                0
            )
            click {
                // The index is captured when the view is built, so each tab reports the position
                // it was made for.
                clickListener?.invoke(index)
            }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return CompanyPagerIndicator(context)
    }

    fun setOnTabClickListener(click: (Int) -> Unit) {
        clickListener = click
    }

    fun setImageUrls(list: List<String>) {
        imageUrls = list
    }
}
